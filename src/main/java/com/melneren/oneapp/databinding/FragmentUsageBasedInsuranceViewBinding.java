/*
 * Declares the views of the usage-based insurance pager screen (an app bar, a coordinator, a tab
 * layout and a ViewPager2) and a UbiViewPagerSource variable. The concrete binding implements
 * setViewModel and sets the source's adapter on the pager.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ubi.UbiViewPagerSource;

public abstract class FragmentUsageBasedInsuranceViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Bindable
    protected UbiViewPagerSource viewModel;

    /**
     * The views are handed in already resolved from the inflated layout and kept for the binding's
     * lifetime. _localFieldCount sizes the observable slots the subclass registers.
     */
    protected FragmentUsageBasedInsuranceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable UbiViewPagerSource ViewModel);

}
