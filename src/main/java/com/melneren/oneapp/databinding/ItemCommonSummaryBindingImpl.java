/*
 * Binds a summary row to a ClickableIconItem. Four observables from the item set the start icon,
 * the title text, the value text and whether the end icon is shown, and a throttled click on the
 * container calls the item's onClick. Changes only set bits in mDirtyFlags; executeBindings reads
 * and clears them under the lock and updates just the views whose bits are set. Bits 0x10 (new
 * item) and 0x20 (invalidateAll) are in every field mask, so either re-reads all four observables.
 * The container click listener is attached only on invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableIconItem;

import resources.BR;

import app.binding2.ImageViewBindings;
import app.binding2.ViewBindings2;
import app.binding4.TextBindingAdapters;

import callback.ClickHandler;

public class ItemCommonSummaryBindingImpl extends ItemCommonSummaryBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final oneapp.design.widgets.image.OAImageView mboundView1;
    /**
     * End icon; its visibility follows the isEnabled() observable.
     */
    @NonNull
    private final oneapp.design.widgets.image.OAImageView mboundView4;
    // click listener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCommonSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 tagged views: container at 0, start icon at 1, title at 2, value at 3 and end icon at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommonSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 getTitle(), 1 getIcon(), 2 isEnabled(), 3 getValue().
        super(bindingComponent, root, 4
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.mboundView1 = (oneapp.design.widgets.image.OAImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (oneapp.design.widgets.image.OAImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first pass with bit 0x20, which matches the masks 0x31, 0x32, 0x34, 0x38
        // and 0x20, so every view and the click listener are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableIconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableIconItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 re-reads all four observables from the new item but leaves the container
            // listener in place, since that listener reads mViewModel when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings; returning true schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelValue((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableInt ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableInt ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableBoolean ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelValue, int fieldId) {
        // As in the other handlers, only a whole-object change (BR._all) marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel.onClick()
        ClickableIconItem viewModelObj = mViewModel;

        // With no item, the click is ignored; sourceId is not checked because only one listener
        // exists.
        if (!(viewModelObj != null)) {
            return;
        }
        viewModelObj.onClick();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.endIconVisible
        androidx.databinding.ObservableBoolean viewModelEndIconVisible = null;
        // viewModel.icon
        androidx.databinding.ObservableInt viewModelIcon = null;
        // viewModel.title
        androidx.databinding.ObservableInt viewModelTitle = null;
        // viewModel.value
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelValue = null;
        // viewModel
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableIconItem viewModel = mViewModel;
        // readValue(viewModel.value)
        java.lang.String viewModelValueJavaLangObjectNull = null;
        // viewModel.endIconVisible.get()
        boolean viewModelEndIconVisibleGet = false;
        // readValue(viewModel.icon)
        int viewModelIconJavaLangObjectNull = 0;
        // readValue(viewModel.title)
        int viewModelTitleJavaLangObjectNull = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // !viewModelEndIconVisibleGet? 8 : 0
        int viewModelEndIconVisibleViewGONEViewVISIBLE = 0;

        // Computed on every pass, outside the mask test.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0x3f covers bits 0 to 5; bits 6 and 7 are set only on the local copy further down.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title
                    viewModelTitleJavaLangObjectNull = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(1, viewModelIcon);
                if (viewModelIcon != null) {
                    // read viewModel.icon
                    viewModelIconJavaLangObjectNull = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelEndIconVisible = viewModel.isEnabled();
                }
                updateRegistration(2, viewModelEndIconVisible);
                if (viewModelEndIconVisible != null) {
                    // read viewModel.endIconVisible.get()
                    viewModelEndIconVisibleGet = viewModelEndIconVisible.get();
                }
                // Sets 0x80 when shown and 0x40 when hidden on the local flags only, leaving
                // mDirtyFlags untouched. With no item or a null observable the boolean stays
                // false, so the end icon ends up GONE (8) rather than VISIBLE (0).
                dirtyFlags |= viewModelEndIconVisibleGet ? 0x80L : 0x40L;

                // hidden (GONE) unless endIconVisible is set
                viewModelEndIconVisibleViewGONEViewVISIBLE = ((!viewModelEndIconVisibleGet) ? (8) : (0));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelValue = viewModel.getValue();
                }
                updateRegistration(3, viewModelValue);
                // The value stays null when the item or its observable is missing.
                if (viewModelValue != null) {
                    // read viewModel.value
                    viewModelValueJavaLangObjectNull = viewModelValue.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Receives 0 when the item or its icon observable is missing.
            ImageViewBindings.bindSrcCompat(this.mboundView1, viewModelIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView4.setVisibility(viewModelEndIconVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The title int is 0 when the item or its observable is missing.
            TextBindingAdapters.setTextViewText(this.titleText, viewModelTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The androidx adapter skips the call when the text is unchanged; null arrives here
            // when no value could be read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Bound only when the invalidateAll bit is set.
            ViewBindings2.bindThrottledClick(this.container, mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel.endIconVisible
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): !viewModel.endIconVisible.get()
        flag 7 (0x80L): viewModel.endIconVisible.get()
    flag mapping end*/
}
