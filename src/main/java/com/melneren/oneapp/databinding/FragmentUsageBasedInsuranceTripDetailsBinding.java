/*
 * Abstract binding for the usage-based insurance trip details screen. It holds the included map
 * view binding and the trip list recycler, along with three bindable state slots that subclasses
 * fill through the three abstract setters.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.insurance.ui.ubi.details.BottomSheetContract;
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripMapContract;
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripContract;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentUsageBasedInsuranceTripDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutMapViewBinding mapView;
    @NonNull
    public final UniversalRecycler tripList;
    /**
     * The three bindable fields each hold a different contract type.
     */
    @Bindable
    protected UsageBasedInsuranceTripContract mapState;
    @Bindable
    protected UsageBasedInsuranceTripMapContract summaryState;
    @Bindable
    protected BottomSheetContract detailsState;

    protected FragmentUsageBasedInsuranceTripDetailsBinding(Object _bindingComponent, View _root,
                                                            int _localFieldCount, LayoutMapViewBinding mapView, UniversalRecycler tripList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.tripList = tripList;
    }

    /**
     * Each setter's parameter type matches one field: BottomSheetContract matches detailsState,
     * UsageBasedInsuranceTripMapContract matches summaryState, and UsageBasedInsuranceTripContract
     * matches mapState.
     */
    public abstract void setMapViewModel(@Nullable BottomSheetContract mapViewModel);

    public abstract void setSummaryViewModel(@Nullable UsageBasedInsuranceTripMapContract summaryViewModel);

    public abstract void setDetailsViewModel(@Nullable UsageBasedInsuranceTripContract detailsViewModel);

}
