/*
 * Declares the remove-vehicle binding: thirteen view references, four of which are nested
 * ItemBulletTextBinding instances for the repeated bullet rows, plus a @Bindable mViewModel that
 * getViewModel returns and implementing classes set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.ui.garage.unlink.RemoveVehicleViewModel;
import com.melneren.oneapp.ui.widget.AddressView;

/**
 * Base binding for the remove-vehicle screen: toolbar, vehicle image, texts, the four bullet
 * rows, the billing address form and the remove button. viewModel may be null.
 */
public abstract class ActivityRemoveVehicleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView driverScoreOptOutScrollView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing the
   * group's visibility changes several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AddressView address;

  @NonNull
  public final MaterialButton removeButton;

  /**
   * The bullets are bindings rather than views. Reach each row's views through the nested
   * binding's fields or its getRoot().
   */
  @NonNull
  public final ItemBulletTextBinding firstBullet;

  @NonNull
  public final ItemBulletTextBinding secondBullet;

  @NonNull
  public final ItemBulletTextBinding thirdBullet;

  @NonNull
  public final ItemBulletTextBinding fourthBullet;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected RemoveVehicleViewModel mViewModel;

  /**
   * The four ItemBulletTextBinding arguments share a type, so first through fourth are fixed only
   * by their position.
   */
  protected ActivityRemoveVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, NestedScrollView driverScoreOptOutScrollView, ImageView image,
      TextView titleText, Group group, AddressView address, MaterialButton removeButton,
      ItemBulletTextBinding firstBullet, ItemBulletTextBinding secondBullet,
      ItemBulletTextBinding thirdBullet, ItemBulletTextBinding fourthBullet, TextView bodyText,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.driverScoreOptOutScrollView = driverScoreOptOutScrollView;
    this.image = image;
    this.titleText = titleText;
    this.group = group;
    this.address = address;
    this.removeButton = removeButton;
    this.firstBullet = firstBullet;
    this.secondBullet = secondBullet;
    this.thirdBullet = thirdBullet;
    this.fourthBullet = fourthBullet;
    this.bodyText = bodyText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RemoveVehicleViewModel viewModel);

  @Nullable
  public RemoveVehicleViewModel getViewModel() {
    // Null before setViewModel is first called, or after it is called with null.
    return mViewModel;
  }
}
