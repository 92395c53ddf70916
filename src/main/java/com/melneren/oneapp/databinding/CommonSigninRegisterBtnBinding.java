/*
 * Binds a ConstraintLayout that holds a guideline and two MaterialButtons for sign-in and
 * register. The static bind looks up each child by id in a fixed order. At the first lookup that
 * fails, it throws a NullPointerException naming that id's resource. Only when all three views
 * exist does it build the binding, casting the given root to ConstraintLayout.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.ViewIds;

public final class CommonSigninRegisterBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline authGuideline;

  @NonNull
  public final MaterialButton loginAuthRegisterButton;

  @NonNull
  public final MaterialButton loginAuthSignInButton;

  private CommonSigninRegisterBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline authGuideline, @NonNull MaterialButton loginAuthRegisterButton,
      @NonNull MaterialButton loginAuthSignInButton) {
    this.rootView = rootView;
    this.authGuideline = authGuideline;
    this.loginAuthRegisterButton = loginAuthRegisterButton;
    this.loginAuthSignInButton = loginAuthSignInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSigninRegisterBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // missing view's id. For example, a missing register button leaves id set to
    // loginAuthRegisterButton.
    missingId: {
      id = ViewIds.auth_guideline;
      Guideline authGuideline = ViewBindings.findChildViewById(rootView, id);
      if (authGuideline == null) {
        break missingId;
      }

      id = ViewIds.loginAuthRegisterButton;
      MaterialButton loginAuthRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthRegisterButton == null) {
        break missingId;
      }

      id = ViewIds.loginAuthSignInButton;
      MaterialButton loginAuthSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthSignInButton == null) {
        break missingId;
      }

      return new CommonSigninRegisterBtnBinding((ConstraintLayout) rootView, authGuideline,
          loginAuthRegisterButton, loginAuthSignInButton);
    }
    // This is reached only after a lookup returned null. getResourceName turns the numeric id into
    // a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
