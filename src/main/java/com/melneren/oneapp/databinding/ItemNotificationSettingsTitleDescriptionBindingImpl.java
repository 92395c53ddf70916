/*
 * Binds a SettingItemText view model to a layout holding two text views: the title goes in the
 * first view and the description in the second. setViewModel or setVariable stores the model and
 * sets a dirty bit. executeBindings later reads those bits, re-reads only the affected observable
 * fields and writes their strings to the views. The title and description fields are watched in
 * local slots 0 and 1, so a change to either reaches onFieldChange, marks its own bit and
 * schedules another pass. mDirtyFlags is shared by all these paths and is read and changed inside
 * synchronized blocks.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import notificationsettings.SettingItemText;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemNotificationSettingsTitleDescriptionBindingImpl extends ItemNotificationSettingsTitleDescriptionBinding {

    /**
     * No included layouts and no id lookups are used, so all three views are found by their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView1;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;

    /**
     * mapBindings fills a three-slot array: index 0 is the root layout, 1 the title view and 2 the
     * description view.
     */
    public ItemNotificationSettingsTitleDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotificationSettingsTitleDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observable slots, 0 for the title field and 1 for the
        // description field, matching onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so that the first pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone passes both masks 0xd
                // and 0xe and so refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, including the initial 0x8.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR2.setting is accepted; any other id returns false so the caller can tell this
        // layout lacks that variable.
        boolean variableSet = true;
        if (BR2.setting == variableId) {
            setViewModel((SettingItemText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingItemText ViewModel) {
        // Bit 0x4 falls inside both masks 0xd and 0xe, so a new model makes the next pass re-read
        // both the title and the description.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.setting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableFieldKt<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object notification (BR2._all) counts; returning true makes the base class
        // schedule a rebind, and other property ids are ignored.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableFieldKt<java.lang.String> ViewModelDescription, int fieldId) {
        // Same rule as the title, but it marks bit 0x2 so only the description branch runs.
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
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelTitleGet = null;
        SettingItemText viewModel = mViewModel;
        ObservableFieldKt<java.lang.String> viewModelDescription = null;
        ObservableFieldKt<java.lang.String> viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a title change alone sets 0x1; 0x1 & 0xd is non-zero but 0x1 & 0xe is zero,
            // so only the title is re-read and only the first view is written.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering on every pass moves slot 0 onto whichever title field the
                    // current model holds; with no model, null is passed.
                    updateRegistration(0, viewModelTitle);


                    // A null field leaves the text null, so the view is cleared rather than left
                    // stale.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
        }
        // The same masks as the read step ensure a view is written only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
