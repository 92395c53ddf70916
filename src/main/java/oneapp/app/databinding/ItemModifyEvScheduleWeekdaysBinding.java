/*
 * Declares the base for the schedule weekday row binding: a bindable WeekDaysItemVM field and an
 * abstract setItem, which the implementation uses to store it, mark it dirty and rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.WeekDaysItemVM;

public abstract class ItemModifyEvScheduleWeekdaysBinding extends ViewDataBinding {
  @Bindable
  protected WeekDaysItemVM mItem;

  protected ItemModifyEvScheduleWeekdaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WeekDaysItemVM item);
}
