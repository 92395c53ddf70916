/*
 * Declares a view binding for an unlock-station card. It exposes the root card, the shimmer, the
 * title and description texts and the view-all button as public fields, and has no bindable
 * variables, so nothing here is filled from data.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemUnlockStationCardBinding extends ViewDataBinding {
  @NonNull
  public final OATextView descriptionText;

  @NonNull
  public final OACardButton viewAllButton;

  @NonNull
  public final OACardView rootCard;

  @NonNull
  public final OACardShimmer shimmer;

  @NonNull
  public final OATextView titleText;

  /**
   * The arguments arrive in the order in which the implementation passes its mapped view slots, so
   * the parameter order must match that call.
   */
  protected ItemUnlockStationCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OATextView descriptionText, OACardButton viewAllButton,
      OACardView rootCard, OACardShimmer shimmer, OATextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.viewAllButton = viewAllButton;
    this.rootCard = rootCard;
    this.shimmer = shimmer;
    this.titleText = titleText;
  }
}
