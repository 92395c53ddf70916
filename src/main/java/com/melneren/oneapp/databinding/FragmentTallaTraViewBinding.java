/*
 * Holds typed references to the five views of a tabbed screen (app bar, filter button,
 * coordinator, tab layout and view pager) as final fields filled once by the protected
 * constructor. A subclass finds the views in the inflated layout and passes them in; this class
 * declares no variables or bindable state.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import oneapp.design.widgets.button.OAMiniButton;

public abstract class FragmentTallaTraViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final OAMiniButton filterButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentTallaTraViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, OAMiniButton filterButton,
      CoordinatorLayout coordinatorLayout, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.filterButton = filterButton;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
