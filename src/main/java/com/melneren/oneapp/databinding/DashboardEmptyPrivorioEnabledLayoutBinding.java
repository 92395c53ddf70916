/*
 * Holds the typed view references and the view-model slot for an empty-dashboard layout that
 * offers a choice between two add options. A subclass maps the inflated views and hands them to
 * the protected constructor. Each reference is then fixed in a public final field that callers
 * read directly. The model is supplied afterwards through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM;

import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.radiobutton.OARadioButton;
import oneapp.design.widgets.radiobutton.OARadioGroup;
import oneapp.design.widgets.text.OATextView;

/**
 * Binding for the empty-dashboard layout with vehicle and privorio options. The view fields are
 * fixed at construction, and setViewModel is implemented by the concrete subclass.
 */
public abstract class DashboardEmptyPrivorioEnabledLayoutBinding extends ViewDataBinding {

  @NonNull
  public final OARadioButton vehicleRadio;
  @NonNull
  public final OAPrimaryButton addButton;
  @NonNull
  public final OARadioButton privorioRadio;
  @NonNull
  public final OATextView descriptionText;
  @NonNull
  public final OAImageView emptyImage;
  @NonNull
  public final OARadioGroup optionGroup;
  @NonNull
  public final OATextView garageNoCarText;
  @NonNull
  public final OAMiniButton miniButton;
  /**
   * Protected so the subclass's setter and its binding pass can read it directly; it stays null
   * until setViewModel is called.
   */
  @Bindable
  protected IDashboardEmptyVM mViewModel;

  /**
   * The local field count is passed through to ViewDataBinding, which sizes its observer slots
   * from it.
   */
  protected DashboardEmptyPrivorioEnabledLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OARadioButton vehicleRadio, OAPrimaryButton addButton,
      OARadioButton privorioRadio, OATextView descriptionText, OAImageView emptyImage,
      OARadioGroup optionGroup, OATextView garageNoCarText, OAMiniButton miniButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleRadio = vehicleRadio;
    this.addButton = addButton;
    this.privorioRadio = privorioRadio;
    this.descriptionText = descriptionText;
    this.emptyImage = emptyImage;
    this.optionGroup = optionGroup;
    this.garageNoCarText = garageNoCarText;
    this.miniButton = miniButton;
  }

  public abstract void setViewModel(@Nullable IDashboardEmptyVM viewModel);

}
