/*
 * Declares the typed binding for a weekdays row: a @Bindable WeekdaysItem field shared with
 * subclasses and an abstract setWeekdaysItem through which callers supply the item. The local
 * field count passed to the constructor fixes how many observable slots it has.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.WeekdaysItem;

public abstract class ItemModifyClimateScheduleWeekdaysBinding extends ViewDataBinding {
  @Bindable
  protected WeekdaysItem mWeekdaysItem;

  protected ItemModifyClimateScheduleWeekdaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWeekdaysItem(@Nullable WeekdaysItem weekdaysItem);
}
