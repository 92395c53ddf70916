/*
 * Declares the binding for a verification screen with several OATextView texts, an input field and
 * a button container. It has no bindable variables, so every field is a view reference set once in
 * the constructor.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.input.OABaseInputField;
import oneapp.design.widgets.text.OATextView;

public abstract class ActivityVerifyEmailPhoneBinding extends ViewDataBinding {
  @NonNull
  public final OATextView havenReceivedCodeText;

  @NonNull
  public final OATextView requestNewCodeText;

  @NonNull
  public final OATextView verifyEmailPhoneText;

  @NonNull
  public final OATextView verifyEmailPhoneBodyText;

  @NonNull
  public final OATextView verifyEmailPhoneBody1Text;

  /**
   * Its padding, shadow and text settings are applied by the subclass when bindings run.
   */
  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final OABaseInputField verifyInput;

  /**
   * The three leading arguments go to ViewDataBinding, and the seven views follow in field order.
   */
  protected ActivityVerifyEmailPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OATextView havenReceivedCodeText, OATextView requestNewCodeText,
      OATextView verifyEmailPhoneText, OATextView verifyEmailPhoneBodyText,
      OATextView verifyEmailPhoneBody1Text, OAButtonContainer buttonContainer,
      OABaseInputField verifyInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.havenReceivedCodeText = havenReceivedCodeText;
    this.requestNewCodeText = requestNewCodeText;
    this.verifyEmailPhoneText = verifyEmailPhoneText;
    this.verifyEmailPhoneBodyText = verifyEmailPhoneBodyText;
    this.verifyEmailPhoneBody1Text = verifyEmailPhoneBody1Text;
    this.buttonContainer = buttonContainer;
    this.verifyInput = verifyInput;
  }
}
