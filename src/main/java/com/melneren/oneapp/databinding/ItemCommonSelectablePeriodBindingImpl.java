/*
 * Binds a period button to an ActionTextHolder: the holder's text observable sets the button
 * label, and a click calls onAction. Three dirty bits drive executeBindings: 1 for a text change,
 * 2 for a new holder and 4 for a full invalidation. Any of them refreshes the label, while only
 * bit 4 attaches the click listener.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ActionTextHolder;

import app.resources.BR2;

import app.binding2.ViewBindings2;

import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class ItemCommonSelectablePeriodBindingImpl extends ItemCommonSelectablePeriodBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mCallback1;
    // bit mask of the bindings that still have to be re-run
    private long mDirtyFlags = -1L;

    public ItemCommonSelectablePeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two views: slot 0 is the root FrameLayout and slot 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCommonSelectablePeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, for the holder's text.
        super(bindingComponent, root, 1);
        rootLayout = (android.widget.FrameLayout) bindings[0];
        rootLayout.setTag(null);
        this.periodButton = (oneapp.design.widgets.button.OAMiniButton) bindings[1];
        this.periodButton.setTag(null);
        setRootTag(root);
        // This is created once with source id 1, and since the field is final, binding it on a
        // full invalidation alone is enough.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        if (BR2.viewModel == variableId) {
            setViewModel((ActionTextHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionTextHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 lies in 0x7 but not in 0x4, so a new holder updates the label without
            // re-attaching the click listener.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, by updateRegistration(0, labelText) in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLabelText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableFieldKt<String> item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ActionTextHolder viewModel = this.viewModel;
        String labelTextGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> labelText = null;

        // 0x7 covers all three bits, so every pass rereads the text, and a null holder or text
        // leaves labelTextGet null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.text
                labelText = viewModel.getText();
            }
            // This moves the slot 0 listener to the current text observable, or drops it when
            // there is none.
            updateRegistration(0, labelText);


            if (labelText != null) {
                // read viewModel.text.get()
                labelTextGet = labelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.periodButton.setText(labelTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Example: invalidateAll sets 4, and 4 & 0x4 is nonzero, so the listener is attached;
            // setViewModel's 2 gives 0 and skips it.
            ViewBindings2.bindThrottledClick(this.periodButton, mCallback1);
        }
    }


    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The holder is read when the click happens, and with none set the click is ignored.
        // sourceId and the view are not used.
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ActionTextHolder viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAction();
        }
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.button.OAMiniButton periodButton;
}
