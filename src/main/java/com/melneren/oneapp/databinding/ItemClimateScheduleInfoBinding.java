package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import climate.schedule.ClimateScheduleViewModelState;

/**
 * Binding for the climate schedule info row (item_climate_schedule_info): a root frame with the
 * bindable info view model. The subclass implements setViewModel.
 */
public abstract class ItemClimateScheduleInfoBinding extends ViewDataBinding {

  @Bindable
  protected ClimateScheduleViewModelState mViewModel;

  protected ItemClimateScheduleInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ClimateScheduleViewModelState viewModel);
}
