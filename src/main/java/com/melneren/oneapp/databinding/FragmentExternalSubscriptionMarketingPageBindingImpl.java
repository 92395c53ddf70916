/*
 * Fills the marketing page binding from an inflated layout. A static map from view ids to array
 * slots lets mapBindings collect seven views; the private constructor hands six of them to the
 * base class and keeps the root layout. The layout has no variables and no observed fields, so the
 * rebind cycle only moves the dirty flag from set to cleared: invalidateAll sets bit 0x1 and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public class FragmentExternalSubscriptionMarketingPageBindingImpl extends FragmentExternalSubscriptionMarketingPageBinding {
        @Nullable
        private static final IncludedLayouts includedLayouts = null;
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
                // Slot numbers here must match the casts in the private constructor; for example
                // the id mapped to 5 ends up as shadowView and the one mapped to 6 as
                // actionContainer.
                viewIdMap.put(ViewIds.external_subscription_scroll_content, 1);
                viewIdMap.put(ViewIds.external_subscription_image, 2);
                viewIdMap.put(ViewIds.external_subscription_description, 3);
                viewIdMap.put(ViewIds.external_subscription_activation_date, 4);
                viewIdMap.put(ViewIds.OA_Button_Container_Shadow, 5);
                viewIdMap.put(ViewIds.external_subscription_action, 6);
                        }

        // views
        @NonNull
        private final ConstraintLayout rootLayout;

        /**
         * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x1
         * before any rebind can run.
         */
        private long dirtyFlags = -1L;

        public FragmentExternalSubscriptionMarketingPageBindingImpl(
                        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                // Seven slots: index 0 for the root layout and 1 to 6 from viewIdMap.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
        }

        private FragmentExternalSubscriptionMarketingPageBindingImpl(DataBindingComponent bindingComponent,
                        View root, Object[] bindings) {
                super(bindingComponent, root, 0, (View)bindings[5],
                        (OAButtonContainer)bindings[6],
                        (OATextView)bindings[4],
                        (OATextView)bindings[3],
                        (OAImageView)bindings[2],
                        (ScrollView)bindings[1]
                        );
                this.rootLayout = (ConstraintLayout)bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized(this) {
                        dirtyFlags = 0x1L;
                }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized(this) {
                        if (dirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = true;
                return variableSet;
        }



        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // No observable is ever registered (the local field count passed up is zero), so
                // there is never a field to react to and the result is always false.
                switch (localFieldId) {
                        }
                return false;
        }



        @Override
        protected void executeBindings() {
                synchronized(this) {
                        // Nothing is bound; clearing the flags is what makes hasPendingBindings
                        // return false afterwards.
                        this.dirtyFlags = 0;
                }
        }

    }
