/*
 * Declares the login-settings screen's views as public final fields, plus the bindable view model,
 * and leaves setViewModel and all binding logic to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.BiometricSettingViewModel;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.text.OATextView;

public abstract class NewLoginSettingScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorizationView;

  @NonNull
  public final ConstraintLayout biometricContainer;

  @NonNull
  public final RelativeLayout biometricRow;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final OAPrimaryButton continueButton;

  @NonNull
  public final OATextView descriptionView;

  @NonNull
  public final TextView keepLoginView;

  @NonNull
  public final RelativeLayout keepLoginRow;

  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final OALargeListButton toggleOption;

  @NonNull
  public final RelativeLayout toggleRow;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected BiometricSettingViewModel viewModel;

  /**
   * The parameters come in a different order from the field declarations. A subclass must pass
   * each view in this parameter order, because matching types (several TextViews, RelativeLayouts
   * and ConstraintLayouts) would not catch a swap.
   */
  protected NewLoginSettingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorizationView, TextView titleView, TextView keepLoginView,
      OATextView descriptionView, RelativeLayout toggleRow, RelativeLayout biometricRow,
      ConstraintLayout biometricContainer, OAPrimaryButton continueButton,
      ConstraintLayout settingsContainer, SwitchCompat biometricSwitch,
      RelativeLayout keepLoginRow, OALargeListButton toggleOption) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizationView = authorizationView;
    this.titleView = titleView;
    this.keepLoginView = keepLoginView;
    this.descriptionView = descriptionView;
    this.toggleRow = toggleRow;
    this.biometricRow = biometricRow;
    this.biometricContainer = biometricContainer;
    this.continueButton = continueButton;
    this.settingsContainer = settingsContainer;
    this.biometricSwitch = biometricSwitch;
    this.keepLoginRow = keepLoginRow;
    this.toggleOption = toggleOption;
  }

  /**
   * NewLoginSettingScreenBindingImpl implements this by storing the model, setting its dirty bit
   * and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable BiometricSettingViewModel viewModel);
}
