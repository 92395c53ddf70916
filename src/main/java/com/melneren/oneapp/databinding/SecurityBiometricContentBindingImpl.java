/*
 * Fills the biometric prompt's title and two buttons with fixed string resources. The layout has
 * no variables or observables, so invalidateAll sets bit 1 and the next executeBindings pass
 * applies all three texts. Later passes with no bits set change nothing.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASecondaryButton;
import oneapp.design.widgets.text.OATextView;

public class SecurityBiometricContentBindingImpl extends SecurityBiometricContentBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public SecurityBiometricContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: container at 0, title at 1, primary button at 2 and secondary
        // button at 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SecurityBiometricContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (OASecondaryButton) bindings[3], (OAPrimaryButton) bindings[2], (OATextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int signOffText;
        int unlockText;
        int titleText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Resource ids are picked only on a full refresh. Otherwise they stay 0, and the second
        // check skips the setters, so they are never applied.
        if ((dirtyFlags & 1) != 0) {
            titleText = StringResourceIds.authenticate_screen_title;
            unlockText = StringResourceIds.authenticate_unlock_button;
            signOffText = StringResourceIds.authenticate_signOff_button;
        } else {
            titleText = 0;
            unlockText = 0;
            signOffText = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // The buttons receive the ids boxed as Integer, while the title is set through
            // TextBindingAdapters with the raw int.
            this.secondaryButton.setText(Integer.valueOf(signOffText));
            this.primaryButton.setText(Integer.valueOf(unlockText));
            TextBindingAdapters.setTextViewText(this.titleView, titleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }
}
