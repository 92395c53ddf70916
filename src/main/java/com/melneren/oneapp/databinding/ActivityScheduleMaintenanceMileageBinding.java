/*
 * Holds typed references to the views of the schedule maintenance mileage layout: a submit button,
 * two text inputs with their layouts, a toolbar and a divider, plus a bindable view model. A
 * subclass passes the views to the constructor in its parameter order and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMileageViewModel;

public abstract class ActivityScheduleMaintenanceMileageBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText mileageEditText;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextInputLayout mileageInputLayout;

  @NonNull
  public final TextInputLayout notesInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View divider;

  /**
   * Written through setViewModel; it is protected so an implementation can read it when it
   * refreshes the views.
   */
  @Bindable
  protected ScheduleMaintenanceMileageViewModel viewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass will track; each view is
   * stored exactly as passed.
   */
  protected ActivityScheduleMaintenanceMileageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, TextInputEditText mileageEditText,
      TextInputEditText notesEditText, TextInputLayout mileageInputLayout,
      TextInputLayout notesInputLayout, Toolbar toolbar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.mileageEditText = mileageEditText;
    this.notesEditText = notesEditText;
    this.mileageInputLayout = mileageInputLayout;
    this.notesInputLayout = notesInputLayout;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  /**
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable ScheduleMaintenanceMileageViewModel viewModel);
}
