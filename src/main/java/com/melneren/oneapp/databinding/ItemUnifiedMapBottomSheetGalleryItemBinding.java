/*
 * Exposes one gallery entry's image view as the public field OAGalleryImage and provides static
 * inflate and bind entry points. Each reaches the base ViewDataBinding machinery with the
 * item_unified_map_bottom_sheet_gallery_item layout id. The shorter overloads first fill in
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
import oneapp.design.widgets.image.OAImageView;

/**
 * Binds one gallery image. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetGalleryItemBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final OAImageView OAGalleryImage;

  /**
   * Stores the image view the subclass cast from slot 1 of its bindings array.
   */
  protected ItemUnifiedMapBottomSheetGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, OAImageView OAGalleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OAGalleryImage = OAGalleryImage;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item comes back
    // detached.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetGalleryItemBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_gallery_item, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the layout id selects the
    // binding class.
    return (ItemUnifiedMapBottomSheetGalleryItemBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_gallery_item);
  }
}
