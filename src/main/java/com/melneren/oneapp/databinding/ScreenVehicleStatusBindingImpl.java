/*
 * Drives a pull-to-refresh screen from a vehicle-status view model. The spinner follows isLoading,
 * the recycler gets the adapter held in an observable, and an empty-state view is shown only while
 * isEmpty holds true. Three observables sit in local slots 0 to 2; their callbacks, setViewModel
 * and invalidateAll each OR a bit into mDirtyFlags and ask for a rebind. executeBindings snapshots
 * and clears the bits, then re-reads and re-applies only the view properties whose mask matches,
 * leaving the others untouched.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RecyclerViewBindings;

import resources.BR;

import app.resources3.StringResourceIds;

import app.result.DataAdapter;

import app.vehiclestatus.binding.VehicleStatusItemWrapper;

import com.melneren.oneapp.ui.vehiclestatus.VehicleStatusVMContract;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenVehicleStatusBindingImpl extends ScreenVehicleStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final UniversalRecycler recycler;
    @NonNull
    private final OAStateView stateView;
    /**
     * One refresh listener is reused across view-model changes: it is created on first need and
     * re-pointed at each new view model.
     */
    private OnRefreshListenerImpl mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public ScreenVehicleStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 3 views of the layout: the refresh layout at index 0, the
        // recycler at 1 and the state view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScreenVehicleStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots match the adapter, isEmpty and isLoading registrations (slots 0, 1, 2)
        // made in executeBindings.
        super(bindingComponent, root, 3
            );
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.recycler = (UniversalRecycler) bindings[1];
        this.recycler.setTag(null);
        this.stateView = (OAStateView) bindings[2];
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x10 is set; every mask in executeBindings includes it,
                // so the first pass applies every view, including the constant title and
                // description.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((VehicleStatusVMContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VehicleStatusVMContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every data mask but the static state-view texts need 0x10, so a view-model
            // swap re-reads the data without reapplying those texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 adapter, 1 isEmpty, 2 isLoading; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableFieldKt<DataAdapter<VehicleStatusItemWrapper>>) object, fieldId);
            case 1 :
                return onEmptyChanged((ObservableFieldKt<Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableFieldKt<DataAdapter<VehicleStatusItemWrapper>> ViewModelAdapter, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit and return true so a rebind follows;
        // other property ids are ignored. The two handlers below keep the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(ObservableFieldKt<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableFieldKt<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a change that lands
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableFieldKt<Boolean> viewModelIsLoading = null;
        int stateViewTitle = 0;
        DataAdapter<VehicleStatusItemWrapper> viewModelAdapterGet = null;
        Boolean viewModelIsEmpty1Get = null;
        Boolean viewModelIsLoadingGet = null;
        ObservableFieldKt<Boolean> viewModelIsEmpty1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1Get = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        int stateViewDescription = 0;
        VehicleStatusVMContract viewModel = mViewModel;
        OnRefreshListenerImpl viewModelOnRefresh = null;
        ObservableFieldKt<DataAdapter<VehicleStatusItemWrapper>> viewModelAdapter = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1GetViewVISIBLEViewGONE = 0;

        // The title and description are constant resource ids, so they are loaded only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            stateViewDescription = StringResourceIds.carstatus_empty;
            stateViewTitle = StringResourceIds.carstatus_title;
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full rebind, view model or adapter; for example an adapter notification sets
            // 0x1, 0x1 & 0x19 is nonzero, and the adapter is read again and rebound.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapterValue();
                    }
                // With no view model this passes null, which drops the old registration, and the
                // recycler is later bound with a null adapter.
                updateRegistration(0, viewModelAdapter);


                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModelAdapter != null) {
                            // read viewModel.adapter.get()
                            viewModelAdapterGet = viewModelAdapter.get();
                        }
                }
            }
            // 0x18 leaves out the three observable bits, because the listener depends only on
            // which view model is set.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onRefresh

                    viewModelOnRefresh = (((((dirtyFlags & 0x18L) != 0) && (viewModel != null)) ? (mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener : null).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty1 = viewModel.isEmpty();
                    }
                updateRegistration(1, viewModelIsEmpty1);


                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModelIsEmpty1 != null) {
                            // read viewModel.isEmpty.get()
                            viewModelIsEmpty1Get = viewModelIsEmpty1.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1Get = ViewDataBinding.safeUnbox(viewModelIsEmpty1Get);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1Get) {
                                // These branch bits go only into the local copy of the flags,
                                // never back into mDirtyFlags.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1GetViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1Get ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateRegistration(2, viewModelIsLoading);


                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model viewModelOnRefresh stays null, so any earlier listener is
            // replaced by null.
            this.refreshLayout.setOnRefreshListener(viewModelOnRefresh);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            RecyclerViewBindings.bindTestableAdapter(this.recycler, viewModelAdapterGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.stateView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1GetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.stateView.setDescription(Integer.valueOf(stateViewDescription));
            // The icon state is fixed to NO_DATA and, like the texts, set only on a full rebind.
            this.stateView.setState(OAStateView.IconState.NO_DATA);
            this.stateView.setTitle(stateViewTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener{
        /**
         * The view model that onRefresh forwards to.
         */
        private VehicleStatusVMContract value;
        public OnRefreshListenerImpl setValue(VehicleStatusVMContract value) {
            this.value = value;
            // A null view model yields null so no listener is attached; otherwise the listener
            // itself is returned so the caller can assign it in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // An attached listener always holds a non-null value, since only a setValue call with
            // a non-null model hands this instance out.
            this.value.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adapter
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isEmpty.get() is false
        flag 6 (0x40L): viewModel.isEmpty.get() is true
    flag mapping end*/
}
