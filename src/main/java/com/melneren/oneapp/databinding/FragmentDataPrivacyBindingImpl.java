/*
 * Keeps a text view and a RecyclerView in step with three observables read from a
 * DataPrivacyContract view model: a String field supplies the text, an ObservableBoolean its
 * visibility and an adapter field the list. Each observable has its own local id (0, 1, 2) and
 * dirty bit (0x1, 0x2, 0x4), so a change to one rebinds only its own view. A new view model (0x8)
 * or a full invalidation (0x10) rebinds all three. executeBindings reads and re-registers each
 * observable before writing to the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.RecyclerViewBindings;
import app.binding2.ViewBindings2;
import app.privacy2.DataPrivacyItemWrapper;
import app.resources.BR2;
import app.result.DataAdapter;

public class FragmentDataPrivacyBindingImpl extends FragmentDataPrivacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentDataPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private FragmentDataPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three updateRegistration ids 0, 1 and 2 used in
        // executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set by no method but this one, and it lies inside every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.melneren.oneapp.ui.dataprivacyportal.privacy.DataPrivacyContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.dataprivacyportal.privacy.DataPrivacyContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every branch mask (0x19, 0x1a, 0x1c), so a new view model reads all three
            // observables again and re-registers on the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the id passed to updateRegistration: 0 is the adapter, 1
        // nicknameVisible and 2 nickname; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<DataPrivacyItemWrapper>>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<DataPrivacyItemWrapper>> Items, int fieldId) {
        // The three handlers react only to BR2._all and each sets just its own bit; other property
        // ids return false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Text, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are taken and cleared under the lock, so a change that arrives mid-pass
            // sets new bits for another pass.
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.dataprivacyportal.privacy.DataPrivacyContract viewModel = mViewModel;
        boolean viewModelEnabled = false;
        java.lang.String viewModelTextValue = null;
        oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<DataPrivacyItemWrapper>> viewModelAdapter = null;
        // viewModelEnabled_called holds the ObservableBoolean and viewModelEnabled its value;
        // viewModelText and viewModelTextValue pair up the same way.
        androidx.databinding.ObservableBoolean viewModelEnabled_called = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelText = null;
        DataAdapter<DataPrivacyItemWrapper> viewModelAdapter2 = null;

        // 0x1f is the union of all five bits, so any dirty bit enters this block; the inner masks
        // then pick which observables to read again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: full invalidation, a new view model or the adapter field.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                    updateRegistration(0, viewModelAdapter);


                    if (viewModelAdapter != null) {
                        // read viewModel.adapter.get()
                        viewModelAdapter2 = viewModelAdapter.get();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2. Example: if only nicknameVisible changed, dirtyFlags = 0x2;
            // 0x2 & 0x19 = 0 and 0x2 & 0x1c = 0, so only this branch and its visibility write run.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.nicknameVisible
                        viewModelEnabled_called = viewModel.getNicknameVisible();
                    }
                    // This is called even with null, which stops watching the observable held
                    // before under id 1.
                    updateRegistration(1, viewModelEnabled_called);


                    // A missing view model or field leaves viewModelEnabled false.
                    if (viewModelEnabled_called != null) {
                        // read viewModel.nicknameVisible.get()
                        viewModelEnabled = viewModelEnabled_called.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelText = viewModel.getNickname();
                    }
                    updateRegistration(2, viewModelText);


                    // A missing view model or field leaves the text null.
                    if (viewModelText != null) {
                        // read viewModel.nickname.get()
                        viewModelTextValue = viewModelText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The same text view, mboundView1, receives both the text and, below, the visibility
            // flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindings2.bindVisibility(this.mboundView1, viewModelEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This receives null when the view model or the adapter field is missing.
            RecyclerViewBindings.bindTestableAdapter(this.mboundView2, viewModelAdapter2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adapter
        flag 1 (0x2L): viewModel.nicknameVisible
        flag 2 (0x4L): viewModel.nickname
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
