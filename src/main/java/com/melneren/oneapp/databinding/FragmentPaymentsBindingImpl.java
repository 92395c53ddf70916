/*
 * Binds a payments screen to a PaymentsViewModel: a message text built from the view model's
 * summary, a primary RecyclerView fed from its item list, and a secondary RecyclerView fed from
 * the summary's vehicles through the view model's vehicles adapter. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and redraws only the views whose inputs changed. Both LiveData values are
 * observed through local field slots 0 and 1, and executeBindings re-registers them each time it
 * reads them, so replacing the view model moves the observers too.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melneren.oneapp.ui.payment.select.PaymentsAdapter;
import com.melneren.oneapp.ui.payment.select.PaymentsViewModel;
import com.melneren.oneapp.ui.payment.service.ServiceVehiclesAdapter;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import java.util.List;

/**
 * Dirty bits are 0x1 (summary LiveData changed), 0x2 (items LiveData changed), 0x4 (view model
 * replaced) and 0x8 (full invalidation). executeBindings tests them with masks 0xd for summary
 * inputs, 0xe for item inputs and 0xc for view model inputs.
 */
public class FragmentPaymentsBindingImpl extends FragmentPaymentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings fills every slot from
        // tagged views in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: index 0 is the root ConstraintLayout, index 1 a TextView, and
        // indices 2 and 3 RecyclerViews, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used for the summary and items
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The tags are only needed so mapBindings can find the views, and they are cleared once
        // each view is captured.
        this.messageText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings pass draws every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x8 alone satisfies every mask in
                // executeBindings; other pending bits would add nothing.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.payment.select.PaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.payment.select.PaymentsViewModel ViewModel) {
        // The view model itself is not observed; only its LiveData getters are registered, and
        // that happens inside executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the summary LiveData and slot 1 the item list, matching the slots passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onViewModelFlagChanged((androidx.lifecycle.MutableLiveData<com.melneren.oneapp.ui.payment.select.PaymentsViewModel.Data>) object, fieldId);
            case 1 :
                return onServiceListChanged((androidx.lifecycle.LiveData<java.util.List<com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFlagChanged(androidx.lifecycle.MutableLiveData<com.melneren.oneapp.ui.payment.select.PaymentsViewModel.Data> ViewModelSummary, int fieldId) {
        // Only whole-object notifications mark the summary dirty; any other field id returns
        // false, so no rebind is requested.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onServiceListChanged(androidx.lifecycle.LiveData<java.util.List<com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem>> ViewModelItems, int fieldId) {
        // Same rule as for the summary, but it sets the item list bit 0x2.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set after this point triggers the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the field to a local makes every read below use the same view model, even if
        // setViewModel runs meanwhile.
        PaymentsViewModel viewModel = mViewModel;
        ServiceVehiclesAdapter vehiclesAdapter;
        String messageTextString;
        List viewModelItemsGetValue;
        int viewModelItemsVisibility;
        List vehicleSummaryVehicles;
        if ((dirtyFlags & 0xfL) != 0) {
            // The adapter is fetched only when the view model changed or everything was
            // invalidated. On a summary-only change it stays null, but it is not applied either,
            // since 0xc is clear.
            vehiclesAdapter = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel.getVehiclesAdapter() : null;
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelSummary;
                if (viewModel != null) {
                    viewModelSummary = viewModel.getSummary();
                } else {
                    viewModelSummary = null;
                }
                // Re-registering slot 0 moves the observer to the current view model's summary, or
                // drops it when there is no view model.
                updateLiveDataRegistration(0, viewModelSummary);
                PaymentsViewModel.Data vehicleSummary;
                if (viewModelSummary != null) {
                    vehicleSummary = (PaymentsViewModel.Data) viewModelSummary.getValue();
                } else {
                    vehicleSummary = null;
                }
                String vehicleSummaryVehicleNames;
                if (vehicleSummary != null) {
                    vehicleSummaryVehicles = vehicleSummary.getVehicles();
                    vehicleSummaryVehicleNames = vehicleSummary.getVehicleNames();
                } else {
                    vehicleSummaryVehicleNames = null;
                    vehicleSummaryVehicles = null;
                }
                // A missing summary still formats the message, with a null name argument. For
                // example, setting a null view model sets 0x4, which enters this branch with
                // vehicleSummary null.
                messageTextString = this.messageText.getResources().getString(StringResourceIds.Subscription_payments_for_vehicles, vehicleSummaryVehicleNames);
            } else {
                messageTextString = null;
                vehicleSummaryVehicles = null;
            }
            long itemsDirtyFlags = dirtyFlags & 0xeL;
            if (itemsDirtyFlags != 0) {
                LiveData<List<PaymentsAdapter.PaymentItem>> viewModelItems;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                } else {
                    viewModelItems = null;
                }
                // Same re-registration as for the summary, here for slot 1, the item list.
                updateLiveDataRegistration(1, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGetValue = viewModelItems.getValue();
                } else {
                    viewModelItemsGetValue = null;
                }
                // only an empty item list hides the primary list
                boolean viewModelItemsShown = !(viewModelItemsGetValue != null ? viewModelItemsGetValue.isEmpty() : false);
                if (itemsDirtyFlags != 0) {
                    dirtyFlags |= viewModelItemsShown ? 32L : 16L;
                }
                // Worked cases: a null list gives VISIBLE, an empty list gives GONE, and a
                // one-item list gives VISIBLE.
                viewModelItemsVisibility = viewModelItemsShown ? View.VISIBLE : View.GONE;
            } else {
                viewModelItemsGetValue = null;
                viewModelItemsVisibility = 0;
            }
        } else {
            viewModelItemsGetValue = null;
            vehiclesAdapter = null;
            messageTextString = null;
            vehicleSummaryVehicles = null;
            viewModelItemsVisibility = 0;
        }
        // When summary inputs change, the message text and the secondary list's data are replaced
        // together.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextString);
            DataBindingAdapters.setRecyclerViewAdapterData(this.secondaryList, vehicleSummaryVehicles, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.primaryList.setVisibility(viewModelItemsVisibility);
            DataBindingAdapters.setRecyclerViewAdapterData(this.primaryList, viewModelItemsGetValue, null);
        }
        // The vehicles adapter is rebound only when the view model changed or on a full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            DataBindingAdapters.bindAdapter(this.secondaryList, vehiclesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
