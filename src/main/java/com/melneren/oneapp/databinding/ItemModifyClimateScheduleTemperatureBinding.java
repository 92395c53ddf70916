/*
 * Declares the typed binding for a temperature row. It keeps the bound TemperatureItem in a
 * @Bindable field and leaves setTemperatureItem to subclasses.
 * ItemModifyClimateScheduleTemperatureBindingImpl implements that setter by marking its scale
 * dirty and scheduling a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TemperatureItem;

public abstract class ItemModifyClimateScheduleTemperatureBinding extends ViewDataBinding {
  @Bindable
  protected TemperatureItem mTemperatureItem;

  protected ItemModifyClimateScheduleTemperatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTemperatureItem(@Nullable TemperatureItem temperatureItem);
}
