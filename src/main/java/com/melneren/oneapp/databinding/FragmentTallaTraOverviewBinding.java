/*
 * Declares the overview tab's pull-to-refresh layout, its list and the bindable
 * TripPeriodViewModel. FragmentTallaTraOverviewBindingImpl passes the two views in and writes the
 * model in setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melneren.oneapp.ui.tallatra.viewModel.TripPeriodViewModel;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;

/**
 * Base binding for the driving analytics overview tab: a pull-to-refresh layout wrapping a list.
 * The generated subclass supplies the view references and implements setViewModel.
 */
public abstract class FragmentTallaTraOverviewBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final UniversalRecycler recyclerView;
    /**
     * Written by the subclass's setViewModel, which then calls notifyPropertyChanged and requests
     * a rebind, and read once per pass by executeBindings.
     */
    @Bindable
    protected TripPeriodViewModel mViewModel;

    protected FragmentTallaTraOverviewBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, SwipeRefreshLayout refreshLayout, UniversalRecycler recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable TripPeriodViewModel viewModel);

}
