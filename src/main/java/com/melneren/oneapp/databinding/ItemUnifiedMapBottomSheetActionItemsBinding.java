/*
 * Exposes the content switcher and favourite button of the map bottom-sheet action row. Bindings
 * are made either by inflating the layout or by binding a view already inflated from it. The two
 * short factory methods forward to their component-taking overloads with DataBindingUtil's default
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
import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.chips.OAContentSwitcher;

/**
 * Binds the action row: the action chips and the favourite button. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetActionItemsBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetActionItemsBinding extends ViewDataBinding {
  @NonNull
  public final OAContentSwitcher contentSwitcher;

  @NonNull
  public final OAMiniButton favouriteButton;

  /**
   * The subclass looks up both views and passes them in. Both fields are final, so they stay fixed
   * for the binding's life.
   */
  protected ItemUnifiedMapBottomSheetActionItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, OAContentSwitcher contentSwitcher, OAMiniButton favouriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSwitcher = contentSwitcher;
    this.favouriteButton = favouriteButton;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetActionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetActionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the action-items layout by its id and returns the binding created for it. With
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetActionItemsBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_action_items, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetActionItemsBinding bind(@NonNull View view) {
    // For a view that is already inflated, this creates no views and only builds the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetActionItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the result is cast to this
    // type.
    return (ItemUnifiedMapBottomSheetActionItemsBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_action_items);
  }
}
