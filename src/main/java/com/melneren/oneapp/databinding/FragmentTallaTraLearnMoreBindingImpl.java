/*
 * Binds the tips screen's recycler to the adapter held by a HasLearnMoreAdapter. setAdapter stores
 * the holder and raises bit 0x1, a change in the holder's observable adapter field raises 0x2
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings reads the field from the
 * current holder, re-registers observable slot 0 on it, and passes the field's current value to
 * the recycler.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding2.RecyclerViewBindings;
import app.resources.BR2;
import app.result.DataAdapter;
import learnmore.LearnMoreItemWrapper;
import oneapp.utils.bases.binding.ObservableFieldKt;
import com.melneren.oneapp.ui.tallatra.learnmore.HasLearnMoreAdapter;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

/**
 * Views are looked up by id in the layout; the recycler takes the tips' adapter the view model holds (and a new one
 * when it changes).
 */
public class FragmentTallaTraLearnMoreBindingImpl extends FragmentTallaTraLearnMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentTallaTraLearnMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root frame at 0 and the recycler at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentTallaTraLearnMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, is reserved for the holder's adapter field.
        super(bindingComponent, root, 1
            , (UniversalRecycler) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR2.adapter is matched, and any other id returns false and changes nothing.
        if (BR2.adapter == variableId) {
            setAdapter((HasLearnMoreAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable HasLearnMoreAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's adapter holder: a new adapter in it binds again.
        if (localFieldId == 0 && fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HasLearnMoreAdapter holder = adapter;
        // The 0x7 mask takes in all three bits, so a new holder, a new value in its field and a
        // full rebind all lead to the same read.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableFieldKt<DataAdapter<LearnMoreItemWrapper>> field = holder != null ? holder.getAdapter() : null;
            // Re-registering moves the listener in slot 0 to the current holder's field, or drops
            // it when that field is null, so a field from an earlier holder no longer triggers
            // rebinds.
            updateRegistration(0, field);
            // For example, with no holder set the field is null and the recycler is handed a null
            // adapter. Once setAdapter supplies a holder whose field holds an adapter, the next
            // pass hands that adapter over.
            RecyclerViewBindings.bindTestableAdapter(recycler, field != null ? field.get() : null);
        }
    }
}
