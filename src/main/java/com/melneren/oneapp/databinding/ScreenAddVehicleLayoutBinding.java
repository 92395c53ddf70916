/*
 * Abstract data-binding base for the add-vehicle options screen. It holds the six named views that
 * a generated subclass passes to its constructor, plus the bindable AddVehicleButtonsContract view
 * model, whose setter the subclass implements along with all binding logic.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.addvehicle.AddVehicleButtonsContract;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class ScreenAddVehicleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OASmallListButton optionRegPlateButton;

  @NonNull
  public final OAPrimaryButton scanQrButton;

  @NonNull
  public final OAImageView iconImage;

  @NonNull
  public final OATextView screenTitleText;

  @NonNull
  public final OATextView explainQrText;

  @NonNull
  public final OATextView enterVinLabelText;

  @Bindable
  protected AddVehicleButtonsContract mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers, 3 in the shown
   * implementation, and each view is stored exactly as passed.
   */
  protected ScreenAddVehicleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OASmallListButton optionRegPlateButton, OAPrimaryButton scanQrButton, OAImageView iconImage,
      OATextView screenTitleText, OATextView explainQrText, OATextView enterVinLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionRegPlateButton = optionRegPlateButton;
    this.scanQrButton = scanQrButton;
    this.iconImage = iconImage;
    this.screenTitleText = screenTitleText;
    this.explainQrText = explainQrText;
    this.enterVinLabelText = enterVinLabelText;
  }

  public abstract void setViewModel(@Nullable AddVehicleButtonsContract viewModel);
}
