/*
 * Declares the binding for a status section that holds two view stubs and a divider. Both inflate
 * paths go through ViewDataBinding.inflateInternal with this layout id, which returns the binding
 * built for it. The shorter path supplies the default DataBindingComponent from DataBindingUtil.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.resources.LayoutIds;

public abstract class ItemUnifiedMapBottomSheetStatusBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy futureStub;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewStubProxy operationalStub;

  /**
   * The parameters come in the order future stub, operational stub, divider, which differs from
   * the field order. Callers must pass them in this parameter order.
   */
  protected ItemUnifiedMapBottomSheetStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy futureStub, ViewStubProxy operationalStub, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.futureStub = futureStub;
    this.divider = divider;
    this.operationalStub = operationalStub;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnifiedMapBottomSheetStatusBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds only when the inflated layout's binding is a subclass of this type.
    return (ItemUnifiedMapBottomSheetStatusBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_status, parent, attachToParent, component);
  }
}
