/*
 * Binds ItemActions to a single OALargeListButton root. It shows text, a caption and a start icon.
 * executeBindings reads getIconRes(), getCaption() and getText(), observes them in slots 0, 1 and
 * 2, and pushes the values into the button. onFieldChange sets one bit per observable, so only
 * that property is refreshed on the next pass. A new model sets bit 0x8, which refreshes all
 * three. Clicks go through a ClickHandler to the model's onClick.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonBindings;
import app.destinations.items.ItemActions;
import app.resources.BR2;

import callback.ClickHandler;

public class ItemSearchMydestinationBindingImpl extends ItemSearchMydestinationBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSearchMydestinationBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the single-slot array is the root button. No included layouts or id-mapped
        // views are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSearchMydestinationBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root0,
            Object[] bindings) {
        // The 3 is the number of observable slots: 0 is the icon resource, 1 is the caption and 2
        // is the text.
        super(bindingComponent, root0, 3);
        this.mboundView0 = (oneapp.design.widgets.button.OALargeListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // listeners
        mCallback91 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask below (0x1f, 0x19, 0x1a, 0x1c, 0x10), so assigning it
            // alone rebinds the text, the caption, the icon and the listener.
            mDirtyFlags = 0x10L;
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
        // Other ids return false, and a value that is not an ItemActions fails the cast.
        if (BR2.viewModel == variableId) {
            setViewModel((ItemActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in 0x19, 0x1a and 0x1c, so all three observables are read again from the new
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the ObservableInt from getIconRes(), so a change here sets the icon
                // bit 0x1.
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onCaptionChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2:
                return onTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(androidx.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        // Only a whole-object notice marks the icon dirty. Other field ids return false and cause
        // no rebind.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCaptionChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelCaption, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits under the lock lets a change made during this pass set new bits
            // rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptionGet = null;
        // If the model or its observable is null, the icon value passed to
        // ButtonBindings.bindStartSmallImage stays 0.
        int viewModelIconResGet = 0;
        androidx.databinding.ObservableInt viewModelIconRes = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelCaption = null;
        ItemActions viewModel = this.viewModel;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x1 | 0x8 | 0x10. The icon is read on an icon change, a new model, or full
            // invalidation, but not on 0x2 or 0x4 alone.
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.iconRes
                viewModelIconRes = (((viewModel != null) ? viewModel.getIconRes() : null));


                // Moves the slot 0 listener onto the current icon observable, replacing the one on
                // the previous model.
                updateRegistration(0, viewModelIconRes);


                if (viewModelIconRes != null) {
                    // read viewModel.iconRes.get()
                    viewModelIconResGet = viewModelIconRes.get();
                }
            }
            // 0x1a = 0x2 | 0x8 | 0x10 applies the same rule to the caption.
            if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.caption
                viewModelCaption = (((viewModel != null) ? viewModel.getCaption() : null));


                updateRegistration(1, viewModelCaption);


                if (viewModelCaption != null) {
                    // read viewModel.caption.get()
                    viewModelCaptionGet = viewModelCaption.get();
                }
            }
            // 0x1c = 0x4 | 0x8 | 0x10 applies the same rule to the text.
            if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.text
                viewModelText = (((viewModel != null) ? viewModel.getText() : null));


                updateRegistration(2, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is fixed, so it is only attached on full invalidation.
            this.mboundView0.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setText(viewModelTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView0.setCaptionText(viewModelCaptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ButtonBindings.bindStartSmallImage(this.mboundView0, viewModelIconResGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The model is read at click time. With none bound, the click is ignored.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ItemActions viewModel = this.viewModel;


        if (viewModel != null) {
            // viewModel.onClick()
            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.iconRes
        flag 1 (0x2L): viewModel.caption
        flag 2 (0x4L): viewModel.text
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
