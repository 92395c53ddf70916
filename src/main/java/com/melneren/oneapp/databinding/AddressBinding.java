/*
 * Declares the views of an address form together with the AddressView.AddressModel that feeds
 * them. Street, city, postal code and state each have a label, a TextInputEditText and a wrapping
 * TextInputLayout, and the country uses an AutoCompleteTextView. A subclass passes every view to
 * the constructor, which stores them. setAddressModel is the abstract hook through which the model
 * reaches the form.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melneren.oneapp.ui.widget.AddressView;

import oneapp.design.widgets.text.OATextView;

public abstract class AddressBinding extends ViewDataBinding {
  @Bindable
  protected AddressView.AddressModel mAddressModel;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * Unlike the other inputs, typed as AutoCompleteTextView, which can offer suggestions while the
   * user types.
   */
  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final TextInputLayout countryInputLayout;

  @NonNull
  public final OATextView cityLabel;

  @NonNull
  public final OATextView streetLabel;

  @NonNull
  public final OATextView postalCodeLabel;

  @NonNull
  public final OATextView stateLabel;

  @NonNull
  public final OATextView countryLabel;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final TextInputLayout streetInputLayout;

  @NonNull
  public final TextInputEditText postalCodeInput;

  @NonNull
  public final TextInputLayout postalCodeInputLayout;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputLayout stateInputLayout;

  protected AddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cityInput, TextInputLayout cityInputLayout,
      AutoCompleteTextView countryInput, TextInputLayout countryInputLayout, OATextView cityLabel,
      OATextView streetLabel, OATextView postalCodeLabel, OATextView stateLabel,
      OATextView countryLabel, TextInputEditText streetInput, TextInputLayout streetInputLayout,
      TextInputEditText postalCodeInput, TextInputLayout postalCodeInputLayout,
      TextInputEditText stateInput, TextInputLayout stateInputLayout) {
    // _localFieldCount is handed straight to ViewDataBinding to size its observable-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.countryInput = countryInput;
    this.countryInputLayout = countryInputLayout;
    this.cityLabel = cityLabel;
    this.streetLabel = streetLabel;
    this.postalCodeLabel = postalCodeLabel;
    this.stateLabel = stateLabel;
    this.countryLabel = countryLabel;
    this.streetInput = streetInput;
    this.streetInputLayout = streetInputLayout;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeInputLayout = postalCodeInputLayout;
    this.stateInput = stateInput;
    this.stateInputLayout = stateInputLayout;
  }

  /**
   * An implementation has to store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setAddressModel(@Nullable AddressView.AddressModel addressModel);
}
