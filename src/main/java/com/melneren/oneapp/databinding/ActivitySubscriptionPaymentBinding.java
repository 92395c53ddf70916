/*
 * Abstract binding that gives screen code typed, final access to the twelve views of the payment
 * options layout and one bindable ManagePaymentOptionsViewModel. The subclass maps the views from
 * the layout and passes them to the constructor. Storing the view model and scheduling a rebind
 * are left to the subclass's setViewModel, while getViewModel reads the protected field directly.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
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
import com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel;

/**
 * Binding for the manage payment options screen. The views come in the order the implementation
 * passes them; paymentList is the bank account list, creditCardRecyclerview the card list.
 */
public abstract class ActivitySubscriptionPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBankAccountIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView addBankAccountText;

  @NonNull
  public final ImageView addCreditCardIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView addCreditCardText;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView creditCardRecyclerview;

  @NonNull
  public final TextView selectPaymentTextview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @Bindable
  protected ManagePaymentOptionsViewModel viewModel;

  /**
   * Parameters must arrive in exactly this order. Several share a type (two ImageViews, three
   * TextViews, two ConstraintLayouts and two RecyclerViews), so a swapped pair still compiles but
   * puts the wrong view in a field.
   */
  protected ActivitySubscriptionPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBankAccountIcon, ConstraintLayout contentLayout, TextView addBankAccountText,
      ImageView addCreditCardIcon, ConstraintLayout emptyLayout, TextView addCreditCardText,
      RecyclerView paymentList, MaterialButton addButton, RecyclerView creditCardRecyclerview,
      TextView selectPaymentTextview, Toolbar toolbar, AppBarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBankAccountIcon = addBankAccountIcon;
    this.contentLayout = contentLayout;
    this.addBankAccountText = addBankAccountText;
    this.addCreditCardIcon = addCreditCardIcon;
    this.emptyLayout = emptyLayout;
    this.addCreditCardText = addCreditCardText;
    this.paymentList = paymentList;
    this.addButton = addButton;
    this.creditCardRecyclerview = creditCardRecyclerview;
    this.selectPaymentTextview = selectPaymentTextview;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * getViewModel only returns what an implementation writes into viewModel.
   */
  public abstract void setViewModel(@Nullable ManagePaymentOptionsViewModel viewModel);

  @Nullable
  public ManagePaymentOptionsViewModel getViewModel() {
    return viewModel;
  }
}
