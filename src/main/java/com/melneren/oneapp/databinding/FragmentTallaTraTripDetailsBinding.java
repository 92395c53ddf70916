/*
 * Declares the trip details screen's binding: four bindable view-model references, three included
 * bindings (map, behavior buttons, behavior details) and a UniversalRecycler, all fixed at
 * construction. The four setters are abstract, so storing a view model and triggering a rebind are
 * left to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM;
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraTripDetailMapVM;
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsBottomSheetHost;
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsContract;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentTallaTraTripDetailsBinding extends ViewDataBinding {
    @Bindable
    protected ITallaTraBehaviorDetailVM mDetailsViewModel;
    @Bindable
    protected TripDetailsContract mSummaryViewModel;
    @Bindable
    protected TripDetailsBottomSheetHost mBehaviorViewModel;
    @Bindable
    protected ITallaTraTripDetailMapVM mMapViewModel;
    @NonNull
    public final ItemTallaTraBehaviorButtonsBinding behaviorButtonsLayout;
    @NonNull
    public final ItemTallaTraBehaviorDetailsBinding behaviorDetailsLayout;
    @NonNull
    public final LayoutMapViewBinding mapLayout;
    @NonNull
    public final UniversalRecycler recycler;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
     * the included bindings and the recycler are stored exactly as passed.
     */
    protected FragmentTallaTraTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutMapViewBinding mapLayout, ItemTallaTraBehaviorButtonsBinding behaviorButtonsLayout,
        ItemTallaTraBehaviorDetailsBinding behaviorDetailsLayout, UniversalRecycler recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.behaviorButtonsLayout = behaviorButtonsLayout;
        this.behaviorDetailsLayout = behaviorDetailsLayout;
        this.mapLayout = mapLayout;
        this.recycler = recycler;
    }
    public abstract void setDetailsViewModel(@Nullable ITallaTraBehaviorDetailVM DetailsViewModel);
    public abstract void setSummaryViewModel(@Nullable TripDetailsContract SummaryViewModel);
    public abstract void setBehaviorViewModel(@Nullable TripDetailsBottomSheetHost BehaviorViewModel);
    public abstract void setMapViewModel(@Nullable ITallaTraTripDetailMapVM MapViewModel);
}
