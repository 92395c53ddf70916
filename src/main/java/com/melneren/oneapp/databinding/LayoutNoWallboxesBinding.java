/*
 * Declares the four views of the no-wallboxes layout as public final fields, plus a bindable
 * IWallboxesVM that LayoutNoWallboxesBindingImpl reads when binding. The constructor only forwards
 * the binding component, root and local field count to ViewDataBinding and stores the views it is
 * given.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.privorio.IWallboxesVM;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class LayoutNoWallboxesBinding extends ViewDataBinding {
  @NonNull
  public final OATextView descriptionText;

  @NonNull
  public final OATextView legalDisclaimerText;

  @NonNull
  public final OAImageView icon;

  @NonNull
  public final OATextView titleText;

  @Bindable
  protected IWallboxesVM viewModel;

  protected LayoutNoWallboxesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OATextView descriptionText, OATextView legalDisclaimerText, OAImageView icon,
      OATextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.legalDisclaimerText = legalDisclaimerText;
    this.icon = icon;
    this.titleText = titleText;
  }
}
