/*
 * Base binding type for an acknowledgement screen. It holds a toolbar with a proceed text, a logo
 * image, header, sub-header, description and learn-more texts, and a contact-dealer button. A
 * subclass supplies these through the constructor, and it also stores a bindable
 * VehicleSubscriptionAlertViewModel in viewModel. All view fields are final and marked non-null.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertViewModel;

public abstract class ActivityCdmaAcknowledgeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton contactDealerButton;

  @NonNull
  public final TextView gpsOffDescriptionText;

  @NonNull
  public final TextView gpsOffHeaderText;

  @NonNull
  public final TextView gpsOffLearnMoreText;

  @NonNull
  public final TextView gpsOffSubHeaderText;

  @NonNull
  public final ImageView gpsOffLogoImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarProceedText;

  @Bindable
  protected VehicleSubscriptionAlertViewModel viewModel;

  /**
   * The parameters follow the field declaration order, so a subclass must pass the views in this
   * sequence.
   */
  protected ActivityCdmaAcknowledgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton contactDealerButton, TextView gpsOffDescriptionText,
      TextView gpsOffHeaderText, TextView gpsOffLearnMoreText, TextView gpsOffSubHeaderText,
      ImageView gpsOffLogoImage, Toolbar toolbar, TextView toolbarProceedText) {
    // _localFieldCount sets how many observable objects the base class tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDealerButton = contactDealerButton;
    this.gpsOffDescriptionText = gpsOffDescriptionText;
    this.gpsOffHeaderText = gpsOffHeaderText;
    this.gpsOffLearnMoreText = gpsOffLearnMoreText;
    this.gpsOffSubHeaderText = gpsOffSubHeaderText;
    this.gpsOffLogoImage = gpsOffLogoImage;
    this.toolbar = toolbar;
    this.toolbarProceedText = toolbarProceedText;
  }

  public abstract void setViewModel(@Nullable VehicleSubscriptionAlertViewModel viewModel);
}
