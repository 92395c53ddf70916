/*
 * Declares the binding for a carousel item whose root is an OAIndicatingRecyclerPager. It keeps
 * the pager passed in by a subclass constructor. setViewModel is abstract; the Impl class below
 * implements it and stores the ScoreCardViewModel in mViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ScoreCardViewModel;

public abstract class ItemCommonChartsCarouselBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.recyclerpager.OAIndicatingRecyclerPager pager;
    @Bindable
    protected ScoreCardViewModel mViewModel;
    protected ItemCommonChartsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.recyclerpager.OAIndicatingRecyclerPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }
    public abstract void setViewModel(@Nullable ScoreCardViewModel viewModel);

}
