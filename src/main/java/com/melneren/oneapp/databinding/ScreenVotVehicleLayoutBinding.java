/*
 * Base for the VOT vehicle layout binding: it exposes the pager, state view and widget as public
 * fields set in the constructor and holds the bindable view model. setViewModel is left to
 * subclasses.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleContract;

import oneapp.design.widgets.views.OAStateView;
import oneapp.design.widgets.vot.VOTWidget;

public abstract class ScreenVotVehicleLayoutBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final OAStateView stateView;

  @NonNull
  public final VOTWidget votWidget;

      // variables
      @Bindable
      protected VOTVehicleContract mViewModel;

  /**
   * The three views come from the subclass, which picks them out of its mapped-views array and
   * passes them in pager, state view, widget order.
   */
  protected ScreenVotVehicleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager, OAStateView stateView,
      VOTWidget votWidget) {
    super(_bindingComponent, _root, _localFieldCount
        );
      this.pager = pager;
      this.stateView = stateView;
      this.votWidget = votWidget;
  }

  public abstract void setViewModel(@Nullable VOTVehicleContract viewModel);
}
