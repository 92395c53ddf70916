/*
 * Declares the binding for a nickname screen with a RelativeLayout container, an included toolbar
 * held as its own OaToolbarBinding, an input field and an update button. It has no bindable
 * variables, so every field is a fixed reference set once in the constructor.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.input.OABaseInputField;

public abstract class ActivityVehicleNicknameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * A nested binding rather than a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final OaToolbarBinding toolbarBinding;

  @NonNull
  public final OABaseInputField nicknameInput;

  @NonNull
  public final OAPrimaryButton updateButton;

  protected ActivityVehicleNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, OaToolbarBinding toolbarBinding, OABaseInputField nicknameInput,
      OAPrimaryButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbarBinding = toolbarBinding;
    this.nicknameInput = nicknameInput;
    this.updateButton = updateButton;
  }
}
