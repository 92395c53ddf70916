/*
 * Binds the service history list screen to a ServiceHistoryListState. The recycler takes the
 * adapter held in the state's observable field. The state view is visible only while the isEmpty
 * observable is true, and it shows a fixed no-records title, description and NO_DATA icon.
 * setViewModel and the two observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only the views they cover.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.BR;

import app.resources3.StringResourceIds;

import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import app.servicehistory.model.ServiceHistoryListItemWrapper;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenServiceHistoryListBindingImpl extends ScreenServiceHistoryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIds;
    /**
     * Bits: 0x1 adapter field changed, 0x2 isEmpty changed, 0x4 view model replaced, 0x8 full
     * invalidate; the isEmpty branch in executeBindings adds 0x10 or 0x20 locally.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.universalrecycler.UniversalRecycler recycler;
    @NonNull
    private final oneapp.design.widgets.views.OAStateView stateView;

    static {
        includedLayouts = null;
        // There are no sparse ids, so all three views are found by tag into slots 0 to 2 of the
        // bindings array.
        sparseIds = null;
    }

    public ScreenServiceHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    private ScreenServiceHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched observables: local field 0 is the adapter field and field 1 is isEmpty.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[1];
        this.recycler.setTag(null);
        this.stateView = (oneapp.design.widgets.views.OAStateView) bindings[2];
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone triggers every branch of executeBindings, because the 0xd and 0xe masks both
            // contain it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the adapter ObservableFieldKt and field 1 the isEmpty ObservableBoolean; a
        // true return asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableFieldKt<DataAdapter<ServiceHistoryListItemWrapper>>) object, fieldId);
            case 1:
                return onEmptyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onItemsChanged(ObservableFieldKt<DataAdapter<ServiceHistoryListItemWrapper>> ViewModelItems, int fieldId) {
        // Only whole-object change notifications (BR._all) mark the adapter dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(androidx.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListState ViewModel) {
        // Bit 0x4 falls inside both 0xd and 0xe, so the next pass re-reads and re-registers both
        // observables of the new state.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, and bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableFieldKt<DataAdapter<ServiceHistoryListItemWrapper>> ViewModelItems = null;
        DataAdapter<ServiceHistoryListItemWrapper> viewModelItemsGet = null;
        androidx.databinding.ObservableBoolean ViewModelIsEmpty = null;
        int stringResourceIds0 = 0;
        int stringResourceIds1 = 0;
        int stateViewVisibility = 0;
        com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListState ViewModel = viewModel;
        boolean ViewModelIsEmptyGet = false;


        if ((dirtyFlags & 0xfL) != 0) {


            // The adapter branch runs on 0x1, 0x4 or 0x8. With no view model, the field-0
            // registration is dropped and a null adapter is handed to the recycler.
            if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.items
                    ViewModelItems = ViewModel.getAdapter();
                }
                updateRegistration(0, ViewModelItems);


                if (ViewModelItems != null) {
                    // read ViewModel.items.get()
                    viewModelItemsGet = ViewModelItems.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isEmpty
                    ViewModelIsEmpty = ViewModel.isEmpty();
                }
                // Same for isEmpty under 0x2, 0x4 or 0x8; a missing observable leaves the value
                // false.
                updateRegistration(1, ViewModelIsEmpty);


                if (ViewModelIsEmpty != null) {
                    // read ViewModel.isEmpty.get()
                    ViewModelIsEmptyGet = ViewModelIsEmpty.get();
                }
                // Example: isEmpty true adds 0x20 and gives View.VISIBLE, while false or missing
                // adds 0x10 and gives View.GONE.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (ViewModelIsEmptyGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read ViewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                stateViewVisibility = ViewModelIsEmptyGet ? View.VISIBLE : View.GONE;
            }
        }
        // The static title and description ids are read only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            // read @string/service_history_no_records_found_title
            stringResourceIds0 = StringResourceIds.service_history_no_records_found_title;
            // read @string/service_history_no_records_found_description
            stringResourceIds1 = StringResourceIds.service_history_no_records_found_description;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.recycler, viewModelItemsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.stateView.setVisibility(stateViewVisibility);
        }
        // The state view's texts and NO_DATA icon state never change here, so they are set once
        // per full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.stateView.setDescription(Integer.valueOf(stringResourceIds1));
            this.stateView.setState(oneapp.design.widgets.views.OAStateView.IconState.NO_DATA);
            this.stateView.setTitle(stringResourceIds0);
        }
    }

}
