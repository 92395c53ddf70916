/*
 * Binds the usage-based insurance info screen. The only values set are fixed title and description
 * string resources, applied on a full invalidation (bit 0x2), and the included toolbar binding is
 * run on every pass. The view model is stored but not read, there are no observable slots, and
 * onFieldChange ignores every report.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.LayoutIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.text.OATextView;

import resources.BR;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

import ubiinfo.UbiInfoViewModel;

public class FragmentUsageBasedInsuranceInfoBindingImpl extends FragmentUsageBasedInsuranceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The scroll view has an id but no binding expression, so it is listed here and put in
        // slot 4 for mapBindings to capture.
        sViewsWithIds.put(ViewIds.about_hybrid_pulse_scroll_view, 4);
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include sits under the root and fills slot 3.
        sIncludes.setIncludes(0, new String[]{"oa_toolbar"}, new int[]{3}, new int[]{LayoutIds.oa_toolbar});
    }

    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @Nullable
    private final OaToolbarBinding toolbar1;
    private long mDirtyFlags = -1L;

    public FragmentUsageBasedInsuranceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUsageBasedInsuranceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; slot 4 is the scroll view, slot 2 the description and slot
        // 1 the title.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[4]
                , (OATextView) bindings[2]
                , (OATextView) bindings[1]
        );
        this.scoreDescriptionView.setTag(null);
        this.scoreTitleView.setTag(null);
        this.toolbar1 = (OaToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar1);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses, and executeBindings tests nothing else.
            mDirtyFlags = 0x2L;
        }
        toolbar1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UbiInfoViewModel) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UbiInfoViewModel ViewModel) {
        // Only stores the value; it sets no dirty bit and requests no rebind, so the views do not
        // change here.
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is refused and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleRes = 0;
        int descriptionRes = 0;

        // The resources are constants, so they are applied only when 0x2 is set, which means after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            titleRes = StringResourceIds.insurance_ubi_about_usage_score_title;
            descriptionRes = StringResourceIds.insurance_ubi_about_usage_score_description;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindingAdapters.setTextViewText(this.scoreDescriptionView, descriptionRes);
            TextBindingAdapters.setTextViewText(this.scoreTitleView, titleRes);
        }
        // The toolbar's pending bindings run even when this binding has nothing dirty.
        executeBindingsOn(toolbar1);
    }
}
