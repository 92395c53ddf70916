/*
 * Declares typed references to the account settings screen's views. Each final field is filled
 * once by the constructor from views that a subclass has already located. It declares no binding
 * variable.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.text.OATextView;

public abstract class ActivityAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final OASmallListButton accountConsentButton;

  /**
   * Holds the included toolbar layout's binding rather than a View, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final OaToolbarBinding toolbar;

  @NonNull
  public final OATextView appVersionText;

  @NonNull
  public final OASmallListButton deleteAccountButton;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final OASmallListButton legalInfoButton;

  @NonNull
  public final OASmallListButton vehicleConsentButton;

  @NonNull
  public final OAMiniButton loyaltyAndRewardsButton;

  @NonNull
  public final OASmallListButton securityButton;

  @NonNull
  public final OASmallListButton notificationButton;

  @NonNull
  public final OASmallListButton paymentManagementButton;

  @NonNull
  public final OASmallListButton personalInfoButton;

  @NonNull
  public final OATextView greetingsText;

  @NonNull
  public final OASmallListButton vaSettingsButton;

  /**
   * Each field is assigned once from the argument of the same name, so callers must pass views in
   * this exact parameter order.
   */
  protected ActivityAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OASmallListButton accountConsentButton, OaToolbarBinding toolbar,
      OATextView appVersionText, OASmallListButton deleteAccountButton,
      CircleImageView profileImage, OASmallListButton legalInfoButton,
      OASmallListButton vehicleConsentButton, OAMiniButton loyaltyAndRewardsButton,
      OASmallListButton securityButton, OASmallListButton notificationButton,
      OASmallListButton paymentManagementButton, OASmallListButton personalInfoButton,
      OATextView greetingsText, OASmallListButton vaSettingsButton) {
    // Passes the component, the root and the local observable count to ViewDataBinding, which uses
    // them for registration and rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountConsentButton = accountConsentButton;
    this.toolbar = toolbar;
    this.appVersionText = appVersionText;
    this.deleteAccountButton = deleteAccountButton;
    this.profileImage = profileImage;
    this.legalInfoButton = legalInfoButton;
    this.vehicleConsentButton = vehicleConsentButton;
    this.loyaltyAndRewardsButton = loyaltyAndRewardsButton;
    this.securityButton = securityButton;
    this.notificationButton = notificationButton;
    this.paymentManagementButton = paymentManagementButton;
    this.personalInfoButton = personalInfoButton;
    this.greetingsText = greetingsText;
    this.vaSettingsButton = vaSettingsButton;
  }
}
