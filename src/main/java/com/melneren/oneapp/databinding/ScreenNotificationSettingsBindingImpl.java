/*
 * Connects a notification-settings view model to a frame layout that holds a list and a state
 * view. Two observed fields drive it: the adapter field (bit 0x1) and the empty flag (bit 0x2).
 * Setting the view model sets bit 0x4, and a full refresh sets 0x8. executeBindings copies and
 * clears the bits, re-reads each observable only when its bit, 0x4 or 0x8 is set, and moves the
 * registration onto the current observable. The fixed title, description and NO_DATA icon of the
 * state view are written only on a full refresh.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import app.binding2.RecyclerViewBindings;
import app.resources.BR2;
import app.resources3.StringResourceIds;
import app.result.DataAdapter;

import com.melneren.oneapp.ui.notification.settings.NotificationSettingsContract;

import notificationsettings.NotificationSettingsItemWrapper;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenNotificationSettingsBindingImpl extends ScreenNotificationSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final UniversalRecycler recycler;
    @NonNull
    private final OAStateView stateView;

    /**
     * Bits: 0x1 for the adapter field, 0x2 for the empty flag, 0x4 for the view model and 0x8 for
     * a full refresh; every write happens under the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    public ScreenNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScreenNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the adapter field and 1 for the empty flag, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recycler = (UniversalRecycler) bindings[1];
        this.recycler.setTag(null);
        this.stateView = (OAStateView) bindings[2];
        this.stateView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that writes the fixed texts and icon, and it is also in both
                // section masks, so a full refresh redoes everything.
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
        // Any id other than viewModel returns false and stores nothing.
        if (BR2.viewModel == variableId) {
            setViewModel((NotificationSettingsContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingsContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, 0xd and 0xe, so a new view model makes the next pass read both
            // observables again but leaves the fixed texts as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableFieldKt<DataAdapter<NotificationSettingsItemWrapper>>) object, fieldId);
            case 1 :
                return onChangeEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableFieldKt<DataAdapter<NotificationSettingsItemWrapper>> ObservableDataAdapter, int fieldId) {
        // A change counts only when reported as BR2.all; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR2.all) {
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
        int vmEmptyGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmEmpty = null;
        DataAdapter<NotificationSettingsItemWrapper> vmItemsGet = null;
        ObservableFieldKt<DataAdapter<NotificationSettingsItemWrapper>> vmItems = null;
        NotificationSettingsContract viewModel = this.viewModel;
        boolean vmEmptyGet = false;
        int vmTitle = 0;
        int vmDesc = 0;
        int intr0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1: the adapter section runs on a full refresh, a new view model
            // or a change to the adapter field. 0xe below does the same for the empty flag.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    vmItems = viewModel.getAdapter();
                }
                updateRegistration(0, vmItems);


                if (vmItems != null) {
                    // read viewModel.items.get()
                    vmItemsGet = vmItems.get();
                }
            }
            if((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    vmEmpty = viewModel.isEmpty();
                }
                // A null observable, as with no view model, removes the previous registration and
                // leaves vmEmptyGet false, which hides the state view with GONE.
                updateRegistration(1, vmEmpty);


                if (vmEmpty != null) {
                    // read viewModel.empty.get()
                    vmEmptyGet = vmEmpty.get();
                }
                if(vmEmptyGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                vmEmptyGetViewVISIBLEViewGONE = ((vmEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // These ids are string-resource constants that never depend on the view model, so they are
        // applied only when the full-refresh bit is set.
        if ((dirtyFlags & 0x8L) != 0) {

                // read StringResourceIds.notifications_settings_title
                intr0 = StringResourceIds.notifications_settings_title;


                vmTitle = intr0;
                // read StringResourceIds.notifications_settings_empty
                vmDesc = StringResourceIds.notifications_settings_empty;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.recycler, vmItemsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.stateView.setVisibility(vmEmptyGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.stateView.setDescription(vmDesc);
            // The icon state is fixed at NO_DATA rather than read from the view model.
            this.stateView.setState(oneapp.design.widgets.views.OAStateView.IconState.NO_DATA);
            this.stateView.setTitle(vmTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.empty.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.empty.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
