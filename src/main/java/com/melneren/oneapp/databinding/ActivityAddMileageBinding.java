/*
 * Holds typed references to the add-mileage screen's views: app bar, toolbar, title and subtitle
 * text, an input layout with its edit text, and a button. It also holds the AddMileageViewModel
 * binding variable and leaves applying that variable to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageViewModel;

public abstract class ActivityAddMileageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected AddMileageViewModel mViewModel;

  /**
   * Assigns each view field once from the argument of the same name; _localFieldCount goes to
   * ViewDataBinding for observable registration.
   */
  protected ActivityAddMileageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, Toolbar toolbar, TextView titleText, TextInputEditText inputEditText,
      TextInputLayout inputLayout, AppBarLayout appBarLayout, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.appBarLayout = appBarLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * Entry point for supplying a new AddMileageViewModel, or null, to be held in mViewModel.
   */
  public abstract void setViewModel(@Nullable AddMileageViewModel viewModel);
}
