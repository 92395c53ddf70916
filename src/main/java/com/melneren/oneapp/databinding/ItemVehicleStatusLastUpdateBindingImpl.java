/*
 * Shows a TextBindingAlt's observable text in the row's root text view. There are three dirty
 * bits: 0x1 for a text-field change, 0x2 for a new view model and 0x4 for invalidate-all. Any of
 * them makes executeBindings read the text field again, move the slot-0 listener onto it and set
 * its value on the view. A null view model or a null field unregisters the listener and sets null
 * text.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BR;
import app.vehiclestatus.binding.TextBindingAlt;

import oneapp.design.widgets.text.OATextView;

public class ItemVehicleStatusLastUpdateBindingImpl extends ItemVehicleStatusLastUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final OATextView mboundView0;

    /**
     * The constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;

    public ItemVehicleStatusLastUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVehicleStatusLastUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the view model's text field.
        super(bindingComponent, root, 1
        );

        this.mboundView0 = (OATextView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TextBindingAlt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TextBindingAlt ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so a new view model always leads to the text being
            // read and set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Text, int fieldId) {
        // Only a whole-field change (BR.all) marks the text dirty. The true result lets the base
        // class schedule the rebind.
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
        // The flags are copied and cleared atomically, so a change that arrives during the pass
        // sets bits again and triggers a further rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        TextBindingAlt viewModel = this.viewModel;

        // All three bits share mask 0x7. For example, a text edit gives flags 0x1, and 0x1 & 0x7 =
        // 1, so the field is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // Replaces the listener on the previous text field with one on the current field,
                // or with none when the field is null.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelTextGet);
        }
    }
}
