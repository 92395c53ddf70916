/*
 * Holds final references to the start icon, divider and text of the operator-details row, and
 * provides static ways to create or attach the binding. inflate passes the layout id to the
 * data-binding library, which builds the concrete subclass that finds the views. bind attaches to
 * a view already inflated from that layout. Each short overload forwards with the default binding
 * component.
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
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

/**
 * Binds the operator details row: start icon, text and divider. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetOperatorDetailsInfoBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding extends ViewDataBinding {
  @NonNull
  public final OAImageView OAStartIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final OATextView startText;

  /**
   * Reached only from the subclass with the views it looked up; a local field count of 0 means no
   * observable fields are tracked.
   */
  protected ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, OAImageView OAStartIcon, View bottomDivider, OATextView startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OAStartIcon = OAStartIcon;
    this.bottomDivider = bottomDivider;
    this.startText = startText;
  }

  /**
   * If attachToRoot is false, the returned row is not added to root, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // From this layout id, inflateInternal knows which concrete binding to create.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_operator_details_info, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from the operator-details layout.
    return (ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_operator_details_info);
  }
}
