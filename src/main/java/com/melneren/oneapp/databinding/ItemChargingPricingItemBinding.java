/*
 * Base binding for a charging price row. It keeps the bindable row model, returns it from
 * getItemModel, and leaves setItemModel to the subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingItemVM;

/**
 * Binding for item_charging_pricing_item; its one variable is the row's ChargingPricingItemVM.
 */
public abstract class ItemChargingPricingItemBinding extends ViewDataBinding {
  @Bindable
  protected ChargingPricingItemVM mItemModel;

  protected ItemChargingPricingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable ChargingPricingItemVM itemModel);

  @Nullable
  public ChargingPricingItemVM getItemModel() {
    // Stays null until a model has been written to mItemModel.
    return mItemModel;
  }
}
