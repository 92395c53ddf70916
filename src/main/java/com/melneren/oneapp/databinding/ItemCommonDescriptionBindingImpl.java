/*
 * Shows a DescriptionHolder's ObservableInt description in a single text view that is also the
 * layout root. The int is registered under slot 0. A change sets bit 0x1, a new holder sets 0x2
 * and invalidateAll sets 0x4. executeBindings then re-reads the value and passes it to
 * TextBindingAdapters.setTextViewText.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DescriptionHolder;

import app.resources.BR2;

import app.binding4.TextBindingAdapters;

public class ItemCommonDescriptionBindingImpl extends ItemCommonDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCommonDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCommonDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used only for the description observable.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.text.OATextView) bindings[0]
            );
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which the single mask 0x7 includes, so the text is rebound.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((DescriptionHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 falls in mask 0x7, so the description is fetched from the new holder and
     * re-registered. A null holder leaves the value at 0.
     */
    @Override
    public void setViewModel(@Nullable DescriptionHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDescription((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR2._all) marks bit 0x1; any other property id is ignored.
     */
    private boolean onChangeDescription(androidx.databinding.ObservableInt Description, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every bit lies in the one mask 0x7, so any pending change re-reads the int and rewrites the
     * text. When the holder or its description is null, the text view receives 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDescriptionGet = 0;
        androidx.databinding.ObservableInt viewModelDescription = null;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DescriptionHolder viewModel = mViewModel;


        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Passing null drops the registration on a previous holder's observable.
                    updateRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                TextBindingAdapters.setTextViewText(this.descriptionView, viewModelDescriptionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
