/*
 * Binds a DraveRiaListBindings to the screen's single UniversalRecycler, giving it the model's
 * adapter and item decoration. setList, or a change in either observable, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then swaps out the dirty bits, re-reads only
 * the affected observables and applies them to the recycler. The adapter observable is registered
 * as local field 0 and the decoration observable as field 1, and onFieldChange routes their
 * changes to the handlers that set bits 1 and 2.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melneren.oneapp.ui.draveria.list.DraveRiaListBindings;

import app.resources.BR2;

import app.binding2.RecyclerViewBindings;

import app.ui.warning.DraveRiaListItemWrapper;

import app.result.DataAdapter;
import app.result.AdapterMarker;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenDraveRiaListBindingImpl extends ScreenDraveRiaListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 1 adapter changed, 2 decoration changed, 4 list variable replaced and 8 full
     * refresh from invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final UniversalRecycler mboundView0;

    public ScreenDraveRiaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the one bound view, the recycler at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ScreenDraveRiaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        this.mboundView0 = (UniversalRecycler) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so both the adapter and the decoration are read again and
            // applied.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the list variable returns false.
        if (BR2.list != variableId) {
            return false;
        }
        setList((DraveRiaListBindings) variable);
        return true;
    }

    @Override
    public void setList(@Nullable DraveRiaListBindings list) {
        this.list = list;
        synchronized (this) {
            // Bit 4 is in both masks, so a new model makes both observables be fetched again and
            // re-registered.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR2.list);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableFieldKt) object, fieldId);
            case 1:
                return onStateChanged((ObservableFieldKt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemsChanged(ObservableFieldKt<DataAdapter<DraveRiaListItemWrapper>> observableFieldKt, int fieldId) {
        // Only changes notified with BR2.all count. For example, a new adapter value sets bit 1,
        // and the next pass rebinds only the adapter (mask 13 = 8|4|1).
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onStateChanged(ObservableFieldKt<AdapterMarker> observableFieldKt, int fieldId) {
        // Sets bit 2, so the next pass refreshes only the decoration (mask 14 = 8|4|2).
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        DraveRiaListBindings draveRiaListBindings;
        DataAdapter<DraveRiaListItemWrapper> dataAdapter = null;
        AdapterMarker adapterMarker = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        draveRiaListBindings = this.list;
        // Mask 15 covers all four bits; a pass with none of them set leaves the recycler
        // untouched.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                ObservableFieldKt<DataAdapter<DraveRiaListItemWrapper>> adapterKt;
                // A null model gives a null observable, which drops registration 0 and passes a
                // null adapter to the recycler.
                if (draveRiaListBindings != null) {
                    adapterKt = draveRiaListBindings.getAdapter();
                } else {
                    adapterKt = null;
                }
                updateRegistration(0, adapterKt);
                if (adapterKt != null) {
                    dataAdapter = adapterKt.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableFieldKt<AdapterMarker> markerKt;
                if (draveRiaListBindings != null) {
                    markerKt = draveRiaListBindings.getItemDecoration();
                } else {
                    markerKt = null;
                }
                updateRegistration(1, markerKt);
                if (markerKt != null) {
                    adapterMarker = markerKt.get();
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            // When both have changed, the decoration is applied before the adapter.
            RecyclerViewBindings.bindItemDecoration(this.mboundView0, adapterMarker);
        }
        if ((13 & dirtyFlags) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.mboundView0, dataAdapter);
        }
    }
}
