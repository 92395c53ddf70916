/*
 * Binds a TitleProvider view model to a disclaimer row by writing the integer held in its
 * observable title into the text view through the text binding adapter. Setting the model, or a
 * change to its title, sets a bit in a dirty mask under a lock and asks for a rebind.
 * executeBindings then takes a snapshot of that mask, clears it, re-reads the title, moves the
 * listener onto it and writes the value. The constructor ends with invalidateAll, so the first
 * pass binds even before any model is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonDisclaimerBindingImpl extends ItemCommonDisclaimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemCommonDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are looked up. Slot 0 is the FrameLayout container and slot 1 is the
        // disclaimer text view, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommonDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked: the title, which executeBindings registers as id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        this.container.setTag(null);
        this.disclaimerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. Every write depends on a bit in
                // 0x7, so bit 0x4 alone forces a full pass.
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
        // Only this one variable id is accepted. Any other id leaves the model untouched and
        // returns false, so the caller knows the value was not applied.
        if (resources.BR.variable == variableId) {
            setViewModel((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleProvider ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, so the rebind re-reads the title from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BR.variable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableInt ViewModelTitle, int fieldId) {
        // ObservableInt reports a value change with the all-properties id, which dirties the
        // title. Other property ids return false and trigger nothing.
        if (fieldId == resources.BR._all) {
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
            // The mask is cleared while the lock is held. A title change that lands during binding
            // therefore sets a fresh bit and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        int viewModelTitleGet = 0;
        androidx.databinding.ObservableInt viewModelTitle = null;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleProvider viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Moves listener slot 0 to the current title observable, or clears it when there
                // is none. After that, changes to a replaced title no longer dirty this binding.
                updateRegistration(0, viewModelTitle);


                // A null model or a null title leaves the value at 0. For example, after
                // setViewModel(null) the text adapter receives 0.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding4.TextBindingAdapters.setTextViewText(this.disclaimerView, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
