/*
 * View binding for the landing bottom sheet's button row, built on a ConstraintLayout root. The
 * static bind method looks up the guideline, the register button and the sign-in button under the
 * given root and returns an instance holding them. If any of them is missing, bind throws a
 * NullPointerException that names the resource of the first missing id.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class LandingBottomSheetButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline authGuideline;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LandingBottomSheetButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline authGuideline, @NonNull MaterialButton registerButton,
      @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.authGuideline = authGuideline;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a ConstraintLayout, otherwise the cast in the return statement fails.
   */
  @NonNull
  public static LandingBottomSheetButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = ViewIds.auth_guideline;
      Guideline authGuideline = ViewBindings.findChildViewById(rootView, id);
      if (authGuideline == null) {
        break missingId;
      }

      id = ViewIds.loginAuthBottomSheetRegisterButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = ViewIds.loginAuthBottomSheetSignInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Reached only when all three children are non-null.
      return new LandingBottomSheetButtonLayoutBinding((ConstraintLayout) rootView, authGuideline,
          registerButton, signInButton);
    }
    // The loop of lookups stops at the first missing view. For example, if the guideline exists
    // but the register button does not, the message names the register button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
