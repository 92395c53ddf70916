/*
 * Binds a TripMapView to the card layout: its observable map state is pushed into the static map
 * view, and four fixed string resources fill the trip-summary title, the no-data description and
 * the two tab buttons. Views that take no data are still located through sViewsWithIds, so the
 * base class can expose them as fields. Dirty bits are 0x1 for the map state observable, 0x2 for
 * the view model and 0x4 for a full rebind. Setters and change callbacks set them under the lock,
 * and executeBindings consumes them.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.viewModel.TripMapView;

import app.binding2.StaticMapBindings;
import app.binding4.TextBindingAdapters;
import app.resources.BR2;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;
import app.staticmap.StaticMapState;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.maps.OAStaticMapView;
import oneapp.design.widgets.progress.OACircleProgress;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;

public class ItemTallaTraCardBindingImpl extends ItemTallaTraCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.driving_analytics_shimmer, 6);
        sViewsWithIds.put(ViewIds.driving_analytics_title_txt, 7);
        sViewsWithIds.put(ViewIds.driving_analytics_score_layout, 8);
        sViewsWithIds.put(ViewIds.driving_analytics_score_progress, 9);
        sViewsWithIds.put(ViewIds.driver_score, 10);
        sViewsWithIds.put(ViewIds.time_period, 11);
        sViewsWithIds.put(ViewIds.mapview_relative, 12);
        sViewsWithIds.put(ViewIds.no_trips_image, 13);
        sViewsWithIds.put(ViewIds.da_data_layout, 14);
        sViewsWithIds.put(ViewIds.buttons_separator, 15);
        sViewsWithIds.put(ViewIds.guideline_score_component, 16);
    }

    public ItemTallaTraCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the six bound views plus the eleven listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemTallaTraCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for the map state field.
        super(bindingComponent, root, 1
            , (View) bindings[15]
            , (OACardView) bindings[0]
            , (OATallaTraStatisticsGrid) bindings[14]
            , (OATextView) bindings[10]
            , (FrameLayout) bindings[8]
            , (OACircleProgress) bindings[9]
            , (OACardShimmer) bindings[6]
            , (OATextView) bindings[1]
            , (OATextView) bindings[7]
            , (View) bindings[16]
            , (RelativeLayout) bindings[12]
            , (OAImageView) bindings[13]
            , (OATextView) bindings[3]
            , (OACardButton) bindings[4]
            , (OAStaticMapView) bindings[2]
            , (OATextView) bindings[11]
            , (OACardButton) bindings[5]
            );
        this.cardView.setTag(null);
        this.tripSummaryTitle.setTag(null);
        this.noDataDescription.setTag(null);
        this.overviewTabButton.setTag(null);
        this.mapView.setTag(null);
        this.tripsTabButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4; both masks 0x7 and 0x4 match it, so
                // the map state and the fixed strings are all applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable is identified by BR2.item rather than a viewModel id, and
        // setViewModel notifies that same id.
        if (BR2.item == variableId) {
            setViewModel((TripMapView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TripMapView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-runs only the map-state section; the fixed strings are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapState((ObservableField<StaticMapState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapState(ObservableField<StaticMapState> ViewModelMapState, int fieldId) {
        // Only a whole-object change of the map state field sets bit 0x1; other property ids
        // return false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<StaticMapState> viewModelMapState = null;
        StaticMapState viewModelMapStateGet = null;
        int drivepulseoverviewtab = 0;
        int drivepulsetripstab = 0;
        int drivepulsetripsummarytitle = 0;
        int drivepulsenodatadescription = 0;
        TripMapView viewModel = mViewModel;

        // Any of the three bits re-reads the state. Re-registering slot 0 follows a replaced view
        // model to its new observable, and a null view model registers nothing and passes null to
        // bindStaticMapState.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMapState()
                    viewModelMapState = viewModel.getState();
                }
                updateRegistration(0, viewModelMapState);

                if (viewModelMapState != null) {
                    // read viewModel.getMapState().get()
                    viewModelMapStateGet = viewModelMapState.get();
                }
        }
        // The string ids are constants, so they are applied only on a full rebind (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            drivepulseoverviewtab = StringResourceIds.drivepulse_overview_tab;
            drivepulsetripstab = StringResourceIds.drivepulse_trips_tab;
            drivepulsetripsummarytitle = StringResourceIds.drivepulse_trip_summary_title;
            drivepulsenodatadescription = StringResourceIds.drivepulse_no_data_description;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindingAdapters.setTextViewText(this.tripSummaryTitle, drivepulsetripsummarytitle);
            TextBindingAdapters.setTextViewText(this.noDataDescription, drivepulsenodatadescription);
            // setText on the tab buttons takes the resource id boxed as an Integer.
            this.overviewTabButton.setText(Integer.valueOf(drivepulseoverviewtab));
            this.tripsTabButton.setText(Integer.valueOf(drivepulsetripstab));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a map state change sets 0x1; 0x1 & 0x7 is nonzero, so the new
            // StaticMapState reaches mapView while the 0x4 text block is skipped.
            StaticMapBindings.bindStaticMapState(this.mapView, viewModelMapStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
