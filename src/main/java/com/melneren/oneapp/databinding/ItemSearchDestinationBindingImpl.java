/*
 * Binds a DestinationViewModel to a row with a title, a description and a clickable container.
 * setViewModel marks the model dirty and asks for a rebind. executeBindings reads getTitle() and
 * getDescription(), registers them as observables in slots 0 and 1, and writes their values into
 * the two text views. When either observable changes, onFieldChange sets only its bit. A click on
 * the container reaches the model that is current at click time through a ClickHandler.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;
import app.resources.ViewIds;

import app.binding2.ViewBindings2;

import callback.ClickHandler;

import destination.DestinationViewModel;

public class ItemSearchDestinationBindingImpl extends ItemSearchDestinationBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow has no bound value, so mapBindings finds it by view id and puts it in slot 3.
        // Slots 0 to 2 hold the container, the secondary text and the primary text.
        sViewsWithIds.put(ViewIds.destination_arrow_iv, 3);
    }

    public ItemSearchDestinationBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchDestinationBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root0,
            Object[] bindings) {
        // The slot order is not the argument order. Slot 2 goes to primaryText, slot 1 to
        // secondaryText, slot 3 to arrowImage and slot 0 to container. The 2 is the number of
        // observable slots (title and description).
        super(bindingComponent, root0, 2, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[0]);
        // Only the bound views have their mapping tags cleared. The arrow was found by id and is
        // left unchanged.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.container.setTag(null);
        setRootTag(root0);
        // listeners
        mCallback31 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask used below (0xf, 0xd, 0xe, 0x8), so this single bit
            // refreshes both texts and attaches the click binding.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted, and any other id returns false without changing
        // anything.
        if (BR2.viewModel == variableId) {
            setViewModel((DestinationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DestinationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 belongs to both 0xd and 0xe, so a new model causes both observables to be read
            // again and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the first argument of updateRegistration in executeBindings: 0 is the
        // title observable and 1 is the description observable.
        switch (localFieldId) {
            case 0:
                return onPrimaryTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1:
                return onSecondaryTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelPrimaryText, int fieldId) {
        // Only a whole-object notice marks the title dirty and requests a rebind. Other field ids
        // return false.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelSecondaryText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change made during binding
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondaryTextGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelPrimaryText = null;
        DestinationViewModel viewModel = this.viewModel;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelSecondaryText = null;
        java.lang.String viewModelPrimaryTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 | 0x4 | 0x8, so the title is read when the title changed, the model was
            // replaced, or everything was invalidated. A dirtyFlags value of 0x2 skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.primaryText
                viewModelPrimaryText = (((viewModel != null) ? viewModel.getTitle() : null));


                // Moves the slot 0 listener to the current title observable, replacing the one on
                // the previous model.
                updateRegistration(0, viewModelPrimaryText);


                if (viewModelPrimaryText != null) {
                    // read viewModel.primaryText.get()
                    viewModelPrimaryTextGet = viewModelPrimaryText.get();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8 applies the same rule to the description.
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.secondaryText
                viewModelSecondaryText = (((viewModel != null) ? viewModel.getDescription() : null));


                updateRegistration(1, viewModelSecondaryText);


                if (viewModelSecondaryText != null) {
                    // read viewModel.secondaryText.get()
                    viewModelSecondaryTextGet = viewModelSecondaryText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // If the model or its title observable is null, null is written to primaryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelPrimaryTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click binding is only applied on full invalidation. The callback looks up the
            // current model when it runs, so replacing the model needs no new binding.
            ViewBindings2.bindThrottledClick(this.container, this.mCallback31);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The callback always carries source id 1, and a click with no model bound does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DestinationViewModel viewModel = this.viewModel;


        if (viewModel != null) {
            // viewModel.onClick()
            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryText
        flag 1 (0x2L): viewModel.secondaryText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
