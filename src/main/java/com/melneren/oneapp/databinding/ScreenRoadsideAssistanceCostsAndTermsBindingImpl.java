/*
 * Binds a TextSourceProvider to a scroll view holding four text views: two fixed labels and two
 * text blocks. Two observables, read with getLabel() and getHelper(), are registered as slots 0
 * and 1. setViewModel, invalidateAll and changes of those observables set bits in mDirtyFlags and
 * lead to a rebind. executeBindings reads each observable's BindingTextSource, hides views with
 * View.GONE when a source is missing or has no content, and passes the source to
 * TextViewBindings.bindSourceText. The two label strings are set only on a full refresh.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.binding2.TextViewBindings;

import app.binding4.TextBindingAdapters;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import ui.bindings.TextSourceProvider;

public class ScreenRoadsideAssistanceCostsAndTermsBindingImpl extends ScreenRoadsideAssistanceCostsAndTermsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final OAScrollView mboundView0;
    @androidx.annotation.NonNull
    private final OATextView mboundView1;
    @androidx.annotation.NonNull
    private final OATextView mboundView2;
    @androidx.annotation.NonNull
    private final OATextView mboundView3;
    @androidx.annotation.NonNull
    private final OATextView mboundView4;

    public ScreenRoadsideAssistanceCostsAndTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 the OAScrollView and 1 to 4 the text views kept as
        // mboundView1 to mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private ScreenRoadsideAssistanceCostsAndTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the getLabel() observable and 1 for the getHelper() one.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (OAScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OATextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (OATextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it alone sets the two labels and is part of both
                // read masks, 0xd and 0xe.
                mDirtyFlags = 0x8L;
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
            setViewModel((TextSourceProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TextSourceProvider viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both read masks, so both sources are reread, but the labels, guarded by
            // 0x8 alone, are not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCostChanged((ObservableFieldKt<BindingTextSource>) object, fieldId);
            case 1 :
                return onTermsChanged((ObservableFieldKt<BindingTextSource>) object, fieldId);
        }
        return false;
    }
    private boolean onCostChanged(ObservableFieldKt<BindingTextSource> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTermsChanged(ObservableFieldKt<BindingTextSource> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // The visibility ints default to 0, which equals View.VISIBLE, so views stay shown unless
        // a source is missing or empty.
        int rsaTermsLabel = 0;
        int rsaCostLabel = 0;
        BindingTextSource viewModelCostGet = null;
        TextSourceProvider viewModel = this.viewModel;
        int dataData1 = 0;
        BindingTextSource viewModelTermsGet = null;
        ObservableFieldKt<BindingTextSource> viewModelCost = null;
        boolean viewModelCostGetHasContent = false;
        int data1 = 0;
        ObservableFieldKt<BindingTextSource> viewModelTerms = null;
        boolean viewModelTermsGetHasContent = false;

        if ((dirtyFlags & 0x8L) != 0) {
            rsaCostLabel = StringResourceIds.rsa_cost_label;
            rsaTermsLabel = StringResourceIds.rsa_terms_label;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and the cost bit 0x1. When only the cost observable changes the
            // flags are 0x1: this block runs, the terms block under 0xe is skipped, and the terms
            // views keep their current state.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.cost
                viewModelCost = viewModel != null ? viewModel.getLabel() : null;
                updateRegistration(0, viewModelCost);


                // Null at either step leaves viewModelCostGetHasContent false, so data1 becomes
                // View.GONE and bindSourceText receives null.
                if(viewModelCost != null) {
                    // read viewModel.cost.get()
                    viewModelCostGet = viewModelCost.get();
                }
                if(viewModelCostGet != null) {
                    // read viewModel.cost.get().hasContent()
                    viewModelCostGetHasContent = viewModelCostGet.hasContent();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCostGetHasContent) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(!viewModelCostGetHasContent) {
                    data1 = android.view.View.GONE;
            }
            }
            // Mirrors the cost block for the slot 1 observable under mask 0xe, feeding dataData1.
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.terms
                viewModelTerms = viewModel != null ? viewModel.getHelper() : null;
                updateRegistration(1, viewModelTerms);


                if(viewModelTerms != null) {
                    // read viewModel.terms.get()
                    viewModelTermsGet = viewModelTerms.get();
                }
                if(viewModelTermsGet != null) {
                    // read viewModel.terms.get().hasContent()
                    viewModelTermsGetHasContent = viewModelTermsGet.hasContent();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelTermsGetHasContent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if(!viewModelTermsGetHasContent) {
                    dataData1 = android.view.View.GONE;
            }
            }
        }
        // The labels use fixed string resource ids and do not depend on the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView1, rsaCostLabel);
            TextBindingAdapters.setTextViewText(this.mboundView3, rsaTermsLabel);
        }
        // Each view update uses the same mask as its read, so locals still holding defaults from a
        // skipped block never reach the views; with only 0x1 dirty, dataData1 stays 0 but this
        // block does not run.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(dataData1);
            this.mboundView2.setVisibility(dataData1);
            TextViewBindings.bindSourceText(this.mboundView2, viewModelTermsGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(data1);
            this.mboundView4.setVisibility(data1);
            TextViewBindings.bindSourceText(this.mboundView4, viewModelCostGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cost
        flag 1 (0x2L): viewModel.terms
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.terms.get().hasContent()
        flag 5 (0x20L): viewModel.terms.get().hasContent()
        flag 6 (0x40L): viewModel.cost.get().hasContent()
        flag 7 (0x80L): viewModel.cost.get().hasContent()
    flag mapping end*/
}
