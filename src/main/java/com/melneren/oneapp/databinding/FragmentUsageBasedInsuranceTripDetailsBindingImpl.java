/*
 * Binds the usage-based insurance trip details screen: a coordinator root holding an included map
 * layout, a trip list and a scrollable bottom sheet. Two view-model variables arrive through
 * setMapViewModel and setDetailsViewModel. Each one sets a dirty bit and requests a rebind.
 * Observable fields read from them are registered in slots 0–2, so their later changes set more
 * bits through onFieldChange. executeBindings takes and clears the bits, then tests them against
 * masks so it rereads and reapplies only the affected values, and finally runs the included map
 * binding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.BottomSheetBindings;
import app.binding2.RecyclerViewBindings;
import app.bottomsheet.controller.BottomSheetController;
import app.bottomsheet.controller.BottomSheetDataListener;
import resources.BR;
import app.resources.LayoutIds;
import app.result.DataAdapter;

import bottomSheet.BottomSheetMeasuredInfo;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper;
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripContract;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentUsageBasedInsuranceTripDetailsBindingImpl extends FragmentUsageBasedInsuranceTripDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The view at binding index 0 contains the include. Its binding is stored at index 4 of
        // the five-slot bindings array, which the constructor casts to LayoutMapViewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_map_view"},
            new int[] {4},
            new int[] {LayoutIds.layout_map_view});
        // No views are found by id alone, so every entry of the bindings array comes from a tagged
        // view or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.bottomsheets.OABottomSheetScrollableContainer scrollableContainer;
    @NonNull
    private final oneapp.design.widgets.bottomsheets.OABottomSheetView bottomSheet;
    // listeners
    private DetailsListenerImpl listener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll at once replaces it with
     * 0x80, the full-rebind bit that every mask in executeBindings contains. It is only touched
     * under synchronized(this), because setters and change callbacks write it while
     * executeBindings reads and clears it.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): adapter field of mapState
        flag 1 (0x2L): draggable state
        flag 2 (0x4L): bottomSheetState
        flag 3 (0x8L): mapView
        flag 4 (0x10L): mapViewModel
        flag 5 (0x20L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public FragmentUsageBasedInsuranceTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array as follows: index 0 is the
        // root, 1 the scrollable container, 2 the bottom sheet, 3 the trip list and 4 the included
        // map binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUsageBasedInsuranceTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observable slots, local field ids 0–3, one for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (com.melneren.oneapp.databinding.LayoutMapViewBinding) bindings[4]
            , (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[3]
            );
        // Links the included map binding to this one, so a rebind it requests is routed here and
        // run through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mapView);
        // mapBindings used these tags to find each view; they are cleared once the views are
        // captured.
        this.tripList.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollableContainer = (oneapp.design.widgets.bottomsheets.OABottomSheetScrollableContainer) bindings[1];
        this.scrollableContainer.setTag(null);
        this.bottomSheet = (oneapp.design.widgets.bottomsheets.OABottomSheetView) bindings[2];
        this.bottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR'd. Earlier pending bits need not be kept,
                // because 0x80 matches every mask and forces everything to be reapplied.
                mDirtyFlags = 0x80L;
        }
        // The included map layout is invalidated too, so its work shows in hasPendingBindings and
        // runs in the final executeBindingsOn.
        mapView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included map binding also counts, even when this binding's own bits
        // are all clear.
        if (mapView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mapViewModel == variableId) {
            setMapViewModel((com.melneren.oneapp.ui.insurance.ui.ubi.details.BottomSheetContract) variable);
        }
        else if (BR.viewModel == variableId) {
            setDetailsViewModel((com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripContract) variable);
        }
        else if (BR.summaryViewModel == variableId) {
            setSummaryViewModel((com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripMapContract) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapViewModel(@Nullable com.melneren.oneapp.ui.insurance.ui.ubi.details.BottomSheetContract MapViewModel) {
        // The mapViewModel variable is stored in detailsState, which executeBindings reads as the
        // BottomSheetController for the bottom sheet. Bit 0x10 is part of masks 0x92, 0x90 and
        // 0x94, so all three bottom-sheet bindings refresh.
        this.detailsState = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mapViewModel);
        super.requestRebind();
    }
    @Override
    public void setDetailsViewModel(@Nullable com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripContract DetailsViewModel) {
        // The viewModel variable is stored in mapState, the source of the trip list adapter. Bit
        // 0x20 matches only mask 0xa1, so only the list is rebound.
        this.mapState = DetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSummaryViewModel(@Nullable com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripMapContract SummaryViewModel) {
        this.summaryState = SummaryViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is also passed on to the included map binding.
        mapView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered through updateRegistration changes. The slot id
        // picks the handler, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
                case 0 :
                    return onChangeOverviewState(((ObservableFieldKt<DataAdapter<CommonItemWrapper>>) object), fieldId);
                case 1 :
                    return onChangeScrollable(((androidx.databinding.ObservableBoolean) object), fieldId);
                case 2 :
                    return onChangeBottomSheetState(((oneapp.utils.bases.binding.ObservableFieldNullSafeKt<oneapp.design.widgets.bottomsheets.BottomSheetState>) object), fieldId);
                case 3 :
                    return onChangeMapView(((com.melneren.oneapp.databinding.LayoutMapViewBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeOverviewState(ObservableFieldKt<DataAdapter<CommonItemWrapper>> ObservableOverviewState, int bindingFieldId) {
        // Only a whole-field change (BR._all) sets the list bit 0x1. Any other field id returns
        // false, so no rebind is scheduled.
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollable(androidx.databinding.ObservableBoolean Observablescrollable, int bindingFieldId) {
        // Bit 0x2 matches only mask 0x92, so a draggable-state change reapplies nothing but
        // setDraggable.
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetState(oneapp.utils.bases.binding.ObservableFieldNullSafeKt<oneapp.design.widgets.bottomsheets.BottomSheetState> ObservableBottomSheetState, int bindingFieldId) {
        // Bit 0x4 matches only mask 0x94, which covers the behavior-state binding.
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapView(com.melneren.oneapp.databinding.LayoutMapViewBinding MapView, int bindingFieldId) {
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // the bind therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetDataListener detailsStateDataListener = null;
        BottomSheetController detailsState = this.detailsState;
        androidx.databinding.ObservableBoolean detailsStateDraggableState = null;
        oneapp.design.widgets.bottomsheets.BottomSheetState detailsStateBottomSheetStateGet = null;
        oneapp.utils.bases.binding.ObservableFieldNullSafeKt<oneapp.design.widgets.bottomsheets.BottomSheetState> detailsStateBottomSheetState = null;
        UsageBasedInsuranceTripContract mapState = this.mapState;
        boolean detailsStateDraggableStateGet = false;
        DetailsListenerImpl detailsStateDataListenerImpl = null;
        ObservableFieldKt<DataAdapter<CommonItemWrapper>> mapStateOverviewState = null;
        DataAdapter<CommonItemWrapper> mapStateOverviewStateGet = null;

        // 0x96 is the union of the three bottom-sheet masks, so the controller is not read at all
        // when only list bits are dirty.
        if ((dirtyFlags & 0x96L) != 0) {


            // Example: a draggable change sets only 0x2. 0x2 & 0x92 is nonzero, while 0x2 & 0x90
            // and 0x2 & 0x94 are zero, so only this branch and setDraggable run.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (detailsState != null) {
                        // read detailsState.draggableState
                        detailsStateDraggableState = detailsState.getDraggableState();
                    }
                    // Points slot 1 at the current observable, or stops watching when it is null,
                    // so a replaced controller's flag no longer triggers rebinds.
                    updateRegistration(1, detailsStateDraggableState);


                    // With no controller or no flag, the draggable value stays false.
                    if (detailsStateDraggableState != null) {
                        // read detailsState.draggableState.get()
                        detailsStateDraggableStateGet = detailsStateDraggableState.get();
                    }
            }
            if ((dirtyFlags & 0x90L) != 0) {

                    if (detailsState != null) {
                        // read detailsState.dataListener
                        detailsStateDataListener = detailsState.getDataListener();
                    }


                    // The wrapper is only set up when the controller supplies a listener;
                    // otherwise bindOffsetChangeCallback receives null.
                    if (detailsStateDataListener != null) {
                        // the listener wrapper is created once and reused
                            detailsStateDataListenerImpl = 
                            ((listener == null) ? (listener = new DetailsListenerImpl()) : listener)


                            .setDelegate(detailsStateDataListener);
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (detailsState != null) {
                        // read detailsState.bottomSheetState
                        detailsStateBottomSheetState = detailsState.getBottomSheetState();
                    }
                    // Slot 2 follows the current controller's bottom sheet state field in the same
                    // way.
                    updateRegistration(2, detailsStateBottomSheetState);


                    // With no controller or no field, bindBehaviorState receives a null state.
                    if (detailsStateBottomSheetState != null) {
                        // read detailsState.bottomSheetState.get()
                        detailsStateBottomSheetStateGet = detailsStateBottomSheetState.get();
                    }
            }
        }
        // 0xa1 combines the full rebind (0x80), a new viewModel (0x20) and a change of its adapter
        // field (0x1).
        if ((dirtyFlags & 0xa1L) != 0) {



                if (mapState != null) {
                    mapStateOverviewState = mapState.getAdapterField();
                }
                updateRegistration(0, mapStateOverviewState);


                if (mapStateOverviewState != null) {
                    mapStateOverviewStateGet = mapStateOverviewState.get();
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Receives null when there is no view model or no adapter field.
            RecyclerViewBindings.bindTestableAdapter(this.tripList, mapStateOverviewStateGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.scrollableContainer.setDraggable(detailsStateDraggableStateGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            BottomSheetBindings.bindBehaviorState(this.bottomSheet, detailsStateBottomSheetStateGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The controller and the wrapped listener are both rebound whenever the controller is
            // replaced or a full rebind runs.
            BottomSheetBindings.bindTopBarViewModel(this.bottomSheet, detailsState);
            BottomSheetBindings.bindOffsetChangeCallback(this.bottomSheet, detailsStateDataListenerImpl);
        }
        // The included map layout's pending bindings run last, after this layout's own views are
        // updated.
        executeBindingsOn(mapView);
    }
    // Listener Stub Implementations
    public static class DetailsListenerImpl implements BottomSheetDataListener{
        private BottomSheetDataListener delegate;

        /**
         * Returns null instead of the wrapper when the delegate is null, so the caller gets no
         * callback object.
         */
        public DetailsListenerImpl setDelegate(BottomSheetDataListener delegate) {
            this.delegate = delegate;
            return this.delegate == null ? null : this;
        }
        @Override
        public void onDataChanged(BottomSheetMeasuredInfo info) {
            // Forwards each callback to the current delegate. Changing the delegate through
            // setDelegate redirects later callbacks without installing a new object.
            this.delegate.onDataChanged(info); 
        }
    }
}
