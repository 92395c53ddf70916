/*
 * Binds a DataPrivacyBinding to a title, a detail text and a small list button: section and
 * description resource ids become text through TextBindingAdapters.setTextViewText, the button
 * resource id goes to actionButton.setText, and a button click calls onButtonClick. Three
 * observable Integer fields are registered under local ids 0 to 2 and mark bits 0x1, 0x2 and 0x4;
 * setViewModel marks 0x8 and invalidateAll 0x10. executeBindings copies and clears the bits, then
 * re-reads and pushes only the values whose masks match.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.binding4.TextBindingAdapters;

import app.privacy2.DataPrivacyBinding;

import callback.ClickHandler;

/**
 * Serves as its own ClickCallback; the ClickHandler built with source id 1 forwards button clicks
 * to onClick.
 */
public class ItemDataPrivacyBindingImpl extends ItemDataPrivacyBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat containerLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView titleView;
    @NonNull
    private final oneapp.design.widgets.text.OATextView detailView;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemDataPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected by tag: container, title, detail and action button in
        // bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ItemDataPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: sectionResId, buttonResId and descriptionResId.
        super(bindingComponent, root, 3
        );
        this.containerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.titleView.setTag(null);
        this.detailView = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.detailView.setTag(null);
        this.actionButton = (oneapp.design.widgets.button.OASmallListButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Runs after the click listener is built so the first bind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x19, 0x1a, 0x1c, 0x10), so one pass redraws every view
                // and attaches the click listener.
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
        // Only BR2.viewModel is accepted; other ids return false, and a non-null value of another
        // type fails the cast.
        if (BR2.viewModel == variableId) {
            setViewModel((DataPrivacyBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DataPrivacyBinding ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three fields
            // but does not touch the click listener, which reads mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 0 sectionResId (bit 0x1), 1
        // buttonResId (bit 0x2), 2 descriptionResId (bit 0x4).
        switch (localFieldId) {
            case 0 :
                return onChangeFirstValue((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSecondValue((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeThirdValue((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstValue(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> FirstValue, int fieldId) {
        // Only a whole-field BR2._all notification marks the bit; other property ids are ignored.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondValue(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> SecondValue, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdValue(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ThirdValue, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        DataPrivacyBinding viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks made while no view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means changes made during this pass set new
        // bits and schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.sectionResId
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> viewModelSectionResId = null;
        // viewModel.descriptionResId
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> viewModelDescriptionResId = null;
        // viewModel.buttonResId.get()
        java.lang.Integer viewModelButtonResIdGet = null;
        // viewModel
        DataPrivacyBinding viewModel = mViewModel;
        // viewModel.descriptionResId.get()
        java.lang.Integer viewModelDescriptionResIdGet = null;
        // viewModel.sectionResId.get()
        java.lang.Integer viewModelSectionResIdGet = null;
        // viewModel.buttonResId
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> viewModelButtonResId = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelSectionResIdGet)
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSectionResIdGet = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionResIdGet)
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionResIdGet = 0;


        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is sectionResId 0x1 plus view model 0x8 plus invalidation 0x10; for example a
            // button-text change (0x2) skips it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionResId
                        viewModelSectionResId = viewModel.getSectionResId();
                    }
                    // Re-registers id 0 on the current field, or clears it when the field is null,
                    // so an old view model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelSectionResId);


                // A null field or value is unboxed to 0 below, so setTextViewText then receives
                // resource id 0.
                if (viewModelSectionResId != null) {
                    // read viewModel.sectionResId.get()
                    viewModelSectionResIdGet = viewModelSectionResId.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelSectionResIdGet)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSectionResIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSectionResIdGet);
            }
            // 0x1a covers the button text: bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonResId
                        viewModelButtonResId = viewModel.getButtonResId();
                    }
                    updateRegistration(1, viewModelButtonResId);


                // The button value is passed to setText as an Integer, not unboxed, so it can be
                // null.
                if (viewModelButtonResId != null) {
                    // read viewModel.buttonResId.get()
                    viewModelButtonResIdGet = viewModelButtonResId.get();
                }
            }
            // 0x1c covers the detail text: bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionResId
                        viewModelDescriptionResId = viewModel.getDescriptionResId();
                    }
                    updateRegistration(2, viewModelDescriptionResId);


                // As with the title, a missing value becomes resource id 0 for the detail view.
                if (viewModelDescriptionResId != null) {
                    // read viewModel.descriptionResId.get()
                    viewModelDescriptionResIdGet = viewModelDescriptionResId.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionResIdGet)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionResIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionResIdGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each push uses the same mask as its read, so views change only when their value was
            // just re-read.
            TextBindingAdapters.setTextViewText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxViewModelSectionResIdGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapters.setTextViewText(this.detailView, androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionResIdGet);
        }
        // Attached only on full invalidation; the listener needs no rebinding because onClick
        // looks up mViewModel each time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.actionButton.setText(viewModelButtonResIdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sectionResId
        flag 1 (0x2L): viewModel.buttonResId
        flag 2 (0x4L): viewModel.descriptionResId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
