/*
 * Declares the typed views of a QR-scan instruction dialog, a button container and an instruction
 * text. It also holds a bindable AddVehicleBottomSheetVM slot that a subclass fills through
 * setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.text.OATextView;

public abstract class DialogQrscanInstructionBinding extends ViewDataBinding {

  @NonNull
  public final OAButtonContainer buttonContainer;
  @NonNull
  public final OATextView instructionText;
  @Bindable
  protected AddVehicleBottomSheetVM viewModel;

  protected DialogQrscanInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAButtonContainer buttonContainer, OATextView instructionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.instructionText = instructionText;
  }

  public abstract void setViewModel(@Nullable AddVehicleBottomSheetVM viewModel);

}
