/*
 * Maps an inflated QR instruction layout into its base binding and sets only one thing at bind
 * time: the continue button's text from a string resource. The static table links fifteen view ids
 * to slots 2 to 16; slot 0 is the root and slot 1 the tagged continue button. The constructor
 * hands these views to the base class in its parameter order. invalidateAll sets 0x1, and
 * executeBindings writes the text only when that bit is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ViewIds;

import app.resources3.StringResourceIds;

public class FragmentQrInstructionBindingImpl extends FragmentQrInstructionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag, and each id maps to its index in the
        // bindings array. Slots 0 and 1 come from tags, so they are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_head_unit_settings, 2);
        sViewsWithIds.put(ViewIds.iv_head_unit_settings, 3);
        sViewsWithIds.put(ViewIds.step_view, 4);
        sViewsWithIds.put(ViewIds.tv_verify_heading, 5);
        sViewsWithIds.put(ViewIds.cl_head_unit_bottom_settings, 6);
        sViewsWithIds.put(ViewIds.tv_verify_sub_heading, 7);
        sViewsWithIds.put(ViewIds.tv_verification_des, 8);
        sViewsWithIds.put(ViewIds.ll_head_unit_pager, 9);
        sViewsWithIds.put(ViewIds.v_step_first, 10);
        sViewsWithIds.put(ViewIds.v_step_second, 11);
        sViewsWithIds.put(ViewIds.v_step_third, 12);
        sViewsWithIds.put(ViewIds.v_step_four, 13);
        sViewsWithIds.put(ViewIds.buttons_layout, 14);
        sViewsWithIds.put(ViewIds.scan_qr_btn, 15);
        sViewsWithIds.put(ViewIds.enter_code_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentQrInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 through 16 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentQrInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the base
        // constructor's parameter order, not slot order; for example, bindings[14], the buttons
        // layout, comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Only the continue button and the root were found by tag, so only their tags are cleared.
        this.continueButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings reads.
                mDirtyFlags = 0x1L;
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
        // There are no variable fields here, so nothing is stored and the method returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String androidStringGeneralContinue = null;

        // The string is read from the continue button's own resources, and the text is set only on
        // a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                // read StringResourceIds.general_continue
                androidStringGeneralContinue = this.continueButton.getResources().getString(StringResourceIds.general_continue);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, androidStringGeneralContinue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
