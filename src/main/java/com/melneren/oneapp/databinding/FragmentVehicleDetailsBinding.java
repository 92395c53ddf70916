/*
 * Gives a fragment typed access to the views of the vehicle details layout and to the
 * VehicleSwitcherViewModel bound to it. A caller builds the binding through one of the static
 * inflate methods, which both inflate LayoutIds.fragment_vehicle_details. The view references come
 * in through the constructor and stay fixed for the binding's lifetime. The view model is the only
 * part that changes: getViewModel reads it, and only the abstract setViewModel replaces it, with
 * rebinding left to the concrete subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.views.OAStateView;

import app.resources.LayoutIds;

/**
 * Abstract because a concrete subclass holds the code that copies view model values into these
 * views; this class only fixes the set of fields and the inflate entry points.
 */
public abstract class FragmentVehicleDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so it can be used right after inflation without
   * a lookup or null check.
   */
  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final OASmallListButton primaryButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final OATextView titleText;

  @NonNull
  public final OASmallListButton secondaryButton;

  @NonNull
  public final OASmallListButton tertiaryButton;

  @NonNull
  public final OASmallListButton quaternaryButton;

  @NonNull
  public final OASmallListButton quinaryButton;

  @NonNull
  public final OATextView subtitleText;

  @NonNull
  public final OASmallListButton senaryButton;

  @NonNull
  public final OASmallListButton septenaryButton;

  @NonNull
  public final OATextView detailText;

  @NonNull
  public final OASmallListButton octonaryButton;

  @NonNull
  public final OALargeListButton largePrimaryButton;

  @NonNull
  public final OASmallListButton nonaryButton;

  @NonNull
  public final OASmallListButton denaryButton;

  @NonNull
  public final OASmallListButton undenaryButton;

  @NonNull
  public final OASmallListButton duodenaryButton;

  @NonNull
  public final OASmallListButton tredenaryButton;

  @NonNull
  public final OASmallListButton quattuordenaryButton;

  @NonNull
  public final OASmallListButton quindenaryButton;

  @NonNull
  public final OALargeListButton largeSecondaryButton;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final MergeTessLayoutBinding tessLayout;

  @NonNull
  public final OALargeListButton largeTertiaryButton;

  @NonNull
  public final OASmallListButton sexdenaryButton;

  @NonNull
  public final OASmallListButton septendenaryButton;

  @NonNull
  public final OASmallListButton octodenaryButton;

  @NonNull
  public final OATextView statusText;

  @NonNull
  public final OAStateView stateView;

  @NonNull
  public final OATextView footerText;

  /**
   * Null until a view model is set; getViewModel hands this field back unchanged.
   */
  @Bindable
  protected VehicleSwitcherViewModel mViewModel;

  /**
   * Only stores the views it is given, in parameter order, and does no lookup itself, so each
   * argument must already be the matching view from the inflated layout. _localFieldCount goes to
   * the base class, which sizes its table of observed fields from it.
   */
  protected FragmentVehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAButtonContainer buttonContainer, OASmallListButton primaryButton, ViewPager2 viewPager,
      OATextView titleText, OASmallListButton secondaryButton, OASmallListButton tertiaryButton,
      OASmallListButton quaternaryButton, OASmallListButton quinaryButton, OATextView subtitleText,
      OASmallListButton senaryButton, OASmallListButton septenaryButton, OATextView detailText,
      OASmallListButton octonaryButton, OALargeListButton largePrimaryButton,
      OASmallListButton nonaryButton, OASmallListButton denaryButton,
      OASmallListButton undenaryButton, OASmallListButton duodenaryButton,
      OASmallListButton tredenaryButton, OASmallListButton quattuordenaryButton,
      OASmallListButton quindenaryButton, OALargeListButton largeSecondaryButton,
      MergeTessLayoutBinding tessLayout, OALargeListButton largeTertiaryButton,
      OASmallListButton sexdenaryButton, OASmallListButton septendenaryButton,
      OASmallListButton octodenaryButton, OATextView statusText, OAStateView stateView,
      OATextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.primaryButton = primaryButton;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.quinaryButton = quinaryButton;
    this.subtitleText = subtitleText;
    this.senaryButton = senaryButton;
    this.septenaryButton = septenaryButton;
    this.detailText = detailText;
    this.octonaryButton = octonaryButton;
    this.largePrimaryButton = largePrimaryButton;
    this.nonaryButton = nonaryButton;
    this.denaryButton = denaryButton;
    this.undenaryButton = undenaryButton;
    this.duodenaryButton = duodenaryButton;
    this.tredenaryButton = tredenaryButton;
    this.quattuordenaryButton = quattuordenaryButton;
    this.quindenaryButton = quindenaryButton;
    this.largeSecondaryButton = largeSecondaryButton;
    this.tessLayout = tessLayout;
    this.largeTertiaryButton = largeTertiaryButton;
    this.sexdenaryButton = sexdenaryButton;
    this.septendenaryButton = septendenaryButton;
    this.octodenaryButton = octodenaryButton;
    this.statusText = statusText;
    this.stateView = stateView;
    this.footerText = footerText;
  }

  /**
   * The usual entry point, which passes the library's default binding component so callers need
   * not supply one. With attachToRoot true the inflated layout is added to root; otherwise root
   * only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component, which is passed through unchanged to
   * inflateInternal together with the fixed layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleDetailsBinding>inflateInternal(inflater, LayoutIds.fragment_vehicle_details, root, attachToRoot, component);
  }

  /**
   * Returns null until a view model has been set, and again after setViewModel(null).
   */
  @Nullable
  public VehicleSwitcherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null, which leaves the views without a view model; the concrete subclass decides how
   * the value is stored and when the views refresh.
   */
  public abstract void setViewModel(@Nullable VehicleSwitcherViewModel viewModel);
}
