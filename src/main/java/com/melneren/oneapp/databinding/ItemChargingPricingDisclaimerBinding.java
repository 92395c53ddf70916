/*
 * Base binding for the charging price disclaimer row. It keeps the bindable row model, exposes it
 * through getDisclaimerModel, and leaves setDisclaimerModel to the generated subclass, which
 * stores the model and requests a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingDisclaimerVM;

/**
 * Binding for item_charging_pricing_disclaimer; its one variable is the row's ChargingPricingDisclaimerVM.
 */
public abstract class ItemChargingPricingDisclaimerBinding extends ViewDataBinding {
  @Bindable
  protected ChargingPricingDisclaimerVM mDisclaimerModel;

  protected ItemChargingPricingDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDisclaimerModel(@Nullable ChargingPricingDisclaimerVM disclaimerModel);

  @Nullable
  public ChargingPricingDisclaimerVM getDisclaimerModel() {
    // Stays null until setDisclaimerModel has run.
    return mDisclaimerModel;
  }
}
