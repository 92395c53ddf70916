/*
 * Declares the maintenance timeline screen's typed views and a bindable
 * MaintenanceTimelineViewModel, leaving setViewModel to a subclass. The constructor stores each
 * view in its final field once and forwards the local field count to ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.MaintenanceTimelineViewModel;

public abstract class ActivityMaintenanceTimelineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final RecyclerView timelineList;

  /**
   * Subclasses write this field, with setViewModel as the public way to set it.
   */
  @Bindable
  protected MaintenanceTimelineViewModel viewModel;

  @NonNull
  public final MaterialButton scheduleButton;

  /**
   * Parameter order differs from field order, with filterButton first and toolbar last, so a
   * subclass must pass views in this list's order.
   */
  protected ActivityMaintenanceTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton filterButton, TextView titleText,
      ConstraintLayout contentLayout, TextView emptyStateText, RecyclerView timelineList,
      MaterialButton scheduleButton, AppBarLayout appBar, TextView dateText, TextView mileageText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.emptyStateText = emptyStateText;
    this.timelineList = timelineList;
    this.scheduleButton = scheduleButton;
    this.appBar = appBar;
    this.dateText = dateText;
    this.mileageText = mileageText;
    this.toolbar = toolbar;
  }

  /**
   * Nullable, so an implementation must accept null as the view model.
   */
  public abstract void setViewModel(@Nullable MaintenanceTimelineViewModel viewModel);
}
