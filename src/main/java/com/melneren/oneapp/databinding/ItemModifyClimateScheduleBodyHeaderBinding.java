/*
 * Declares the binding for a climate schedule body header: no view fields, just a bindable
 * TitleProvider whose title the subclass shows.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TitleProvider;

public abstract class ItemModifyClimateScheduleBodyHeaderBinding extends ViewDataBinding {
  /**
   * May be null; the header then gets the title value 0.
   */
  @Bindable
  protected TitleProvider headerItem;

  protected ItemModifyClimateScheduleBodyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderItem(@Nullable TitleProvider headerItem);
}
