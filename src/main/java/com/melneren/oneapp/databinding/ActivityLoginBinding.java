/*
 * Declares the typed views of the login screen and a bindable LoginScreenState for subclasses to
 * fill. The constructor stores each view once in a final NonNull field and forwards the local
 * field count to ViewDataBinding, while viewModel stays protected and mutable.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.login.ui.LoginScreenState;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASecondaryButton;
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final OATextView checkboxLabel;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final OACheckbox rememberMeCheckbox;

  @NonNull
  public final OAPrimaryButton loginButton;

  @NonNull
  public final OASecondaryButton registerButton;

  @NonNull
  public final OAImageView touchIdImage;

  @NonNull
  public final LinearLayout touchIdLayout;

  @NonNull
  public final OATextView emailLabelText;

  @NonNull
  public final OATextView versionNameText;

  @NonNull
  public final RelativeLayout loginView;

  /**
   * The subclass setter writes this field and then notifies BR2.loginState; its executeBindings
   * reads it into a local copy at the start of each pass.
   */
  @Bindable
  protected LoginScreenState viewModel;

  @NonNull
  public final OATextView hintText;

  @NonNull
  public final OATextView errorText;

  /**
   * Parameter order differs from field declaration order, so a subclass must pass views in this
   * parameter order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OATextView checkboxLabel, LinearLayout bottomContainer, OACheckbox rememberMeCheckbox,
      OAPrimaryButton loginButton, OASecondaryButton registerButton, OAImageView touchIdImage,
      LinearLayout touchIdLayout, OATextView emailLabelText, OATextView versionNameText,
      RelativeLayout loginView, OATextView hintText, OATextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLabel = checkboxLabel;
    this.bottomContainer = bottomContainer;
    this.rememberMeCheckbox = rememberMeCheckbox;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.touchIdImage = touchIdImage;
    this.touchIdLayout = touchIdLayout;
    this.emailLabelText = emailLabelText;
    this.versionNameText = versionNameText;
    this.loginView = loginView;
    this.hintText = hintText;
    this.errorText = errorText;
  }
}
