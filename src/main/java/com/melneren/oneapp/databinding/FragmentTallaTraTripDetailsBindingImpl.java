/*
 * Binds a trip-details screen to three view-model variables. The screen holds a map include, a
 * recycler and two stacked bottom sheets, and only the view properties whose inputs changed are
 * re-applied. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads the models and pushes values into the
 * sheets, containers, recycler and included layouts. The details model drives the top sheet, the
 * scrollable container and the included behavior layouts; the behavior host drives the lower sheet
 * and static container; the summary contract supplies the adapter and the behavior type that gates
 * dragging and hiding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBindingKtx;

import app.result.DataAdapter;

import app.binding2.BottomSheetBindings;
import app.binding2.RecyclerViewBindings;

import app.bottomsheet.controller.BottomSheetController;
import app.bottomsheet.controller.BottomSheetDataListener;

import bottomSheet.BottomSheetMeasuredInfo;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper;
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM;
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraTripDetailMapVM;
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsBottomSheetHost;
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsContract;

import kotlinx.coroutines.flow.StateFlow;

import oneapp.design.widgets.bottomsheets.AnchorBottomSheetBehavior;
import oneapp.design.widgets.bottomsheets.BottomSheetState;
import oneapp.utils.bases.binding.ObservableFieldKt;
import oneapp.utils.bases.binding.ObservableFieldNullSafeKt;

import resources.BR;
import resources.LayoutIds;

/**
 * Dirty bits used below: 0x1–0x200 follow observable slots 0–9, 0x800 behavior host set, 0x1000
 * summary set, 0x2000 details set, 0x4000 full rebind. Extra branch bits mark draggable or
 * next-enabled as true or false: 0x8000/0x10000 details draggable false/true, 0x20000/0x40000
 * next-enabled false/true, 0x80000/0x100000 behavior draggable false/true.
 */
public class FragmentTallaTraTripDetailsBindingImpl extends FragmentTallaTraTripDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the number of bound entries, indices 0 to 8, that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The map include is stored at binding index 6 and hangs under the root view at index 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_map_view"},
            new int[] {6},
            new int[] {LayoutIds.layout_map_view});
        // The details and buttons includes go to indices 7 and 8 and hang under the top sheet at
        // index 2, so they scroll with that sheet.
        sIncludes.setIncludes(2, 
            new String[] {"item_driving_analytics_behavior_details", "item_driving_analytics_behavior_buttons"},
            new int[] {7, 8},
            new int[] {LayoutIds.item_driving_analytics_behavior_details, LayoutIds.item_driving_analytics_behavior_buttons});
        // No view is looked up by id alone; every bound view comes from the index table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.bottomsheets.OABottomSheetScrollableContainer scrollableContainer;
    @NonNull
    private final oneapp.design.widgets.bottomsheets.OABottomSheetView topSheet;
    @NonNull
    private final oneapp.design.widgets.bottomsheets.OABottomSheetStaticContainer staticContainer;
    @NonNull
    private final oneapp.design.widgets.bottomsheets.OABottomSheetView bottomSheet;
    /**
     * Created lazily on the first rebind that has a behavior-host listener, then reused, so the
     * lower sheet keeps one listener object whose target is swapped by bindSource.
     */
    private TripDetailsAnchorForwarder tripDetailsAnchorForwarder;
    /**
     * Same reuse pattern as the anchor forwarder, but for the details model's listener on the top
     * sheet.
     */
    private TripDetailsStateForwarder tripDetailsStateForwarder;

    public FragmentTallaTraTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array indexed as in sIncludes, which
        // the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTallaTraTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable slots, matching cases 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
            , (com.melneren.oneapp.databinding.LayoutMapViewBinding) bindings[6]
            , (com.melneren.oneapp.databinding.ItemTallaTraBehaviorButtonsBinding) bindings[8]
            , (com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsBinding) bindings[7]
            , (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[5]
            );
        // Registers each include as a child of this binding, which lets invalidateAll,
        // hasPendingBindings and setLifecycleOwner below reach them.
        setContainedBinding(this.mapLayout);
        setContainedBinding(this.behaviorButtonsLayout);
        setContainedBinding(this.behaviorDetailsLayout);
        // Clears the lookup tag data binding placed on each bound view during inflation.
        this.recycler.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollableContainer = (oneapp.design.widgets.bottomsheets.OABottomSheetScrollableContainer) bindings[1];
        this.scrollableContainer.setTag(null);
        this.topSheet = (oneapp.design.widgets.bottomsheets.OABottomSheetView) bindings[2];
        this.topSheet.setTag(null);
        this.staticContainer = (oneapp.design.widgets.bottomsheets.OABottomSheetStaticContainer) bindings[3];
        this.staticContainer.setTag(null);
        this.bottomSheet = (oneapp.design.widgets.bottomsheets.OABottomSheetView) bindings[4];
        this.bottomSheet.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 appears in every mask in executeBindings, so a full rebind runs all
                // branches; for example 0x4000 & 0x6080 is non-zero, so visibility is recomputed.
                mDirtyFlags = 0x4000L;
        }
        // The includes are invalidated as well, so their own values are re-applied when
        // executeBindingsOn runs them.
        mapLayout.invalidateAll();
        behaviorDetailsLayout.invalidateAll();
        behaviorButtonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three includes still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        if (behaviorDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (behaviorButtonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mapViewModel == variableId) {
            setMapViewModel((ITallaTraTripDetailMapVM) variable);
        }
        else if (BR.behaviorViewModel == variableId) {
            setBehaviorViewModel((TripDetailsBottomSheetHost) variable);
        }
        else if (BR.summaryViewModel == variableId) {
            setSummaryViewModel((TripDetailsContract) variable);
        }
        else if (BR.detailsViewModel == variableId) {
            setDetailsViewModel((ITallaTraBehaviorDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapViewModel(@Nullable ITallaTraTripDetailMapVM MapViewModel) {
        this.mMapViewModel = MapViewModel;
    }
    @Override
    public void setDetailsViewModel(@Nullable ITallaTraBehaviorDetailVM DetailsViewModel) {
        // Bit 0x2000 triggers every branch that reads the details model (masks 0x6000, 0x6001,
        // 0x7028, 0x6080).
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Lets observers of this binding's bindable properties see the new model before the views
        // are rebound.
        notifyPropertyChanged(BR.detailsViewModel);
        super.requestRebind();
    }
    @Override
    public void setBehaviorViewModel(@Nullable TripDetailsBottomSheetHost BehaviorViewModel) {
        // Bit 0x800 triggers the behavior-host branches (masks 0x4800, 0x5822, 0x4900).
        this.mBehaviorViewModel = BehaviorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.behaviorViewModel);
        super.requestRebind();
    }
    @Override
    public void setSummaryViewModel(@Nullable TripDetailsContract SummaryViewModel) {
        // Bit 0x1000 triggers the summary branches (0x5020, 0x5040) and the draggable masks 0x5822
        // and 0x7028, because both container draggable values depend on the behavior type.
        this.mSummaryViewModel = SummaryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.summaryViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the includes and the StateFlow registration in slot 5 observe
        // against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mapLayout.setLifecycleOwner(lifecycleOwner);
        behaviorDetailsLayout.setLifecycleOwner(lifecycleOwner);
        behaviorButtonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ObservableFieldNullSafeKt<BottomSheetState>) object, fieldId);
            case 1 :
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onMapViewChanged((com.melneren.oneapp.databinding.LayoutMapViewBinding) object, fieldId);
            case 3 :
                return onCollapsibleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onButtonsChanged((com.melneren.oneapp.databinding.ItemTallaTraBehaviorButtonsBinding) object, fieldId);
            case 5 :
                return onFlowChanged((StateFlow<TripDetailsContract.BehaviorType>) object, fieldId);
            case 6 :
                return onOverviewChanged((ObservableFieldKt<DataAdapter<CommonItemWrapper>>) object, fieldId);
            case 7 :
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onSheetStateChanged((ObservableFieldNullSafeKt<BottomSheetState>) object, fieldId);
            case 9 :
                return onDetailsChanged((com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule: only a whole-object change (BR._all) marks its bit and
     * returns true, which asks for a rebind; any other fieldId is ignored.
     */
    private boolean onStateChanged(ObservableFieldNullSafeKt<BottomSheetState> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpandedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMapViewChanged(com.melneren.oneapp.databinding.LayoutMapViewBinding MapViewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCollapsibleChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonsChanged(com.melneren.oneapp.databinding.ItemTallaTraBehaviorButtonsBinding ButtonsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlowChanged(StateFlow<TripDetailsContract.BehaviorType> StateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onOverviewChanged(ObservableFieldKt<DataAdapter<CommonItemWrapper>> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSheetStateChanged(ObservableFieldNullSafeKt<BottomSheetState> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsChanged(com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsBinding DetailsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so one pass sees a consistent set of models even if a
        // setter runs meanwhile.
        BottomSheetController behaviorViewModel = mBehaviorViewModel;
        TripDetailsContract summaryViewModel = mSummaryViewModel;
        ITallaTraBehaviorDetailVM detailsViewModel = mDetailsViewModel;
        // These defaults are what a null behavior host yields: null callback and listener, not
        // draggable, no state.
        AnchorBottomSheetBehavior.BottomSheetCallback behaviorViewModelBottomSheetCallback = null;
        TripDetailsAnchorForwarder behaviorViewModelDataListener = null;
        boolean behaviorViewModelDraggableStateGet = false;
        BottomSheetState viewModelBottomSheetStateGet = null;

        // 0x5922 is the union of the three behavior-host masks below, so the block is skipped
        // unless one of them applies.
        if ((dirtyFlags & 0x5922L) != 0) {
                // Callback and listener are re-read only when the host itself is replaced or on a
                // full rebind, not when its observables change.
                if ((dirtyFlags & 0x4800L) != 0) {
                    BottomSheetDataListener behaviorViewModelDataListenerSource = null;
                    if (behaviorViewModel != null) {
                        // read BehaviorViewModel.BottomSheetCallback
                        behaviorViewModelBottomSheetCallback = behaviorViewModel.getBottomSheetCallback();
                        // read BehaviorViewModel.DataListener
                        behaviorViewModelDataListenerSource = behaviorViewModel.getDataListener();
                    }

                    // A null source leaves the listener null, so the lower sheet gets a null
                    // offset callback.
                    if (behaviorViewModelDataListenerSource != null) {
                        if (tripDetailsAnchorForwarder == null) {
                            tripDetailsAnchorForwarder = new TripDetailsAnchorForwarder();
                        }
                        behaviorViewModelDataListener = tripDetailsAnchorForwarder.bindSource(behaviorViewModelDataListenerSource);
                    }
                }
                // Mask 0x5822 adds the summary and flow bits to the host and slot-1 bits, since
                // static-container dragging also needs the behavior type.
                if ((dirtyFlags & 0x5822L) != 0) {
                    ObservableBoolean viewModelDraggableState = null;
                    if (behaviorViewModel != null) {
                        // read BehaviorViewModel.DraggableState
                        viewModelDraggableState = behaviorViewModel.getDraggableState();
                    }
                    // Rebinds slot 1 to the current observable, dropping the old one when the
                    // model changed or is null, so a later flip marks bit 0x2.
                    updateRegistration(1, viewModelDraggableState);

                    if (viewModelDraggableState != null) {
                        // read BehaviorViewModel.DraggableState.get()
                        behaviorViewModelDraggableStateGet = viewModelDraggableState.get();
                    }
                    if((dirtyFlags & 0x5822L) != 0) {
                        // True sets 0x100000, which later makes the code read whether the behavior
                        // is BehaviorNone; false sets 0x80000 and the static container stays
                        // non-draggable.
                        if(behaviorViewModelDraggableStateGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                // Mask 0x4900 means full rebind, host replaced or the host's state observable
                // (slot 8) changed.
                if ((dirtyFlags & 0x4900L) != 0) {
                    ObservableFieldNullSafeKt<BottomSheetState> viewModelBottomSheetState = null;
                    if (behaviorViewModel != null) {
                        // read BehaviorViewModel.BottomSheetState
                        viewModelBottomSheetState = behaviorViewModel.getBottomSheetState();
                    }
                    updateRegistration(8, viewModelBottomSheetState);

                    if (viewModelBottomSheetState != null) {
                        // read BehaviorViewModel.BottomSheetState.get()
                        viewModelBottomSheetStateGet = viewModelBottomSheetState.get();
                    }
                }
        }

        StateFlow<TripDetailsContract.BehaviorType> summaryViewModelBehaviorFlow = null;
        TripDetailsContract.BehaviorType summaryViewModelBehaviorFlowGetValue = null;
        boolean summaryViewModelBehaviorIsBehaviorDetails = false;
        DataAdapter<CommonItemWrapper> viewModelAdapter = null;
        // 0x5060 is the union of the flow mask 0x5020 and the adapter mask 0x5040.
        if ((dirtyFlags & 0x5060L) != 0) {
                if ((dirtyFlags & 0x5020L) != 0) {
                    if (summaryViewModel != null) {
                        // read SummaryViewModel.BehaviorFlow
                        summaryViewModelBehaviorFlow = summaryViewModel.getBehaviorFlow();
                    }
                    // Collects the behavior flow in slot 5; each emission marks bit 0x20 and
                    // triggers this branch again.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, summaryViewModelBehaviorFlow);

                    if (summaryViewModelBehaviorFlow != null) {
                        // read SummaryViewModel.BehaviorFlow.getValue()
                        summaryViewModelBehaviorFlowGetValue = summaryViewModelBehaviorFlow.getValue();
                    }
                    // A null model, flow or value gives false, so the static container is not
                    // hideable and the scrollable container cannot be dragged.
                    summaryViewModelBehaviorIsBehaviorDetails = summaryViewModelBehaviorFlowGetValue instanceof TripDetailsContract.BehaviorType.BehaviorDetails;
                }
                if ((dirtyFlags & 0x5040L) != 0) {
                    ObservableFieldKt<DataAdapter<CommonItemWrapper>> summaryViewModelAdapter = null;
                    if (summaryViewModel != null) {
                        // read SummaryViewModel.adapter
                        summaryViewModelAdapter = summaryViewModel.getAdapterObservable();
                    }
                    // Slot 6 follows the adapter holder, so replacing its value marks 0x40 and
                    // rebinds the recycler.
                    updateRegistration(6, summaryViewModelAdapter);

                    if (summaryViewModelAdapter != null) {
                        // read SummaryViewModel.adapter.get()
                        viewModelAdapter = summaryViewModelAdapter.get();
                    }
                }
        }

        AnchorBottomSheetBehavior.BottomSheetCallback detailsViewModelBottomSheetCallback = null;
        TripDetailsStateForwarder detailsDataListener = null;
        BottomSheetState detailsViewModelBottomSheetStateGet = null;
        boolean detailsViewModelDraggableStateGet = false;
        int detailsVisibility = 0;
        // 0x70a9 is the union of the four details masks below.
        if ((dirtyFlags & 0x70a9L) != 0) {
                // Data listener and callback are re-read only when the details model is replaced
                // or on a full rebind.
                if ((dirtyFlags & 0x6000L) != 0) {
                    BottomSheetDataListener detailsDataListenerSource = null;
                    if (detailsViewModel != null) {
                        // read DetailsViewModel.DataListener
                        detailsDataListenerSource = detailsViewModel.getDataListener();
                        // read DetailsViewModel.BottomSheetCallback
                        detailsViewModelBottomSheetCallback = detailsViewModel.getBottomSheetCallback();
                    }

                    // The forwarder is made only for a non-null source; otherwise the top sheet
                    // gets a null offset callback.
                    if (detailsDataListenerSource != null) {
                        if (tripDetailsStateForwarder == null) {
                            tripDetailsStateForwarder = new TripDetailsStateForwarder();
                        }
                        detailsDataListener = tripDetailsStateForwarder.bindSource(detailsDataListenerSource);
                    }
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    ObservableFieldNullSafeKt<BottomSheetState> detailsViewModelBottomSheetState = null;
                    if (detailsViewModel != null) {
                        // read DetailsViewModel.BottomSheetState
                        detailsViewModelBottomSheetState = detailsViewModel.getBottomSheetState();
                    }
                    // Slot 0 follows the details state observable, so a change marks 0x1 and
                    // rebinds the top sheet's state.
                    updateRegistration(0, detailsViewModelBottomSheetState);

                    if (detailsViewModelBottomSheetState != null) {
                        // read DetailsViewModel.BottomSheetState.get()
                        detailsViewModelBottomSheetStateGet = detailsViewModelBottomSheetState.get();
                    }
                }
                // Mask 0x7028 joins the details model, slot 3 and the summary/flow bits, because
                // scrollable-container dragging needs both inputs.
                if ((dirtyFlags & 0x7028L) != 0) {
                    ObservableBoolean detailsDraggableState = null;
                    if (detailsViewModel != null) {
                        // read DetailsViewModel.DraggableState
                        detailsDraggableState = detailsViewModel.getDraggableState();
                    }
                    updateRegistration(3, detailsDraggableState);

                    if (detailsDraggableState != null) {
                        // read DetailsViewModel.DraggableState.get()
                        detailsViewModelDraggableStateGet = detailsDraggableState.get();
                    }
                    if((dirtyFlags & 0x7028L) != 0) {
                        // True sets 0x10000, which later makes the code re-read the behavior type;
                        // false sets 0x8000 and dragging stays off.
                        if(detailsViewModelDraggableStateGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                    ObservableBoolean detailsNextEnabled = null;
                    if (detailsViewModel != null) {
                        // read DetailsViewModel.NextEnabled
                        detailsNextEnabled = detailsViewModel.getNextEnabled();
                    }
                    // Slot 7 follows NextEnabled; a null model or field gives false and both
                    // behavior includes become GONE.
                    updateRegistration(7, detailsNextEnabled);

                    boolean detailsNextEnabledGet = false;
                    if (detailsNextEnabled != null) {
                        // read DetailsViewModel.NextEnabled.get()
                        detailsNextEnabledGet = detailsNextEnabled.get();
                    }
                    if((dirtyFlags & 0x6080L) != 0) {
                        if(detailsNextEnabledGet) {
                                // These bits record the branch taken; only the visibility value
                                // below is used for the views.
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                        // read detailsNextEnabledGet ? View.VISIBLE : View.GONE
                        detailsVisibility = ((detailsNextEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        boolean summaryViewModelBehaviorIsBehaviorNone = false;
        // Runs when either draggable value is true. The flow is read again here because the flow
        // branch may have been skipped: if only slot 3 changed (bits 0x8), 0x5020 does not match,
        // yet a true draggable sets 0x10000 and the behavior type is still needed.
        if ((dirtyFlags & 0x110000L) != 0) {

                if (summaryViewModel != null) {
                    // read SummaryViewModel.BehaviorFlow
                    summaryViewModelBehaviorFlow = summaryViewModel.getBehaviorFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, summaryViewModelBehaviorFlow);

                if (summaryViewModelBehaviorFlow != null) {
                    // read SummaryViewModel.BehaviorFlow.getValue()
                    summaryViewModelBehaviorFlowGetValue = summaryViewModelBehaviorFlow.getValue();
                }

                // Only recomputed when details dragging is true; otherwise the value from the flow
                // branch, or false, stays.
                if((dirtyFlags & 0x10000L) != 0) {
                        summaryViewModelBehaviorIsBehaviorDetails = summaryViewModelBehaviorFlowGetValue instanceof TripDetailsContract.BehaviorType.BehaviorDetails;
                }

                // Checked only when behavior-host dragging is true; with no value or a null model
                // the static container is not draggable.
                if ((dirtyFlags & 0x100000L) != 0) {
                    summaryViewModelBehaviorIsBehaviorNone = summaryViewModelBehaviorFlowGetValue instanceof TripDetailsContract.BehaviorType.BehaviorNone;
                }
        }

        // the scrollable sheet can be dragged only while details are draggable and the behavior shows details
        boolean scrollableContainerDraggable = ((dirtyFlags & 0x7028L) != 0) && detailsViewModelDraggableStateGet
            ? summaryViewModelBehaviorIsBehaviorDetails : false;
        // the static sheet can be dragged only while the behavior sheet is draggable and no behavior is selected
        boolean staticContainerDraggable = ((dirtyFlags & 0x5822L) != 0) && behaviorViewModelDraggableStateGet
            ? summaryViewModelBehaviorIsBehaviorNone : false;

        // Both behavior includes share one visibility taken from NextEnabled.
        if ((dirtyFlags & 0x6080L) != 0) {
            this.behaviorButtonsLayout.getRoot().setVisibility(detailsVisibility);
            this.behaviorDetailsLayout.getRoot().setVisibility(detailsVisibility);
        }
        // Runs only when the details model is replaced or on a full rebind: both includes get the
        // model and the top sheet gets its callbacks.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.behaviorButtonsLayout.setViewModel(detailsViewModel);
            this.behaviorDetailsLayout.setViewModel(detailsViewModel);
            BottomSheetBindings.bindScrollableCallback(this.scrollableContainer, detailsViewModelBottomSheetCallback);
            BottomSheetBindings.bindTopBarViewModel(this.topSheet, detailsViewModel);
            BottomSheetBindings.bindOffsetChangeCallback(this.topSheet, detailsDataListener);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            // The recycler is rebound whenever the summary model, its adapter holder or a full
            // rebind applies.
            RecyclerViewBindings.bindTestableAdapter(this.recycler, viewModelAdapter);
        }
        if ((dirtyFlags & 0x7028L) != 0) {
            this.scrollableContainer.setDraggable(scrollableContainerDraggable);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // The top sheet follows the details state; a null model passes a null state.
            BottomSheetBindings.bindBehaviorState(this.topSheet, detailsViewModelBottomSheetStateGet);
        }
        // Runs only when the behavior host is replaced or on a full rebind: it wires the static
        // container and the lower sheet.
        if ((dirtyFlags & 0x4800L) != 0) {
            BottomSheetBindings.bindStaticCallback(this.staticContainer, behaviorViewModelBottomSheetCallback);
            BottomSheetBindings.bindTopBarViewModel(this.bottomSheet, behaviorViewModel);
            BottomSheetBindings.bindOffsetChangeCallback(this.bottomSheet, behaviorViewModelDataListener);
        }
        if ((dirtyFlags & 0x5822L) != 0) {
            this.staticContainer.setDraggable(staticContainerDraggable);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // The static container can be hidden only while the behavior type is BehaviorDetails.
            BottomSheetBindings.bindHideable(this.staticContainer, summaryViewModelBehaviorIsBehaviorDetails);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            // The lower sheet follows the host's state, which is null when the host is null.
            BottomSheetBindings.bindBehaviorState(this.bottomSheet, viewModelBottomSheetStateGet);
        }
        // The includes run their own pending bindings after this pass, so models handed to them
        // above take effect in the same frame.
        executeBindingsOn(mapLayout);
        executeBindingsOn(behaviorDetailsLayout);
        executeBindingsOn(behaviorButtonsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Adapts the details model's listener for the top sheet: one instance is kept while the source
     * it forwards to can be swapped.
     */
    public static class TripDetailsStateForwarder implements BottomSheetDataListener {
        private BottomSheetDataListener source;

        @Override
        public void onDataChanged(BottomSheetMeasuredInfo param) {
            // Each call goes to the source stored by the most recent bindSource.
            this.source.onDataChanged(param);
        }
        public TripDetailsStateForwarder bindSource(BottomSheetDataListener source) {
            this.source = source;
            // Returns null for a null source so the caller installs no listener; otherwise it
            // returns itself for reuse.
            return (source == null ? null : this);
        }
    }
    /**
     * Same forwarding scheme, applied to the behavior host's listener on the lower sheet.
     */
    public static class TripDetailsAnchorForwarder implements BottomSheetDataListener {
        private BottomSheetDataListener source;

        @Override
        public void onDataChanged(BottomSheetMeasuredInfo param) {
            this.source.onDataChanged(param);
        }
        public TripDetailsAnchorForwarder bindSource(BottomSheetDataListener source) {
            this.source = source;
            return (source == null ? null : this);
        }
    }

}
