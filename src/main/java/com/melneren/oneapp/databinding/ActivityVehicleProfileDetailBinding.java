/*
 * Declares the binding for a vehicle profile screen. It holds an image, model name, description
 * and year texts, a VIN row, a remove button and a toolbar in an app bar. One bindable
 * SecondaryVehicleProfilePayload, vehicleProfile, supplies the text and image values, which the
 * subclass copies into the views when bindings run. The layout rows and the remove button are only
 * held as references.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload;

public abstract class ActivityVehicleProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final MaterialButton removeVehicleButton;

  @NonNull
  public final LinearLayout vinLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView modelDescriptionText;

  @NonNull
  public final TextView modelNameText;

  @NonNull
  public final TextView modelYearText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vinText;

  /**
   * Set only through setVehicleProfile and null until then; the bound texts then receive null.
   */
  @Bindable
  protected SecondaryVehicleProfilePayload vehicleProfile;

  /**
   * Every view argument is stored as it is, and the first three arguments go straight to
   * ViewDataBinding.
   */
  protected ActivityVehicleProfileDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vehicleImage, MaterialButton removeVehicleButton,
      LinearLayout vinLayout, AppBarLayout appBar, TextView modelDescriptionText,
      TextView modelNameText, TextView modelYearText, LinearLayout nameLayout, Toolbar toolbar,
      TextView vinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleImage = vehicleImage;
    this.removeVehicleButton = removeVehicleButton;
    this.vinLayout = vinLayout;
    this.appBar = appBar;
    this.modelDescriptionText = modelDescriptionText;
    this.modelNameText = modelNameText;
    this.modelYearText = modelYearText;
    this.nameLayout = nameLayout;
    this.toolbar = toolbar;
    this.vinText = vinText;
  }

  /**
   * Null is allowed; the texts bound from it then get null.
   */
  public abstract void setVehicleProfile(@Nullable SecondaryVehicleProfilePayload vehicleProfile);
}
