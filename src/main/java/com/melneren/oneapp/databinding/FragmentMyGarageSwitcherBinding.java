package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_my_garage_switcher: the tab strip, the pager it drives and a bindable
 * MyGarageSwitcherVM. A subclass must implement setViewModel to store the model and request a
 * rebind.
 */
public abstract class FragmentMyGarageSwitcherBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.garage.vehicleswitcher.MyGarageSwitcherVM mViewModel;

    protected FragmentMyGarageSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
        public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.garage.vehicleswitcher.MyGarageSwitcherVM viewModel);
}
