/*
 * Keeps one list button in step with a TitledToggleActions item. Each of the item's four
 * observable fields sets its own dirty bit when it changes; replacing the item or invalidating
 * everything sets bits that every field read also checks. setViewModel, the field callbacks and
 * invalidateAll only mark bits and request a rebind; executeBindings later takes and clears the
 * bits under the lock, re-reads just the fields whose masks match, re-registers their observers
 * and pushes the values to the button. Clicks go through a ClickHandler with source id 1 back to
 * onClick, which calls the current item's onClick.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;

import listitems.TitledToggleActions;

import callback.ClickHandler;

/**
 * Binds a TitledToggleActions row to one OASmallListButton: its title, its subtitle (the number) as the
 * caption, its description (the opening hours) as the end text, enabled state and click all come from
 * the view model.
 */
public class ItemRsaPhoneBindingImpl extends ItemRsaPhoneBinding implements ClickHandler.ClickCallback {

    /**
     * Both are set to null in the static block, so mapBindings collects only the root button at
     * index 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRsaPhoneBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRsaPhoneBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Four observable fields are tracked: slot 0 is viewModel.title, slot 1 is
        // viewModel.enabled, slot 2 viewModel.subtitle and slot 3 viewModel.description. The switch
        // in onFieldChange must use the same numbering.
        super(bindingComponent, root0, 4);
        // The tag placed on the view for mapping is cleared once the view is found, and setRootTag
        // then ties the root to this binding.
        this.mboundView0 = (oneapp.design.widgets.button.OASmallListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // listeners
        mCallback11 = new ClickHandler(this, 1);
        // Runs after mCallback11 exists, because the first pass with 0x8 attaches that listener to
        // the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone matches every mask (0xd, 0xe, 0x1c, 0x2c and the
            // listener check), so older bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the read uses the same lock as the
        // code that sets bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR2.viewModel is handled; any other id returns false so the caller knows the
        // variable was not set here.
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((TitledToggleActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitledToggleActions ViewModel) {
        // The field is written before the bit is set, so the pass that follows sees the new item;
        // 0x4 is in 0xd, 0xe, 0x1c and 0x2c, so all four fields are re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // casts to the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1:
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onSubtitleChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3:
                return onDescriptionChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelText, int fieldId) {
        // Only a whole-field change (BR2._all) counts here and in the three handlers below; a
        // notification with any other property id marks nothing and returns false.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelGetEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                // The subtitle and description take 0x10 and 0x20 because 0x4 and 0x8 already
                // stand for the item and the full refresh.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared in one locked step, so a change arriving during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetEnabled = false;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelText = null;
        TitledToggleActions viewModel = this.mViewModel;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableBoolean viewModelGetEnabled = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;

        // 0x3f covers all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.title
                viewModelText = (((viewModel != null) ? viewModel.getTitle() : null));


                // Re-registering slot 0 moves the observer to the current title field, or drops it
                // when the item or its title is null; the button text then becomes null.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.title.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.enabled
                viewModelGetEnabled = (((viewModel != null) ? viewModel.getEnabled() : null));


                // With no item or no enabled field, the unboxed value stays false, so the button
                // is shown disabled.
                updateRegistration(1, viewModelGetEnabled);


                if (viewModelGetEnabled != null) {
                    // read viewModel.enabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetEnabled = viewModelGetEnabled.get();
                }
            }
            // 0x1c = 0x10 | 0x4 | 0x8: the subtitle changed, the item was replaced, or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                viewModelSubtitle = (((viewModel != null) ? viewModel.getSubtitle() : null));
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // 0x2c = 0x20 | 0x4 | 0x8: the description changed, the item was replaced, or a full refresh.
            if ((dirtyFlags & 0x2cL) != 0) {
                viewModelDescription = (((viewModel != null) ? viewModel.getDescription() : null));
                updateRegistration(3, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
        }
        // Only a full refresh attaches the listener; replacing the item keeps it, since onClick
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a title change alone sets 0x1, which matches 0xd but not 0xe, 0x1c or 0x2c,
            // so only the text is updated.
            this.mboundView0.setText(viewModelTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setCaptionText(viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView0.setEndText(viewModelDescriptionGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TitledToggleActions viewModel = this.mViewModel;


        // The item is read once into a local; with none bound the click does nothing, and sourceId
        // is not checked because only one ClickHandler is created.
        if (viewModel != null) {
            // viewModel.onClick()
            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.description
    flag mapping end*/
}
