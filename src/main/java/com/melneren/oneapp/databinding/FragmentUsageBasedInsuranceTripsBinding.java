/*
 * Declares the views of the trips list screen (a swipe-to-refresh container, an empty or error
 * text and a recycler) and a UbiTripsViewModel variable. setViewModel is left to the concrete
 * binding, which also tracks what needs rebinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentUsageBasedInsuranceTripsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final oneapp.design.widgets.text.OATextView emptyText;
    @NonNull
    public final oneapp.design.widgets.universalrecycler.UniversalRecycler recycler;
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel viewModel;

    /**
     * The views are passed in already resolved from the inflated layout and kept for the binding's
     * lifetime. _localFieldCount tells the base class how many observables the subclass may
     * register.
     */
    protected FragmentUsageBasedInsuranceTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout swipeRefresh,
        oneapp.design.widgets.text.OATextView emptyText,
        oneapp.design.widgets.universalrecycler.UniversalRecycler recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.recycler = recycler;
    }
    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel ViewModel);

}
