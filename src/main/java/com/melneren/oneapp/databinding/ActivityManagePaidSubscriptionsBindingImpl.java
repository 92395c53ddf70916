/*
 * Connects the subscription list and the continue button to a ManagePaidSubscriptionsViewModel
 * through two observed LiveData values. setViewModel and observed changes set bits in mDirtyFlags
 * under a lock. executeBindings takes and clears those bits, re-registers the LiveData it reads
 * and updates only the views whose bits are set. Local field 0 tracks the prices list and local
 * field 1 the checked flag, so onFieldChange and the registration calls must keep those indices in
 * step.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.resources.ViewIds;
import app.resources.BR2;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices;
import com.melneren.oneapp.ui.garage.paidsubscriptions.ManagePaidSubscriptionsViewModel;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;
import java.util.List;

/**
 * The list shows the view model's subscription prices (adapterData), the continue button is enabled while an item is
 * checked and submits the selection.
 */
public class ActivityManagePaidSubscriptionsBindingImpl extends ActivityManagePaidSubscriptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.continue_purchase_button, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    // 0x1: the prices changed, 0x2: the checked state changed, 0x4: the view model was set, 0x8: full invalidate
    private long mDirtyFlags = -1L;

    public ActivityManagePaidSubscriptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0, the toolbar in 1, the list in 2 (found by its binding tag)
        // and the continue button in 3 (found by id).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityManagePaidSubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the prices LiveData and slot 1 for the
        // checked-items LiveData.
        super(bindingComponent, root, 2
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[2]
            , (Button) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the list are reached through binding tags, so only their tags are
        // cleared.
        this.subscriptionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks of executeBindings (0xD, 0xE and 0xC), so a
                // full invalidate refreshes the list, the enabled state and the click listener
                // together.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((ManagePaidSubscriptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ManagePaidSubscriptionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 also falls inside all three masks, because a new model changes which LiveData
            // are observed and what the click listener calls.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Field 0 (prices) sets 0x1 and any other id sets 0x2. For example, a change in the
            // checked LiveData sets 0x2, and only mask 0xE catches it, so the list is not rebuilt.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        // Returning true makes the base class schedule a rebind for either observed LiveData.
        return localFieldId == 0 || localFieldId == 1;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManagePaidSubscriptionsViewModel viewModel = this.viewModel;
        // With a null model both LiveData are null. Their registrations are then dropped, the list
        // receives null data and the button ends up disabled.
        LiveData<List<SubscriptionPrices>> prices = viewModel != null ? viewModel.getSubscriptionPricesLiveData() : null;
        LiveData<Boolean> checked = viewModel != null ? viewModel.getHasCheckedItems() : null;
        if ((dirtyFlags & 0xDL) != 0) {
            // updateLiveDataRegistration moves slot 0's observer to the current LiveData, so a new
            // model's prices are observed and the old ones are not. Observing LiveData requires a
            // lifecycle owner to be set on the binding.
            updateLiveDataRegistration(0, prices);
            DataBindingAdapters.setRecyclerViewAdapterData(this.subscriptionList, prices != null ? prices.getValue() : null, null);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            updateLiveDataRegistration(1, checked);
            // Boolean.TRUE.equals treats a null value like false, so the button stays disabled
            // until the LiveData holds true.
            this.continuePurchaseButton.setEnabled(checked != null && Boolean.TRUE.equals(checked.getValue()));
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // The lambda captures the local viewModel read at the start of this pass. A later
            // setViewModel sets 0x4, and the next pass installs a listener for the new model.
            this.continuePurchaseButton.setOnClickListener(viewModel == null ? null : v -> viewModel.submitSelection());
        }
    }
}
