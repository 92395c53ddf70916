/*
 * Abstract base for a layout showing a title, a divider, an image, content text and a primary
 * button inside a wrapper, bound to an InfoPanel view model. It holds the views handed in by a
 * subclass constructor and leaves it to the subclass how setViewModel refreshes them.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vinscan.InfoPanel;

import oneapp.design.widgets.button.OAPrimaryButton;

public abstract class FragmentIncorrectQrTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleDivider;

  @Bindable
  protected InfoPanel viewModel;

  @NonNull
  public final OAPrimaryButton button;

  @NonNull
  public final LinearLayoutCompat buttonWrapper;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentText;

  /**
   * The views are stored in the order the subclass passes them, with no checks.
   */
  protected FragmentIncorrectQrTypeBinding(Object bindingComponent, View _root, int _localFieldCount,
      ImageView titleDivider, OAPrimaryButton button, LinearLayoutCompat buttonWrapper,
      TextView titleText, ImageView imageView, TextView contentText) {
    super(bindingComponent, _root, _localFieldCount);
    this.titleDivider = titleDivider;
    this.button = button;
    this.buttonWrapper = buttonWrapper;
    this.titleText = titleText;
    this.imageView = imageView;
    this.contentText = contentText;
  }

  public abstract void setViewModel(@Nullable InfoPanel viewModel);
}
