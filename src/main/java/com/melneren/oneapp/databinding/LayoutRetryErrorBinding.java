/*
 * Declares the six bindable inputs of the retry-error layout: three string resource ids, a visible
 * flag, a retry-hidden flag and a Kotlin retry callback. LayoutRetryErrorBindingImpl implements
 * the abstract setters. Until set, the fields keep Java defaults: 0 for the ids, false for the
 * flags and null for the action.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class LayoutRetryErrorBinding extends ViewDataBinding {
  @Bindable
  protected int errorTextResId;

  @Bindable
  protected int errorDetailResId;

  @Bindable
  protected boolean visible;

  @Bindable
  protected boolean retryHidden;

  @Bindable
  protected int retryTextResId;

  @Bindable
  protected Function0<Unit> retryAction;

  protected LayoutRetryErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setErrorTextResId(int errorTextResId);

  public abstract void setErrorDetailResId(int errorDetailResId);

  public abstract void setVisible(boolean visible);

  public abstract void setRetryHidden(boolean retryHidden);

  public abstract void setRetryTextResId(int retryTextResId);

  public abstract void setRetryAction(@Nullable Function0<Unit> retryAction);
}
