/*
 * Holds the views a generated subclass passes in and leaves setViewModel abstract, so the subclass
 * decides how storing the view model marks and schedules rebinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.addvehicle.AddVehicleContract;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.input.OABaseInputField;

/**
 * Base binding for the registration-plate step of adding a vehicle. It exposes the root, button
 * container, icon and plate input field, plus the AddVehicleContract view model.
 */
public abstract class ScreenAddVehicleRegistrationPlateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final OAImageView iconImage;

  @NonNull
  public final OABaseInputField plateInputField;

  @Bindable
  protected AddVehicleContract viewModel;

  /**
   * Each view is stored exactly as passed, and _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass will register.
   */
  protected ScreenAddVehicleRegistrationPlateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView, OAButtonContainer buttonContainer,
      OAImageView iconImage, OABaseInputField plateInputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.iconImage = iconImage;
    this.plateInputField = plateInputField;
  }

  public abstract void setViewModel(@Nullable AddVehicleContract viewModel);
}
