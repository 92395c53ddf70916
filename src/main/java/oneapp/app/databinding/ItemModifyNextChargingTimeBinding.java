/*
 * Declares the base for the next charging time row binding: a bindable TimeItemBindings field plus
 * an abstract setItem, which the implementation uses to store it and schedule a rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.TimeItemBindings;

public abstract class ItemModifyNextChargingTimeBinding extends ViewDataBinding {
  @Bindable
  protected TimeItemBindings mItem;

  protected ItemModifyNextChargingTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TimeItemBindings item);
}
