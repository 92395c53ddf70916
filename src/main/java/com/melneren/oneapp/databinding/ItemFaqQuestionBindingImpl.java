/*
 * Binds one OALargeListButton to a FAQQuestionsContract: the title, an ObservableFieldKt of String
 * registered in slot 0, becomes the button text, and a click calls the contract's onReload. The
 * dirty bits are 0x1 for a title change, 0x2 for a new contract and 0x4 for a full invalidation.
 * setVariable routes the item variable id to setViewModel. The click listener is created once and
 * attached only on a full invalidation.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

import resources.BR;

public class ItemFaqQuestionBindingImpl extends ItemFaqQuestionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll leaves 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final OALargeListButton button;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemFaqQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFaqQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.button = (OALargeListButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Runs after mCallback is built, so the first executeBindings can attach it.
        invalidateAll();
    }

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
        // Only the id BR.item is accepted here, not viewModel; any other id returns false.
        if (BR.item == variableId) {
            setViewModel((com.melneren.oneapp.ui.faq.questions.FAQQuestionsContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.faq.questions.FAQQuestionsContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told the item property changed, matching the id that setVariable accepts.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextField((ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextField(ObservableFieldKt<java.lang.String> TextField, int fieldId) {
        // Only BR.all marks the title dirty; other field ids return false.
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
            // Clearing under the lock keeps bits raised during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.faq.questions.FAQQuestionsContract viewModel = mViewModel;
        java.lang.String textFieldGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> textField = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    textField = viewModel.getTitle();
                }
                // Registered even when null, so a replaced contract's old title field stops
                // reporting into slot 0.
                updateRegistration(0, textField);


                if (textField != null) {
                    // read viewModel.title.get()
                    textFieldGet = textField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Needed only on full invalidation, because the listener does not depend on the
            // contract; onClick looks up mViewModel when clicked.
            this.button.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null contract, null title field or empty field gives null text.
            this.button.setText(textFieldGet);
        }
    }

        @Override
        public final void onClick(int sourceId, android.view.View view) {
            // sourceId and view are ignored; the contract bound at click time is used.
            com.melneren.oneapp.ui.faq.questions.FAQQuestionsContract viewModel = mViewModel;
            // viewModel != null

            boolean viewModelJavaLangObjectNull = false;
            // viewModel.onReload()
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {




                // With no contract bound, the click does nothing.
                viewModel.onReload();
            }
        }
}
