/*
 * Declares the binding type for layout_fr_cover_image. It exposes the ivBack image view and a
 * bindable, nullable defaultImage flag, and leaves setDefaultImage to the concrete subclass. Each
 * inflate and bind helper ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * The shorter overloads only add DataBindingUtil's default component.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.image.OAImageView;

import org.forgerock.android.auth.ui.R;

public abstract class LayoutFrCoverImageBinding extends ViewDataBinding {
  @NonNull
  public final OAImageView ivBack;

  /**
   * This stays null until setDefaultImage runs, and getDefaultImage returns it without unboxing.
   */
  @Bindable
  protected Boolean mDefaultImage;

  protected LayoutFrCoverImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  public abstract void setDefaultImage(@Nullable Boolean defaultImage);

  @Nullable
  public Boolean getDefaultImage() {
    return mDefaultImage;
  }

  @NonNull
  public static LayoutFrCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFrCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFrCoverImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFrCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFrCoverImageBinding>inflateInternal(inflater, R.layout.layout_fr_cover_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFrCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent this passes null and false, so the inflated view is created detached.
    return ViewDataBinding.<LayoutFrCoverImageBinding>inflateInternal(inflater, R.layout.layout_fr_cover_image, null, false, component);
  }

  @Deprecated
  public static LayoutFrCoverImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, found through the layout id, and casts the
    // result to this type.
    return (LayoutFrCoverImageBinding)bind(component, view, R.layout.layout_fr_cover_image);
  }
}
