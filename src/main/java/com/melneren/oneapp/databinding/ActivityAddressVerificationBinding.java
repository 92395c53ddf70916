/*
 * Base binding type for an address verification screen. It keeps the two radio buttons, the radio
 * group, the button container, the address text and an included toolbar binding, all handed in by
 * a subclass constructor. It also keeps a bindable viewModel that subclasses store through
 * setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.AddressVerificationViewModel;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.radiobutton.OARadioButton;
import oneapp.design.widgets.radiobutton.OARadioGroup;
import oneapp.design.widgets.text.OATextView;

public abstract class ActivityAddressVerificationBinding extends ViewDataBinding {
  @NonNull
  public final OARadioButton suggestedRadioButton;

  @NonNull
  public final OARadioButton enteredRadioButton;

  @NonNull
  public final OARadioGroup radioGroup;

  @NonNull
  public final OAButtonContainer continueButtonContainer;

  @NonNull
  public final OATextView addressTextView;

  @NonNull
  public final OaToolbarBinding toolbarBinding;

  @Bindable
  protected AddressVerificationViewModel viewModel;

  protected ActivityAddressVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OARadioButton suggestedRadioButton, OARadioButton enteredRadioButton,
      OARadioGroup radioGroup, OAButtonContainer continueButtonContainer,
      OATextView addressTextView, OaToolbarBinding toolbarBinding) {
    // _localFieldCount sets how many observable objects the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestedRadioButton = suggestedRadioButton;
    this.enteredRadioButton = enteredRadioButton;
    this.radioGroup = radioGroup;
    this.continueButtonContainer = continueButtonContainer;
    this.addressTextView = addressTextView;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable AddressVerificationViewModel viewModel);
}
