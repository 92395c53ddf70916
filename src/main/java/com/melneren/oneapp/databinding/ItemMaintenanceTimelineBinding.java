/*
 * Declares the view holder for a maintenance timeline row: four fixed views and a bindable
 * ScheduleMaintenanceDetails. A subclass passes the views, already found in the layout, to the
 * constructor and implements setDetails.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails;

public abstract class ItemMaintenanceTimelineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subHeaderText;

  @Bindable
  protected ScheduleMaintenanceDetails details;

  protected ItemMaintenanceTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImage, TextView statusText, TextView titleText,
      TextView subHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.statusText = statusText;
    this.titleText = titleText;
    this.subHeaderText = subHeaderText;
  }

  public abstract void setDetails(@Nullable ScheduleMaintenanceDetails details);
}
