/*
 * Exposes the gallery row's RecyclerView as a public field and offers static inflate and bind
 * entry points. All of them reach the base ViewDataBinding machinery with the
 * item_unified_map_bottom_sheet_gallery layout id. The shorter overloads only supply
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the gallery row and its horizontal list. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetGalleryBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gallery;

  /**
   * Keeps the list the subclass has cast from its bindings array; the field count passes through
   * unchanged.
   */
  protected ItemUnifiedMapBottomSheetGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root argument only shapes layout parameters and the row is
    // returned detached.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetGalleryBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_gallery, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from this layout, because the layout id picks the
    // binding class.
    return (ItemUnifiedMapBottomSheetGalleryBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_gallery);
  }
}
