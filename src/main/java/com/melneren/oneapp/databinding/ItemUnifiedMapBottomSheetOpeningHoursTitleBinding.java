/*
 * Holds final references to the chevron, divider and title text of the opening-hours title row.
 * Instances come from inflate, which inflates the layout by id and lets the data-binding library
 * pick the concrete subclass, or from bind on a view already inflated from it. The short overloads
 * pass the default binding component to the deprecated ones that take it explicitly.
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
 * Binds the opening hours title row: title, chevron and divider. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetOpeningHoursTitleBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetOpeningHoursTitleBinding extends ViewDataBinding {
  @NonNull
  public final OAImageView OAChevron;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final OATextView startText;

  /**
   * Only the subclass calls this; it supplies the three views it found by id, and a local field
   * count of 0 because nothing is observed.
   */
  protected ItemUnifiedMapBottomSheetOpeningHoursTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, OAImageView OAChevron, View bottomDivider, OATextView startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OAChevron = OAChevron;
    this.bottomDivider = bottomDivider;
    this.startText = startText;
  }

  /**
   * When attachToRoot is false the row comes back detached, and root is used only for its layout
   * parameters.
   */
  @NonNull
  public static ItemUnifiedMapBottomSheetOpeningHoursTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetOpeningHoursTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete binding from this layout id.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetOpeningHoursTitleBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_opening_hours_title, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetOpeningHoursTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetOpeningHoursTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same title layout.
    return (ItemUnifiedMapBottomSheetOpeningHoursTitleBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_opening_hours_title);
  }
}
