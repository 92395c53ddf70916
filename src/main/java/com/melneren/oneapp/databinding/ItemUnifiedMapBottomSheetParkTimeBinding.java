/*
 * Holds a final reference to the park-time text of a map bottom sheet row. inflate creates the
 * binding by passing the layout id to the data-binding library, which builds the concrete
 * subclass. bind attaches to a view that was already inflated from that layout. The short forms
 * forward with the default binding component.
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
import oneapp.design.widgets.text.OATextView;

/**
 * Binds the park time row and its text. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetParkTimeBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetParkTimeBinding extends ViewDataBinding {
  @NonNull
  public final OATextView parkTime;

  /**
   * Only the subclass calls this, passing the text view it found by id.
   */
  protected ItemUnifiedMapBottomSheetParkTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, OATextView parkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkTime = parkTime;
  }

  /**
   * When attachToRoot is false, the row is returned unattached, and root only gives it layout
   * parameters.
   */
  @NonNull
  public static ItemUnifiedMapBottomSheetParkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetParkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which concrete binding to build.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetParkTimeBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_park_time, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetParkTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetParkTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the park-time layout.
    return (ItemUnifiedMapBottomSheetParkTimeBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_park_time);
  }
}
