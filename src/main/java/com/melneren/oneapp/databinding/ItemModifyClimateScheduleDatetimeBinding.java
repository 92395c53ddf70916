/*
 * Declares the typed binding for a date-time row. It keeps the bound DateTimeItem in a @Bindable
 * field and leaves setDatetimeItem to subclasses. ItemModifyClimateScheduleDatetimeBindingImpl
 * implements that setter by marking its views dirty and scheduling a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.DateTimeItem;

public abstract class ItemModifyClimateScheduleDatetimeBinding extends ViewDataBinding {
  @Bindable
  protected DateTimeItem mDatetimeItem;

  protected ItemModifyClimateScheduleDatetimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDatetimeItem(@Nullable DateTimeItem datetimeItem);
}
