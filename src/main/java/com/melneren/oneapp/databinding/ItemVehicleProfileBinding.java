/*
 * Declares the data binding for a secondary vehicle profile row. It exposes the container, the
 * icon and five text views as public fields, together with a bindable
 * SecondaryVehicleProfilePayload that subclasses store through setProfile.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload;

public abstract class ItemVehicleProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView actionText;

  /**
   * Protected and marked bindable. Outside code changes it through setProfile, not by writing the
   * field.
   */
  @Bindable
  protected SecondaryVehicleProfilePayload profile;

  /**
   * The local field count goes to the base class and sizes its observable tracking. Each view
   * argument is stored unchanged in the public field of the same name.
   */
  protected ItemVehicleProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText, TextView statusText,
      TextView detailText, ConstraintLayout container, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.container = container;
    this.actionText = actionText;
  }

  public abstract void setProfile(@Nullable SecondaryVehicleProfilePayload profile);
}
