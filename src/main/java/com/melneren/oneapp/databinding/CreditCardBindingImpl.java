/*
 * Binds a CreditCardModel to a credit-card form built from several root views rather than one.
 * Setting the model marks bit 0. executeBindings then copies number, name and CVV into their
 * inputs and sends month and year to bindExpirationDate. A full rebind (bit 1) also attaches the
 * text watchers and sets the expiry hint. The model's fields are not observed, so changes made
 * directly to the model appear only after another setCreditCardState or invalidateAll. Text typed
 * into the number and name inputs flows back to the model through two InverseBindingListeners;
 * expiry and CVV have no such path back.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melneren.oneapp.ui.widget.CreditCardView;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.resources.BR2;

import app.resources3.StringResourceIds;

public class CreditCardBindingImpl extends CreditCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 0: credit card variable set, bit 1: full rebind
  private long mDirtyFlags = -1L;

  public CreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // mapBindings fills eight slots from the root views, one for each bound input or layout.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }

  private CreditCardBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Only roots[0] becomes the binding's root view. Slots map as follows: 0 name layout, 1 name
    // input, 2 CVV layout, 3 CVV input, 4 expiry layout, 5 expiry input, 6 number layout, 7 number
    // input.
    super(bindingComponent, roots[ 0 ]
        , 0
        , (TextInputEditText) bindings[7]
        , (TextInputLayout) bindings[6]
        , (TextInputEditText) bindings[5]
        , (TextInputLayout) bindings[4]
        , (TextInputEditText) bindings[1]
        , (TextInputLayout) bindings[0]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[2]
        );
    this.cardNumberInput.setTag(null);
    this.cardNumberLayout.setTag(null);
    this.expiryInput.setTag(null);
    this.expiryLayout.setTag(null);
    this.nameInput.setTag(null);
    this.nameLayout.setTag(null);
    this.cvvInput.setTag(null);
    this.cvvLayout.setTag(null);
    // Tags every root view, not just the first.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is the full-rebind bit. It falls inside the 0x3 mask, so the model values are
        // bound as well.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the creditCard variable id is accepted, and it is routed to setCreditCardState. Any
    // other id returns false.
    if (BR2.creditCard == variableId) {
      setCreditCardState((CreditCardView.CreditCardModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCreditCardState(@Nullable CreditCardView.CreditCardModel CreditCardState) {
    this.creditCardState = CreditCardState;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR2.creditCard);
    super.requestRebind();
  }

  /**
   * The local field count is 0 and nothing is registered, so there is never a field change to
   * handle.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CreditCardView.CreditCardModel creditCardState = this.creditCardState;
    java.lang.Integer creditCardYear = null;
    java.lang.String creditCardCvv = null;
    java.lang.Integer creditCardMonth = null;
    java.lang.String creditCardNumber = null;
    int creditCardYearUnboxed = 0;
    int creditCardMonthUnboxed = 0;
    java.lang.String creditCardName = null;

    // Either a new model (bit 0) or a full rebind (bit 1) re-reads every field. With a null model,
    // all strings stay null and month and year unbox to 0.
    if ((dirtyFlags & 0x3L) != 0) {



        if (creditCardState != null) {
          // read creditCard.year
          creditCardYear = creditCardState.getYear();
          // read creditCard.cvv
          creditCardCvv = creditCardState.getCvv();
          // read creditCard.number
          creditCardNumber = creditCardState.getNumber();
          // read creditCard.month
          creditCardMonth = creditCardState.getMonth();
          // read creditCard.name
          creditCardName = creditCardState.getName();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(creditCard.year)
        creditCardYearUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(creditCardYear);
        // read androidx.databinding.ViewDataBinding.safeUnbox(creditCard.month)
        creditCardMonthUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(creditCardMonth);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Null strings clear the inputs. TextViewBindingAdapter.setText writes only when the
        // content differs, which keeps the cursor in place while the user types.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInput, creditCardNumber);
        // Month and year are passed as ints; for example, a model with null month and year sends 0
        // and 0. How they are formatted is up to bindExpirationDate.
        com.melneren.oneapp.util.databinding.DataBindingAdapters.bindExpirationDate(this.expiryInput, creditCardMonthUnboxed, creditCardYearUnboxed);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, creditCardName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvvInput, creditCardCvv);
    }
    // The watchers and the hint are set only on a full rebind, so they are attached once rather
    // than on every model change.
    if ((dirtyFlags & 0x2L) != 0) {

        // The three plain callbacks are null, so the InverseBindingListener is the only reaction
        // to edits in the number input.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher( this.cardNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)cardNumberWatcher);
        // The expiry hint is built by formatting one string resource with another as its single
        // argument, both resolved from the layout's own resources.
        this.expiryLayout.setHint(this.expiryLayout.getResources().getString(StringResourceIds.PaymentPage_Expiration_format, this.expiryLayout.getResources().getString(StringResourceIds.PaymentPage_Expiration_Date)));
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher( this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)nameWatcher);
    }
  }
  /**
   * Copies the name input's current text into the model on each edit. If no model is set, the edit
   * stays only in the view.
   */
  private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // The model is read when the edit happens, so after setCreditCardState the edits go to
            // the newest model.
            CreditCardView.CreditCardModel creditCard = creditCardState;
            boolean creditCardJavaLangObjectNull = false;


            // creditCard != null
            creditCardJavaLangObjectNull = (creditCard) != (null);
            if (creditCardJavaLangObjectNull) {




                creditCard.setName(((java.lang.String) (callbackArg0)));
            }
        }
    };
  /**
   * Works the same way as nameWatcher, but for the card number through setNumber.
   */
  private InverseBindingListener cardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberInput);
            CreditCardView.CreditCardModel creditCard = creditCardState;
            boolean creditCardJavaLangObjectNull = false;


            // creditCard != null
            creditCardJavaLangObjectNull = (creditCard) != (null);
            if (creditCardJavaLangObjectNull) {




                creditCard.setNumber(((java.lang.String) (callbackArg0)));
            }
        }
    };
}
