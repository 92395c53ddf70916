/*
 * Abstract base for a payment option row binding. The constructor takes the six views found in the
 * layout and keeps them in public final fields that callers use directly. The bindable
 * ItemPaymentOptionViewModel is written by the subclass's setViewModel and read back through
 * getViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel;

/**
 * Base binding for one payment option row: the option container, the account number, the default
 * badge, the delete button, the card logo and the lock icon. viewModel may be null.
 */
public abstract class ItemPaymentOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final TextView accountNumberView;

  @NonNull
  public final TextView defaultBadge;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Stays null until a subclass setter runs; getViewModel returns it as it stands.
   */
  @Bindable
  protected ItemPaymentOptionViewModel mViewModel;

  protected ItemPaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout optionContainer, TextView accountNumberView, TextView defaultBadge,
      ImageView deleteButton, ImageView logoView, ImageView lockIcon) {
    // The base keeps the root and the count of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionContainer = optionContainer;
    this.accountNumberView = accountNumberView;
    this.defaultBadge = defaultBadge;
    this.deleteButton = deleteButton;
    this.logoView = logoView;
    this.lockIcon = lockIcon;
  }

  public abstract void setViewModel(@Nullable ItemPaymentOptionViewModel viewModel);

  @Nullable
  public ItemPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }
}
