/*
 * Declares the typed binding for a header row. It keeps the bound HeaderItem in a @Bindable field
 * and leaves setHeaderItem to subclasses. ItemModifyClimateScheduleHeaderBindingImpl implements
 * that setter by marking its text dirty and scheduling a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.HeaderItem;

public abstract class ItemModifyClimateScheduleHeaderBinding extends ViewDataBinding {
  @Bindable
  protected HeaderItem mHeaderItem;

  protected ItemModifyClimateScheduleHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderItem(@Nullable HeaderItem headerItem);
}
