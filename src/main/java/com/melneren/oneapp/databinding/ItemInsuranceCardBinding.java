/*
 * Declares the view holder for an insurance card item: fourteen view fields fixed at construction
 * and one bindable TripMapHost variable. A subclass receives the views, already found in an
 * inflated layout, through the constructor and implements setViewModel to record the variable and
 * schedule a rebind. The fields are final and non-null, so each is set once, in the constructor,
 * before any binding runs.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.insurance.ui.ubi.TripMapHost;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.maps.OAStaticMapView;
import oneapp.design.widgets.progress.OACircleProgress;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemInsuranceCardBinding extends ViewDataBinding {
  @NonNull
  public final OACardView cardView;

  @NonNull
  public final OATextView titleText;

  @NonNull
  public final View guideline;

  @NonNull
  public final OAImageView insuranceImage;

  @NonNull
  public final OACardView imageCardView;

  @NonNull
  public final OACardShimmer shimmer;

  @NonNull
  public final OATextView noDataText;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final OACircleProgress scoreProgress;

  @NonNull
  public final OATextView scoreText;

  /**
   * The only view whose content follows the model; the implementation feeds it the model's
   * observable state on each rebind.
   */
  @NonNull
  public final OAStaticMapView mapView;

  @NonNull
  public final OATextView subtitleText;

  @NonNull
  public final OATextView timePeriodText;

  /**
   * Its label is set on a full rebind, from a string resource id rather than from the model.
   */
  @NonNull
  public final OACardButton actionButton;

  @Bindable
  protected TripMapHost viewModel;

  /**
   * _localFieldCount is the number of observable listener slots the subclass will register; the
   * implementation passes 1, for the single state field.
   */
  protected ItemInsuranceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OACardView cardView, OATextView titleText, View guideline, OAImageView insuranceImage,
      OACardView imageCardView, OACardShimmer shimmer, OATextView noDataText,
      FrameLayout scoreLayout, OACircleProgress scoreProgress, OATextView scoreText,
      OAStaticMapView mapView, OATextView subtitleText, OATextView timePeriodText,
      OACardButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.guideline = guideline;
    this.insuranceImage = insuranceImage;
    this.imageCardView = imageCardView;
    this.shimmer = shimmer;
    this.noDataText = noDataText;
    this.scoreLayout = scoreLayout;
    this.scoreProgress = scoreProgress;
    this.scoreText = scoreText;
    this.mapView = mapView;
    this.subtitleText = subtitleText;
    this.timePeriodText = timePeriodText;
    this.actionButton = actionButton;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change on
   * the next executeBindings pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable TripMapHost viewModel);
}
