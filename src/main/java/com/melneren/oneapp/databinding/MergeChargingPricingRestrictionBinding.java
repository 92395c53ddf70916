/*
 * Declares a binding with a RelativeLayout root, a text view and an image view. It has two
 * bindable inputs, a String text and a Boolean enabled, whose abstract setters a subclass
 * implements. The constructor forwards its first three arguments to ViewDataBinding and stores the
 * three views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class MergeChargingPricingRestrictionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final OATextView textView;

  @NonNull
  public final OAImageView imageView;

  @Bindable
  protected String text;

  /**
   * A boxed Boolean, so besides true and false it can hold null, which setEnabled accepts.
   */
  @Bindable
  protected Boolean enabled;

  protected MergeChargingPricingRestrictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root, OATextView textView, OAImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.textView = textView;
    this.imageView = imageView;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
