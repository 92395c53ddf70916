/*
 * Declares a bullet-text item binding. It stores a title and a body TextView handed in by a
 * subclass, along with a bindable String that subclasses set through the abstract setText.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBulletTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bodyView;

  @Bindable
  protected String text;

  protected ItemBulletTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setText(@Nullable String text);
}
