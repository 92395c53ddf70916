/*
 * Abstract data-binding base for a card layout that holds typed references to the card, its
 * shimmer placeholder, a title, a button, and three parallel rows (home, work and favourites),
 * each with a container, a circle progress, an icon and a text. Subclasses locate the views and
 * hand them to the constructor, after which the references never change. The base declares no
 * bindable variables of its own.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.progress.OACircleProgress;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

public abstract class AlbeLioCardBinding extends ViewDataBinding {
  @NonNull
  public final OACardButton cardBtn;

  /**
   * Unlike the three saved-place rows, this container has no progress, icon or text field paired
   * with it.
   */
  @NonNull
  public final LinearLayoutCompat currentLocationItemRl;

  @NonNull
  public final LinearLayoutCompat layoutFavFl;

  @NonNull
  public final LinearLayoutCompat layoutHomeFl;

  @NonNull
  public final LinearLayoutCompat layoutWorkFl;

  @NonNull
  public final OACardView albeLioCardView;

  @NonNull
  public final OACardShimmer albeLioShimmer;

  @NonNull
  public final OATextView servicesTitleTv;

  @NonNull
  public final OACircleProgress saveFavCircleprogress;

  @NonNull
  public final OAImageView saveFavIv;

  @NonNull
  public final OATextView saveFavTxt;

  @NonNull
  public final OACircleProgress saveHomeCircleprogress;

  @NonNull
  public final OAImageView saveHomeIv;

  @NonNull
  public final OATextView saveHomeTxt;

  @NonNull
  public final OACircleProgress saveWorkCircleprogress;

  @NonNull
  public final OAImageView saveWorkIv;

  @NonNull
  public final OATextView saveWorkTxt;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores each
   * view in its same-named final field. The argument order must match what the subclass passes:
   * neighbouring parameters often share a type, so a swap would still compile and bind the wrong
   * view.
   */
  protected AlbeLioCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OACardButton cardBtn, LinearLayoutCompat currentLocationItemRl,
      LinearLayoutCompat layoutFavFl, LinearLayoutCompat layoutHomeFl,
      LinearLayoutCompat layoutWorkFl, OACardView albeLioCardView,
      OACardShimmer albeLioShimmer, OATextView servicesTitleTv,
      OACircleProgress saveFavCircleprogress, OAImageView saveFavIv, OATextView saveFavTxt,
      OACircleProgress saveHomeCircleprogress, OAImageView saveHomeIv, OATextView saveHomeTxt,
      OACircleProgress saveWorkCircleprogress, OAImageView saveWorkIv, OATextView saveWorkTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBtn = cardBtn;
    this.currentLocationItemRl = currentLocationItemRl;
    this.layoutFavFl = layoutFavFl;
    this.layoutHomeFl = layoutHomeFl;
    this.layoutWorkFl = layoutWorkFl;
    this.albeLioCardView = albeLioCardView;
    this.albeLioShimmer = albeLioShimmer;
    this.servicesTitleTv = servicesTitleTv;
    this.saveFavCircleprogress = saveFavCircleprogress;
    this.saveFavIv = saveFavIv;
    this.saveFavTxt = saveFavTxt;
    this.saveHomeCircleprogress = saveHomeCircleprogress;
    this.saveHomeIv = saveHomeIv;
    this.saveHomeTxt = saveHomeTxt;
    this.saveWorkCircleprogress = saveWorkCircleprogress;
    this.saveWorkIv = saveWorkIv;
    this.saveWorkTxt = saveWorkTxt;
  }
}
