/*
 * Abstract binding for the usage-based insurance info screen. It holds the scroll view and the
 * title and description text views taken from the layout, plus a bindable view model slot that
 * subclasses fill through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.text.OATextView;

import ubiinfo.UbiInfoViewModel;

public abstract class FragmentUsageBasedInsuranceInfoBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final OATextView scoreDescriptionView;
    @NonNull
    public final OATextView scoreTitleView;
    /**
     * Bindable so that setting it can raise a property change under BR.viewModel.
     */
    @Bindable
    protected UbiInfoViewModel mViewModel;

    protected FragmentUsageBasedInsuranceInfoBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, NestedScrollView scrollView, OATextView scoreDescriptionView,
                                                     OATextView scoreTitleView) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.scoreDescriptionView = scoreDescriptionView;
        this.scoreTitleView = scoreTitleView;
    }

    public abstract void setViewModel(@Nullable UbiInfoViewModel viewModel);

}
