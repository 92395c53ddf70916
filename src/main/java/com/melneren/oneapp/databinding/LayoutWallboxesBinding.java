/*
 * Declares twenty view references of the wallboxes layout as public final fields. They include
 * text views, list and action buttons, images, a divider, a LinearLayout button container and a
 * ViewPager2 pager. There is also a bindable IWallboxesVM field. The single constructor forwards
 * the binding component, root and local field count to ViewDataBinding, then stores each view in
 * the field of the same name.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melneren.oneapp.ui.privorio.IWallboxesVM;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OARemoteActionButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

/**
 * Holds references to every view of the privorio layout for callers; all are non-null and set once
 * in the constructor, and nothing is bound here.
 */
public abstract class LayoutWallboxesBinding extends ViewDataBinding {
  @NonNull
  public final OATextView headerText;

  @NonNull
  public final OALargeListButton primaryButton;

  @NonNull
  public final OAImageView icon;

  @NonNull
  public final OATextView subtitleText;

  @NonNull
  public final OASmallListButton secondaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final OATextView captionText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final OAImageView statusIcon;

  @NonNull
  public final OALargeListButton addButton;

  @NonNull
  public final OASmallListButton cancelButton;

  @NonNull
  public final OALargeListButton confirmButton;

  @NonNull
  public final OATextView priceText;

  @NonNull
  public final OARemoteActionButton remoteActionButton;

  @NonNull
  public final OATextView labelText;

  @NonNull
  public final OATextView valueText;

  @NonNull
  public final OATextView unitText;

  @NonNull
  public final OALargeListButton leftButton;

  @NonNull
  public final OALargeListButton rightButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * This class declares no setter for this field and never reads it.
   */
  @Bindable
  protected IWallboxesVM mViewModel;

  /**
   * The parameters follow the field order one for one. Several share a type (seven OATextView,
   * five OALargeListButton, two OASmallListButton and two OAImageView), so a caller that swaps two
   * of the same type still compiles but fills the wrong fields.
   */
  protected LayoutWallboxesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OATextView headerText, OALargeListButton primaryButton, OAImageView icon,
      OATextView subtitleText, OASmallListButton secondaryButton, View divider,
      OATextView captionText, LinearLayout buttonContainer, OAImageView statusIcon,
      OALargeListButton addButton, OASmallListButton cancelButton, OALargeListButton confirmButton,
      OATextView priceText, OARemoteActionButton remoteActionButton, OATextView labelText,
      OATextView valueText, OATextView unitText, OALargeListButton leftButton,
      OALargeListButton rightButton, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.captionText = captionText;
    this.buttonContainer = buttonContainer;
    this.statusIcon = statusIcon;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.priceText = priceText;
    this.remoteActionButton = remoteActionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.pager = pager;
  }
}
