/*
 * Defines the abstract data-binding base for a behavior-details button row. The constructor
 * receives views already looked up by a subclass and stores them in final fields that callers read
 * directly. The @Bindable view model is held here, while storing it and scheduling a rebind are
 * left to the subclass's setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM;

import oneapp.design.widgets.button.OAArrowsCardButton;

/**
 * Binding for two arrow card buttons and a divider inside container, fed by an
 * ITallaTraBehaviorDetailVM through setViewModel.
 */
public abstract class ItemTallaTraBehaviorButtonsBinding extends ViewDataBinding {

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final OAArrowsCardButton firstButton;

  @NonNull public final OAArrowsCardButton secondButton;

  @NonNull public final View divider;

  @Bindable
  protected ITallaTraBehaviorDetailVM viewModel;

  protected ItemTallaTraBehaviorButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, OAArrowsCardButton firstButton,
      OAArrowsCardButton secondButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ITallaTraBehaviorDetailVM viewModel);

}
