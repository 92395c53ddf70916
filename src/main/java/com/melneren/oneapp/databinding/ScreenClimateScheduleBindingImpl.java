/*
 * Binds the climate schedule list screen to a ClimateScheduleContract. The add button, the
 * recycler and an empty-state view are driven by four observables of the view model: the loading
 * flag, the empty flag, the state icon and the schedule adapter. setViewModel and the observable
 * listeners OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears them
 * and refreshes only the views whose bits are set. The constructor builds three listeners on this
 * object. Item moves go to onItemMoved, the boolean callback to onScrollStateChanged and button
 * clicks to onAddSchedule, each only while a view model is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import climate.schedule.ClimateScheduleItemWrapper;

import app.resources.BR2;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;

import app.resources3.StringResourceIds;

import app.result.DataAdapter;
import app.result.ItemActionListener;
import app.result.MovingStateListener;

import callbacks.CheckedChangeListener2;
import callback.ClickHandler;
import listeners.ObjectIndexListener;

public class ScreenClimateScheduleBindingImpl extends ScreenClimateScheduleBinding implements ObjectIndexListener.IndexedObjectCallback, ClickHandler.ClickCallback, CheckedChangeListener2.CheckedChangeCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id, so every slot comes from a binding tag: 0 root layout, 1
        // recycler, 2 empty state, 3 button container.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.views.OAStateView emptyState;
    // listeners
    @Nullable
    private final ItemActionListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final MovingStateListener mCallback13;

    public ScreenClimateScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenClimateScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observable slots: 0 loading, 1 empty, 2 state icon, 3 schedule
        // adapter.
        super(bindingComponent, root, 4
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            , (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[1]
            );
        // Clearing the tags mapBindings used to locate the views frees them; setRootTag then links
        // this binding to the root view.
        this.bottomButton.setTag(null);
        this.recycler.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyState = (oneapp.design.widgets.views.OAStateView) bindings[2];
        this.emptyState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ObjectIndexListener(this, 2);
        mCallback12 = new ClickHandler(this, 3);
        mCallback13 = new CheckedChangeListener2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-bind bit and every mask in executeBindings includes it, so
                // setting it alone refreshes every view.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // re-reads all four observables; the view model itself is not registered, so its own
            // notifications cause no rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls; returning true schedules a rebind and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeState((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.views.OAStateView.IconState>) object, fieldId);
            case 3 :
                return onChangeScheduleList((oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<ClimateScheduleItemWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Only a whole-object notification (BR2._all) sets the bit; other property ids are
        // ignored.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(androidx.databinding.ObservableBoolean Empty, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.views.OAStateView.IconState> State, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleList(oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<ClimateScheduleItemWrapper>> ScheduleList, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onObjectChanged(int sourceId, int callbackArg_0, java.lang.Object callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract viewModel = this.viewModel;



        // Both callback arguments are passed on unchanged; with no view model the move is dropped.
        if (viewModel != null)
        {
            viewModel.onItemMoved(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    public final void onCheckedChange(int sourceId, boolean callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract viewModel = this.viewModel;



        // The boolean from the listener is passed straight through; with no view model it is
        // dropped.
        if (viewModel != null)
        {
            viewModel.onScrollStateChanged(callbackArg_0);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract viewModel = this.viewModel;



        // With no view model set, the add click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAddSchedule();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change arriving during this pass set
        // fresh bits and get its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getSchedules()
        oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<ClimateScheduleItemWrapper>> viewModelScheduleList = null;
        // viewModel.getEmptyState()
        androidx.databinding.ObservableBoolean viewModelEmptyState = null;
        // viewModel.getEmptyState().get()
        boolean viewModelEmptyStateGet = false;
        // StringResourceIds.remoteclimate_no_schedule_title
        int remoteclimateNoScheduleTitleVar7 = 0;
        // StringResourceIds.remoteclimate_no_schedule_description
        int remoteclimateNoScheduleDescriptionVar2 = 0;
        // StringResourceIds.remoteclimate_add_schedule
        int remoteclimateAddScheduleVar15 = 0;
        // viewModel.isLoading()
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        // viewModel.getStateView().get()
        oneapp.design.widgets.views.OAStateView.IconState viewModelStateViewGet = null;
        // viewModel.getStateView()
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.views.OAStateView.IconState> viewModelStateView = null;
        // viewModel.getSchedules().get()
        DataAdapter<ClimateScheduleItemWrapper> viewModelScheduleListGet = null;
        // viewModel.isLoading().get()
        boolean viewModelIsLoadingGet = false;
        // viewModel
        com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract viewModel = this.viewModel;

        // 0x31 is 0x20, 0x10 or 0x1: the button text id is needed whenever the button container is
        // rebound.
        if ((dirtyFlags & 0x31L) != 0) {
            // read StringResourceIds.remoteclimate_add_schedule
            remoteclimateAddScheduleVar15 = StringResourceIds.remoteclimate_add_schedule;
        }
        // The empty-state title and description ids are constant and read only on a full bind.
        if ((dirtyFlags & 0x20L) != 0) {


            // read StringResourceIds.remoteclimate_no_schedule_title
            remoteclimateNoScheduleTitleVar7 = StringResourceIds.remoteclimate_no_schedule_title;
            // read StringResourceIds.remoteclimate_no_schedule_description
            remoteclimateNoScheduleDescriptionVar2 = StringResourceIds.remoteclimate_no_schedule_description;
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a loading change gives dirtyFlags 0x1; 0x1 & 0x31 is nonzero, so isLoading
            // is re-read and the button rebound, while 0x32, 0x34 and 0x38 miss and the empty view
            // and list are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering with the freshly read field, or with null, moves the observer to the
                // current view model's field; the other three slots below follow the same rule.
                updateRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmptyState()
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                updateRegistration(1, viewModelEmptyState);

                if (viewModelEmptyState != null) {
                    // read viewModel.getEmptyState().get()
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelEmptyStateGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStateView()
                    viewModelStateView = viewModel.getStateView();
                }
                updateRegistration(2, viewModelStateView);

                if (viewModelStateView != null) {
                    // read viewModel.getStateView().get()
                    viewModelStateViewGet = viewModelStateView.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSchedules()
                    viewModelScheduleList = viewModel.getSchedules();
                }
                // A change of the adapter field sets bit 0x8, which re-reads the adapter and binds
                // it to the recycler.
                updateRegistration(3, viewModelScheduleList);

                if (viewModelScheduleList != null) {
                    // read viewModel.getSchedules().get()
                    viewModelScheduleListGet = viewModelScheduleList.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.bottomButton.setNeedDefaultPadding(true);
            this.bottomButton.setWithShadow(true);
            // The recycler's settings and its two listeners are passed only on the full bind, not
            // when the view model is replaced.
            RecyclerViewBindings.bindSwipeCallback(this.recycler, (java.lang.Boolean)true, (java.lang.Boolean)true, null, this.mCallback11, null, this.mCallback13, (java.lang.Boolean)true);
            this.emptyState.setDescription(Integer.valueOf(remoteclimateNoScheduleDescriptionVar2));
            this.emptyState.setTitle(remoteclimateNoScheduleTitleVar7);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes the add-schedule text id, the ClickHandler and the current loading value;
            // with no view model the value is false.
            ButtonContainerBindings.bindTextResources(this.bottomButton, remoteclimateAddScheduleVar15, null, 1, this.mCallback12, null, null, null, viewModelIsLoadingGet, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Null when there is no view model or no adapter.
            RecyclerViewBindings.bindTestableAdapter(this.recycler, viewModelScheduleListGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: getEmptyState().get() true shows the empty view; false, or no view model,
            // gives GONE.
            this.emptyState.setVisibility(((viewModelEmptyStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Null when there is no view model or no state field.
            this.emptyState.setState(viewModelStateViewGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.getEmptyState()
        flag 2 (0x4L): viewModel.getStateView()
        flag 3 (0x8L): viewModel.getSchedules()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getEmptyState().get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.getEmptyState().get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
