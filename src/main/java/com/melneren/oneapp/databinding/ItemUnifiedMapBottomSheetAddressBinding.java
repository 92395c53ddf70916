/*
 * Exposes the address row's address text, distance text and shimmer wrapper as public final
 * fields, and gives static inflate and bind entry points. Every entry point ends in the base
 * ViewDataBinding machinery with the item_unified_map_bottom_sheet_address layout id. The shorter
 * overloads only add DataBindingUtil's default component.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import oneapp.design.widgets.shimmer.OAShimmerMaskLayout;
import oneapp.design.widgets.text.OATextView;

/**
 * Binds the address row: address and distance texts inside a shimmer layout. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetAddressBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetAddressBinding extends ViewDataBinding {
  @NonNull
  public final OATextView addressText;

  @NonNull
  public final OATextView distanceText;

  @NonNull
  public final OAShimmerMaskLayout shimmerLayout;

  /**
   * Stores the views the subclass has already cast from its bindings array; the local field count
   * goes straight to the base class.
   */
  protected ItemUnifiedMapBottomSheetAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, OATextView addressText, OATextView distanceText, OAShimmerMaskLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to build. With attachToRoot false, the row is
    // returned detached even when root is given.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetAddressBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_address, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from this layout, since the library picks the
    // binding class by the layout id given here.
    return (ItemUnifiedMapBottomSheetAddressBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_address);
  }
}
