/*
 * Holds the typed view references of the language and region screen, each assigned once in the
 * constructor and final afterwards. A subclass supplies them from its mapped view array and passes
 * the local field count through to ViewDataBinding; no bindable variable is declared here.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityLanguageRegionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonUpdateLanguageRegion;

  @NonNull
  public final FrameLayout contaner;

  @NonNull
  public final ImageView loginAuthBack;

  @NonNull
  public final TextView loginAuthHowToSwitch;

  @NonNull
  public final TextView loginAuthHowToSwithDesp;

  @NonNull
  public final View loginAuthLine;

  @NonNull
  public final TextView loginAuthRegionLanguage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Every view is NonNull, so a subclass must pass one view for each parameter in this order; the
   * values are stored as given with no check.
   */
  protected ActivityLanguageRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonUpdateLanguageRegion, FrameLayout contaner, ImageView loginAuthBack,
      TextView loginAuthHowToSwitch, TextView loginAuthHowToSwithDesp, View loginAuthLine,
      TextView loginAuthRegionLanguage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdateLanguageRegion = buttonUpdateLanguageRegion;
    this.contaner = contaner;
    this.loginAuthBack = loginAuthBack;
    this.loginAuthHowToSwitch = loginAuthHowToSwitch;
    this.loginAuthHowToSwithDesp = loginAuthHowToSwithDesp;
    this.loginAuthLine = loginAuthLine;
    this.loginAuthRegionLanguage = loginAuthRegionLanguage;
    this.rootLayout = rootLayout;
  }
}
