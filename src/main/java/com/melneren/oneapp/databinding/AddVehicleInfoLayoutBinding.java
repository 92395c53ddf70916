/*
 * Declares the view fields and bindable state for a form layout: a scroll container, a vehicle
 * image, header, VIN and illustration texts, a nickname input and a save button with its
 * container. The constructor only stores each view handed in by a subclass. setViewModel is the
 * abstract hook through which an AddVehicleSheetState reaches the layout, and the subclass does
 * all of the binding work.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.addvehicle.AddVehicleSheetState;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.input.OABaseInputField;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

public abstract class AddVehicleInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OAScrollView scrollContainer;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final OAButtonContainer saveButtonContainer;

  @NonNull
  public final OATextView illustrationText;

  @NonNull
  public final OABaseInputField nicknameInput;

  @NonNull
  public final OATextView vinText;

  @NonNull
  public final OAImageView carImage;

  @NonNull
  public final OASmallListButton saveButton;

  @NonNull
  public final LinearLayoutCompat parentLayout;

  @Bindable
  protected AddVehicleSheetState mViewModel;

  /**
   * Holds the binding of an included toolbar layout rather than a view, so the subclass has to
   * forward invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final OaToolbarBinding toolbarBinding;

  @NonNull
  public final OATextView headerText;

  protected AddVehicleInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAScrollView scrollContainer, RelativeLayout bottomLayout, OAButtonContainer saveButtonContainer,
      OATextView illustrationText, OABaseInputField nicknameInput, OATextView vinText,
      OAImageView carImage, OASmallListButton saveButton, LinearLayoutCompat parentLayout,
      OaToolbarBinding toolbarBinding, OATextView headerText) {
    // _localFieldCount tells the base class how many observable slots to reserve for later field
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.bottomLayout = bottomLayout;
    this.saveButtonContainer = saveButtonContainer;
    this.illustrationText = illustrationText;
    this.nicknameInput = nicknameInput;
    this.vinText = vinText;
    this.carImage = carImage;
    this.saveButton = saveButton;
    this.parentLayout = parentLayout;
    this.toolbarBinding = toolbarBinding;
    this.headerText = headerText;
  }

  /**
   * An implementation must store the state, mark the binding dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable AddVehicleSheetState viewModel);
}
