/*
 * Declares the base for the next charging weekday row binding: a bindable WeekDaysItemBindings
 * field plus an abstract setItem, which the implementation uses to store it and schedule a rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.WeekDaysItemBindings;

public abstract class ItemModifyNextChargingWeekdaysBinding extends ViewDataBinding {
  @Bindable
  protected WeekDaysItemBindings mItem;

  protected ItemModifyNextChargingWeekdaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WeekDaysItemBindings item);
}
