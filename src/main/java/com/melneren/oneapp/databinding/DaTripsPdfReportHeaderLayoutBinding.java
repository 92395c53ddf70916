/*
 * Abstract binding for a report header that exposes five text views, for title, date, vehicle,
 * distance and duration, each stored once by the constructor. It declares no bindable variables,
 * so no data is bound into these views from here.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.text.OATextView;

public abstract class DaTripsPdfReportHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OATextView titleText;

  @NonNull
  public final OATextView dateText;

  @NonNull
  public final OATextView vehicleText;

  @NonNull
  public final OATextView distanceText;

  @NonNull
  public final OATextView durationText;

  /**
   * The views are received in field order and kept as final public references.
   */
  protected DaTripsPdfReportHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OATextView titleText, OATextView dateText, OATextView vehicleText,
      OATextView distanceText, OATextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dateText = dateText;
    this.vehicleText = vehicleText;
    this.distanceText = distanceText;
    this.durationText = durationText;
  }
}
