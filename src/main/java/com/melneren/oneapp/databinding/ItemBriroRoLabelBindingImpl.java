/*
 * Keeps one OATextView in step with the int held in a briroro.IndicatorSource's indicator
 * observable. Setting the view model, or a change in that observable, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers the current indicator in slot 0, reads its value and passes it to
 * TextBindingAdapters.setTextViewText. The bits are 0x1 for an indicator change, 0x2 for a
 * replaced view model and 0x4 for a full invalidation.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.text.OATextView;

import resources.BR;

public class ItemBriroRoLabelBindingImpl extends ItemBriroRoLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which still
     * makes the first executeBindings run in full.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final OATextView label;

    public ItemBriroRoLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBriroRoLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the indicator, is used.
        super(bindingComponent, root, 1
            );
        this.label = (OATextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which loses nothing because 0x4 lies inside the 0x7
                // mask that executeBindings tests.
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
        // Any other id returns false and leaves the binding untouched; a value for viewModel that
        // is not an IndicatorSource fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((briroro.IndicatorSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable briroro.IndicatorSource ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValueField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueField(androidx.databinding.ObservableInt ValueField, int fieldId) {
        // Only a change reported with the id BR.all marks the indicator dirty; other field ids
        // return false and cause no rebind.
        if (fieldId == BR.all) {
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
            // Clearing inside the lock means a change that arrives while the view is being set
            // raises a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        briroro.IndicatorSource viewModel = mViewModel;
        int valueGet = 0;
        androidx.databinding.ObservableInt valueField = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.indicator
                    valueField = viewModel.getIndicator();
                }
                // Runs even when valueField is null, so after a replaced or null view model slot 0
                // no longer observes the old indicator.
                updateRegistration(0, valueField);


                if (valueField != null) {
                    // read viewModel.indicator.get()
                    valueGet = valueField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no indicator, valueGet stays 0 and 0 is still passed to the
            // label.
            app.binding4.TextBindingAdapters.setTextViewText(this.label, valueGet);
        }
    }
}
