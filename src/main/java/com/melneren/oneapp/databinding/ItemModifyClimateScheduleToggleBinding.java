/*
 * Declares the typed binding for a toggle row. It keeps the bound ToggleItem in a @Bindable field
 * and leaves setToggleItem to subclasses. ItemModifyClimateScheduleToggleBindingImpl implements
 * that setter by marking the button dirty and scheduling a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ToggleItem;

public abstract class ItemModifyClimateScheduleToggleBinding extends ViewDataBinding {
  @Bindable
  protected ToggleItem mToggleItem;

  protected ItemModifyClimateScheduleToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setToggleItem(@Nullable ToggleItem toggleItem);
}
