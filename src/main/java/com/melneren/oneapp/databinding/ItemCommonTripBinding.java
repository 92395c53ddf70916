/*
 * Abstract binding for a trip card item. It exposes the card's child views as final fields, each
 * set once in the constructor. It also holds the TripItemViewState that the concrete subclass
 * reads when it pushes values into those views. Callers hand the state over through setViewModel,
 * and the subclass then decides which views to refresh.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripItemViewState;

import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.maps.OAStaticMapView;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemCommonTripBinding extends ViewDataBinding {
    @NonNull
    public final OACardView cardView;
    @NonNull
    public final View cardTapArea;
    @NonNull
    public final OATallaTraStatisticsGrid statisticsGrid;
    @NonNull
    public final OATextView titleText;
    @NonNull
    public final OATextView subtitleText;
    @NonNull
    public final RelativeLayout mapContainer;
    @NonNull
    public final OAImageView thumbnailImage;
    @NonNull
    public final Space spacer;
    @NonNull
    public final OAStaticMapView mapView;
    @NonNull
    public final OATextView summaryText;
    /**
     * Bindable state that the subclass reads on each binding pass. It may be null, in which case
     * the subclass falls back to default values for every view.
     */
    @Bindable
    protected TripItemViewState mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass can watch. The view arguments
     * arrive already cast from the slots of the mapped layout.
     */
    protected ItemCommonTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OACardView cardView, View cardTapArea, OATallaTraStatisticsGrid statisticsGrid,
        OATextView titleText, OATextView subtitleText, RelativeLayout mapContainer,
        OAImageView thumbnailImage, Space spacer, OAStaticMapView mapView,
        OATextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardTapArea = cardTapArea;
        this.statisticsGrid = statisticsGrid;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mapContainer = mapContainer;
        this.thumbnailImage = thumbnailImage;
        this.spacer = spacer;
        this.mapView = mapView;
        this.summaryText = summaryText;
    }

    public abstract void setViewModel(@Nullable TripItemViewState viewModel);

}
