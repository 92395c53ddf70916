/*
 * Binds an ItemPaymentOptionViewModel to a payment option row: account number text, logo image,
 * default badge, delete button and lock icon, plus click handling on the option container and the
 * delete button. The view model's state LiveData is watched in local slot 0, so each new State
 * reaches onDataChanged, marks bit 0x1 and schedules a pass. executeBindings reads the latest
 * State, derives three visibilities from its flags and writes all five views. The click listeners
 * are attached only on passes that include the refresh bit 0x4. Clicks come back through onClick
 * with a source id that selects the view model method to call.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel;

import app.resources.BR2;

import callback.ClickHandler;

public class ItemPaymentOptionBindingImpl extends ItemPaymentOptionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These listeners are built once in the constructor and reused on every pass; mCallback44
     * carries source id 1 and mCallback45 carries source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public ItemPaymentOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped from tags, with slot 0 as the root layout; no view is found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPaymentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, for the state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.optionContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountNumberView.setTag(null);
        this.defaultBadge.setTag(null);
        this.deleteButton.setTag(null);
        this.logoView.setTag(null);
        this.lockIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new ClickHandler(this, 1);
        mCallback45 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also gates attaching the click listeners, so invalidateAll reattaches
                // them.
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
        // Only BR2.viewModel is accepted; other ids return false.
        if (BR2.viewModel == variableId) {
            setViewModel((ItemPaymentOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemPaymentOptionViewModel ViewModel) {
        // Bit 0x2 lies inside mask 0x7, so a new model re-reads the LiveData and moves the slot 0
        // registration onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel.State> ViewModelData, int fieldId) {
        // Only a whole-object notification marks bit 0x1, and returning true asks the base class
        // to rebind.
        if (fieldId == BR2._all) {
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
        // Snapshot and clear under the lock, so a State posted during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataAccountNumber = null;
        int viewModelDataDefaultVisibility = 0;
        int viewModelDataDeleteVisibility = 0;
        int viewModelDataLockVisibility = 0;
        int viewModelDataLogoId = 0;
        boolean viewModelDataDefault = false;
        boolean viewModelDataDeleteEnabled = false;
        boolean viewModelDataEditEnabled = false;
        boolean viewModelDataNotEditEnabled = false;
        androidx.lifecycle.LiveData<com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel.State> viewModelData = null;
        com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel.State viewModelDataValue = null;
        com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel viewModel = mViewModel;

        // Mask 0x7 covers a new State, a new view model and a full refresh, and all three
        // recompute every value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getStateLiveData()
                    viewModelData = viewModel.getStateLiveData();
                }
                // Registering slot 0 lets later State values reach onDataChanged; the base class
                // needs a lifecycle owner on the binding to observe LiveData.
                updateLiveDataRegistration(0, viewModelData);


                // With no view model or no LiveData, the State stays null.
                if (viewModelData != null) {
                    // read viewModel.getStateLiveData().getValue()
                    viewModelDataValue = viewModelData.getValue();
                }


                // With a null State the defaults hold: text null, logo id 0 and all flags false.
                // The badge and delete button are then GONE, while the lock icon is VISIBLE
                // because it shows on the negation of editEnabled.
                if (viewModelDataValue != null) {
                    // read viewModel.data.isDefault()
                    viewModelDataDefault = viewModelDataValue.isDefaultPaymentOptionVisible();
                    // read viewModel.data.getAccountNumber()
                    viewModelDataAccountNumber = viewModelDataValue.getAccountNumber();
                    // read viewModel.data.isDeleteEnabled()
                    viewModelDataDeleteEnabled = viewModelDataValue.getDeleteEnabled();
                    // read viewModel.data.getLogoId()
                    viewModelDataLogoId = viewModelDataValue.getLogoImageSrc();
                    // read viewModel.data.isEditEnabled()
                    viewModelDataEditEnabled = viewModelDataValue.getEditEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDataDefault) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDataDeleteEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.data.default ? View.VISIBLE : View.GONE
            viewModelDataDefaultVisibility = ((viewModelDataDefault) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.data.deleteEnabled ? View.VISIBLE : View.GONE
            viewModelDataDeleteVisibility = ((viewModelDataDeleteEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !viewModel.data.editEnabled
            viewModelDataNotEditEnabled = !viewModelDataEditEnabled;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDataNotEditEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !viewModel.data.editEnabled ? View.VISIBLE : View.GONE
            viewModelDataLockVisibility = ((viewModelDataNotEditEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the refresh bit attaches the listeners; they read mViewModel at click time, so a
        // new model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.optionContainer.setOnClickListener(mCallback45);
            this.deleteButton.setOnClickListener(mCallback44);
        }
        // All five views are written together whenever any value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberView, viewModelDataAccountNumber);
            this.defaultBadge.setVisibility(viewModelDataDefaultVisibility);
            this.deleteButton.setVisibility(viewModelDataDeleteVisibility);
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindResourceId(this.logoView, viewModelDataLogoId);
            this.lockIcon.setVisibility(viewModelDataLockVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.melneren.oneapp.ui.garage.paymentoptions.ItemPaymentOptionViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference; a click with no model does nothing.
        switch(sourceId) {
            // Source 1 comes from mCallback44 and calls emitEdit.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.emitEdit();
                }
                break;
            }
            // Source 2 comes from mCallback45 and calls onClick on the view model.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getStateLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.data.editEnabled ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !viewModel.data.editEnabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.data.default ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.data.default ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.data.deleteEnabled ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.data.deleteEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
