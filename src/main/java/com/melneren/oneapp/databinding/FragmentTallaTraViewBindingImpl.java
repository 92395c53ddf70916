/*
 * Connects the tabbed screen's layout to its binding. mapBindings fills six slots, four of them
 * through the static id map, and the constructor passes five views to the base class and keeps the
 * root. With no variables or observed fields, the only dirty bit is 0x1 from invalidateAll. So
 * executeBindings applies its two fixed view pager settings once after construction, and again
 * only when invalidateAll runs.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.binding2.ViewPagerBindings;
import app.resources.ViewIds;

import oneapp.design.widgets.button.OAMiniButton;

public class FragmentTallaTraViewBindingImpl extends FragmentTallaTraViewBinding {
        @Nullable
        private static final IncludedLayouts includedLayouts = null;
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
                // Indices 2 to 5 come from this map; the view pager is read from index 1 and the
                // root from index 0, which the map does not cover.
                viewIdMap.put(ViewIds.tabLayout, 2);
                viewIdMap.put(ViewIds.main_content, 3);
                viewIdMap.put(ViewIds.appbar, 4);
                viewIdMap.put(ViewIds.filter_button, 5);
                        }

        // views
        @NonNull
        private final LinearLayoutCompat rootLayout;

        /**
         * All ones until the constructor's invalidateAll sets it to 0x1.
         */
        private long dirtyFlags = -1L;

        public FragmentTallaTraViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
        }

        private FragmentTallaTraViewBindingImpl(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
                // Zero observable slots, since nothing in this layout is observed.
                super(bindingComponent, root, 0, (AppBarLayout)bindings[4],
                        (OAMiniButton)bindings[5],
                        (CoordinatorLayout)bindings[3],
                        (TabLayout)bindings[2],
                        (ViewPager2)bindings[1]
                        );
                this.viewPager.setTag(null);
                this.rootLayout = (LinearLayoutCompat)bindings[0];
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
                // No updateRegistration call is ever made, so no slot can report a change here,
                // and the result is always false.
                switch (localFieldId) {
                        }
                return false;
        }



        @Override
        protected void executeBindings() {
                long dirtyFlags = 0;
                synchronized(this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0;
                }
                // 0x1 is the only bit set after construction, by invalidateAll, so these settings
                // are re-applied only on a full refresh.
                if ((dirtyFlags & 0x1L) != 0) {
                        // Both arguments here and below are constants, so nothing in this pass
                        // depends on data.
                        ViewPagerBindings.bindUserInputEnabled(this.viewPager, false);
                        com.melneren.oneapp.util.databinding.DataBindingAdapters.bindOffscreenPageLimit(this.viewPager, 1);
                }
        }

    }
