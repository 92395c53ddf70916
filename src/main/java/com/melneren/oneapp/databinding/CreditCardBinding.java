/*
 * Abstract binding for a credit-card form made of four TextInputLayout and TextInputEditText
 * pairs, for number, expiry, name and CVV, plus one bindable CreditCardModel. The constructor only
 * stores the views it receives. The concrete subclass implements setCreditCardState, and
 * getCreditCardState returns the stored model, which may be null.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melneren.oneapp.ui.widget.CreditCardView;

public abstract class CreditCardBinding extends ViewDataBinding {
  /**
   * Shared with the subclass, which reads this field in executeBindings and in its text watchers,
   * so replacing it redirects later user edits to the new model.
   */
  @Bindable
  protected CreditCardView.CreditCardModel creditCardState;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final TextInputLayout cvvLayout;

  /**
   * The view arguments arrive in the order of these fields, which differs from the slot order the
   * subclass maps them from.
   */
  protected CreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cardNumberInput, TextInputLayout cardNumberLayout,
      TextInputEditText expiryInput, TextInputLayout expiryLayout, TextInputEditText nameInput,
      TextInputLayout nameLayout, TextInputEditText cvvInput, TextInputLayout cvvLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLayout = cardNumberLayout;
    this.expiryInput = expiryInput;
    this.expiryLayout = expiryLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.cvvInput = cvvInput;
    this.cvvLayout = cvvLayout;
  }

  public abstract void setCreditCardState(@Nullable CreditCardView.CreditCardModel creditCardState);

  @Nullable
  public CreditCardView.CreditCardModel getCreditCardState() {
    return creditCardState;
  }
}
