package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemImage;

/**
 * Binding for the tess image with its legend (merge_tess_image_with_legend), included by the tess
 * main and expandable items, which hand it a TessItemImage. The subclass implements setImage.
 */
public abstract class MergeTessImageWithLegendBinding extends ViewDataBinding {

  @Bindable
  protected TessItemImage mImage;

  protected MergeTessImageWithLegendBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable TessItemImage image);
}
