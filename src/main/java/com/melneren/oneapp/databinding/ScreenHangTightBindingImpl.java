/*
 * Binds a layout of three OATextView instances to fixed string resources: the add-vehicle connect
 * text, the instructions and the session-expiry notice. The constructor maps four views and calls
 * invalidateAll, which sets bit 0x2. executeBindings copies and clears mDirtyFlags under the lock,
 * then writes all three texts through TextBindingAdapters.setTextViewText, but only when 0x2 is
 * present. The OldVehicleEvents view model is stored, but no binding here reads it.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vinscan.OldVehicleEvents;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.text.OATextView;

public class ScreenHangTightBindingImpl extends ScreenHangTightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OATextView mboundView2;
    @NonNull
    private final OATextView mboundView3;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScreenHangTightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScreenHangTightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OATextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((OldVehicleEvents) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OldVehicleEvents Variable) {
        // Only stores the value, with no dirty bit, no notifyPropertyChanged and no rebind,
        // because nothing in executeBindings depends on it.
        this.viewModel = Variable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These locals hold string resource ids taken from StringResourceIds.
        int mboundView1AndroidTextAttrChanged = 0;
        int mboundView2AndroidTextAttrChanged = 0;
        int mboundView3AndroidTextAttrChanged = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The ids are constants, so they and the texts are applied only on a full invalidation.
        // mDirtyFlags starts at -1, but the constructor's invalidateAll replaces it with 0x2
        // before the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

                mboundView1AndroidTextAttrChanged = StringResourceIds.add_vehicle_connect_vehicle;

                mboundView2AndroidTextAttrChanged = StringResourceIds.add_vehicle_instructions;

                mboundView3AndroidTextAttrChanged = StringResourceIds.add_vehicle_session_expire;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView1, mboundView1AndroidTextAttrChanged);
            TextBindingAdapters.setTextViewText(this.mboundView2, mboundView2AndroidTextAttrChanged);
            TextBindingAdapters.setTextViewText(this.mboundView3, mboundView3AndroidTextAttrChanged);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this layout uses, replacing any earlier value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
