/*
 * Holds final references to seventeen views of a card layout: the card, a statistics grid, score
 * text and progress, a shimmer, titles, a map area with a static map, an empty-state image and
 * description, two tab buttons and spacing views. It also holds a bindable TripMapView. The
 * constructor only stores the views handed in by ItemTallaTraCardBindingImpl, which resolves them
 * from the inflated layout and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.viewModel.TripMapView;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.maps.OAStaticMapView;
import oneapp.design.widgets.progress.OACircleProgress;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemTallaTraCardBinding extends ViewDataBinding {

  @NonNull
  public final View buttonsSeparator;

  @NonNull
  public final OACardView cardView;

  @NonNull
  public final OATallaTraStatisticsGrid statisticsGrid;

  @NonNull
  public final OATextView driverScore;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final OACircleProgress scoreProgress;

  @NonNull
  public final OACardShimmer shimmer;

  @NonNull
  public final OATextView tripSummaryTitle;

  @NonNull
  public final OATextView titleText;

  @NonNull
  public final View guideline;

  @NonNull
  public final RelativeLayout mapviewRelative;

  @NonNull
  public final OAImageView noTripsImage;

  @NonNull
  public final OATextView noDataDescription;

  @NonNull
  public final OACardButton overviewTabButton;

  @NonNull
  public final OAStaticMapView mapView;

  @NonNull
  public final OATextView timePeriod;

  @NonNull
  public final OACardButton tripsTabButton;

  /**
   * Assigned by the subclass's setViewModel; the subclass reads the map state from it to fill
   * mapView.
   */
  @Bindable
  protected TripMapView mViewModel;

  /**
   * Receives the views already cast to their types; the parameter order must match the order the
   * subclass passes its bindings entries, because several parameters share a type (OATextView,
   * OACardButton, View) and a swap would compile but wire the wrong view.
   */
  protected ItemTallaTraCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonsSeparator, OACardView cardView, OATallaTraStatisticsGrid statisticsGrid,
      OATextView driverScore, FrameLayout scoreLayout, OACircleProgress scoreProgress,
      OACardShimmer shimmer, OATextView tripSummaryTitle, OATextView titleText, View guideline,
      RelativeLayout mapviewRelative, OAImageView noTripsImage, OATextView noDataDescription,
      OACardButton overviewTabButton, OAStaticMapView mapView, OATextView timePeriod,
      OACardButton tripsTabButton) {
    // _localFieldCount sets how many observable slots the subclass may register;
    // ItemTallaTraCardBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsSeparator = buttonsSeparator;
    this.cardView = cardView;
    this.statisticsGrid = statisticsGrid;
    this.driverScore = driverScore;
    this.scoreLayout = scoreLayout;
    this.scoreProgress = scoreProgress;
    this.shimmer = shimmer;
    this.tripSummaryTitle = tripSummaryTitle;
    this.titleText = titleText;
    this.guideline = guideline;
    this.mapviewRelative = mapviewRelative;
    this.noTripsImage = noTripsImage;
    this.noDataDescription = noDataDescription;
    this.overviewTabButton = overviewTabButton;
    this.mapView = mapView;
    this.timePeriod = timePeriod;
    this.tripsTabButton = tripsTabButton;
  }

  public abstract void setViewModel(@Nullable TripMapView viewModel);
}
