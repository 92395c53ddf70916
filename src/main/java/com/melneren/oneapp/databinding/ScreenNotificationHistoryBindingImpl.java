/*
 * Connects a notification-history view model to a coordinator layout that holds an included
 * toolbar, a pull-to-refresh container, a list and a state view. A new view model or a change in
 * any of seven observed fields sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes a copy of the bits and clears them, re-reads only the view-model fields whose bits
 * call for it, moves the observers onto the current observables, and pushes the values into the
 * views. A pull-to-refresh request is passed on to the view model's onPullToRefresh when a view
 * model is set. The toolbar binding is invalidated, lifecycle-scoped and executed together with
 * this one.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.RecyclerViewBindings;
import app.res.LayoutIds;
import app.result.AdapterMarker;
import app.result.DataAdapter;
import app.resources.BR2;

import com.melneren.oneapp.generated.callback.OnRefreshListener;
import com.melneren.oneapp.ui.olddashboard.notifications.NotificationHistoryContract;

import notifications.NotificationItemWrapper;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Implements RefreshHandler so that the refresh listener built in the constructor, which gets this
 * binding as its handler, can call back into onRefresh2.
 */
public class ScreenNotificationHistoryBindingImpl extends ScreenNotificationHistoryBinding implements OnRefreshListener.RefreshHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are reserved: four views from the layout plus the included toolbar,
        // which is attached under root slot 0 with its binding placed in slot 4; the constructor
        // casts that slot to OaToolbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"oa_toolbar"}
            , new int[] {4}
            , new int[] {LayoutIds.oa_toolbar});
        sViewsWithIds = null;
    }
    
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefreshlayout;
    @NonNull
    private final UniversalRecycler universalRecycler;
    @NonNull
    private final OAStateView stateView;

    /**
     * Bit set of pending work, guarded by the lock on this binding: 0x1 to 0x80 mirror observed
     * fields 0 to 7 (1 << id), 0x100 is the view model and 0x200 is a full refresh. Starting at -1
     * makes the binding count as pending until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * The one refresh listener, created once in the constructor and attached to the
     * SwipeRefreshLayout only when the 0x200 bit is processed.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;

    public ScreenNotificationHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 5 slots, using sIncludes to attach the toolbar
        // binding; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenNotificationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can watch, matching ids 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (OaToolbarBinding) bindings[4]
            );
        // Registers the toolbar as a child binding, so it belongs to this binding rather than
        // being bound on its own.
        this.setContainedBinding(this.toolbar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags left by mapBindings on each view; the root gets its tag from
        // setRootTag instead.
        this.coordinatorLayout.setTag(null);
        this.swiperefreshlayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.swiperefreshlayout.setTag(null);
        this.universalRecycler = (UniversalRecycler) bindings[2];
        this.universalRecycler.setTag(null);
        this.stateView = (OAStateView) bindings[3];
        this.stateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnRefreshListener(this, 1);
        // Runs last so that every view field and mCallback2 already exist when the first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop earlier bits. That loses nothing,
                // because every section mask in executeBindings includes 0x200, so the next pass
                // redoes all sections and reattaches the refresh listener.
                mDirtyFlags = 0x200L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting for bindings to
        // settle does not stop while the toolbar is stale.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR2.viewModel == variableId) {
            setNotificationsViewModel((NotificationHistoryContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationsViewModel(@Nullable NotificationHistoryContract NotificationsViewModel) {
        this.notificationsViewModel = NotificationsViewModel;
        synchronized(this) {
            // Bit 0x100 is in every section mask. A new or null view model therefore makes the
            // next pass fetch all six view-model observables again and move their registrations
            // from the old model's fields to the new one's.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the toolbar binding tied to the same lifecycle as this
        // screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, and it selects
        // bit 1 << id. For example, id 5 (the icon-state field) sets 0x20. Returning true tells
        // the framework the binding is dirty so that a rebind gets scheduled; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableInt) object, fieldId);
            case 1 :
                return onChangeDescription((ObservableInt) object, fieldId);
            case 2 :
                return onChangeData((ObservableFieldKt<AdapterMarker>) object, fieldId);
            case 3 :
                return onChangeToolbar((OaToolbarBinding) object, fieldId);
            case 4 :
                return onChangeItems((ObservableFieldKt<DataAdapter<NotificationItemWrapper>>) object, fieldId);
            case 5 :
                return onChangeState((ObservableFieldKt<OAStateView.IconState>) object, fieldId);
            case 6 :
                return onChangeLoading((ObservableFieldKt<Boolean>) object, fieldId);
            case 7 :
                return onChangeVisibility((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableInt ObservableInt, int fieldId) {
        // Only the BR2.all notification counts. A change reported under any other field id returns
        // false and schedules nothing, and the sibling handlers below follow the same rule for
        // their own bits.
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ObservableFieldKt<AdapterMarker> ObservableAdapterMarker, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(OaToolbarBinding OaToolbarBinding, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                // No section mask in executeBindings tests 0x8, so setting it only makes the
                // binding pending. Each pass ends by executing the toolbar binding in any case.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableFieldKt<DataAdapter<NotificationItemWrapper>> ObservableDataAdapter, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(ObservableFieldKt<OAStateView.IconState> ObservableIconState, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableFieldKt<Boolean> ObservableBoolean, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableFieldKt<Boolean> ObservableBoolean, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared as one step under the lock, so a change that
            // arrives while the views are being updated sets fresh bits for the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateViewDescriptionValue = 0;
        ObservableFieldKt<Boolean> vmVisibilityGet = null;
        ObservableFieldKt<Boolean> vmIsLoadingGet = null;
        boolean vmIsLoadingGetSafeUnboxVmIsLoadingGet = false;
        ObservableInt descriptionGet = null;
        ObservableFieldKt<DataAdapter<NotificationItemWrapper>> items = null;
        DataAdapter<NotificationItemWrapper> itemsGet = null;
        ObservableInt titleGet = null;
        ObservableFieldKt<AdapterMarker> dataGet = null;
        NotificationHistoryContract notificationsViewModel = this.notificationsViewModel;
        int stateViewTitleValue = 0;
        AdapterMarker recyclerViewLineDividerValue = null;
        boolean vmVisibilityGetSafeUnboxVmVisibilityGet = false;
        int stateViewVisibility = 0;
        ObservableFieldKt<OAStateView.IconState> stateGet = null;
        OAStateView.IconState stateViewStateValue = null;

        // 0x3f7 covers bits 0 to 2 and 4 to 9, which is every source except the toolbar bit 0x8;
        // when only the toolbar is dirty, all view-model reads are skipped.
        if ((dirtyFlags & 0x3f7L) != 0) {
            // Each section runs when its own field bit, the view-model bit 0x100 or the
            // full-refresh bit 0x200 is set. For example, a title change alone gives dirtyFlags
            // 0x1, so only this section (mask 0x301) and the later setTitle call run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (notificationsViewModel != null) {
                        // read notificationsViewModel.getStateTitle()
                        titleGet = notificationsViewModel.getTitleRes();
                    }
                // Called even when titleGet is null, so a listener left on a previous view model's
                // field is removed; with no view model the title stays 0.
                updateRegistration(0, titleGet);


                    if (titleGet != null) {
                        // read notificationsViewModel.getStateTitle().get()
                        stateViewTitleValue = titleGet.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (notificationsViewModel != null) {
                        // read notificationsViewModel.getStateDescription()
                        descriptionGet = notificationsViewModel.getMessageRes();
                    }
                updateRegistration(1, descriptionGet);


                    if (descriptionGet != null) {
                        // read notificationsViewModel.getStateDescription().get()
                        stateViewDescriptionValue = descriptionGet.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (notificationsViewModel != null) {
                        // read notificationsViewModel.getLineDivider()
                        dataGet = notificationsViewModel.getItemDecoration();
                    }
                updateRegistration(2, dataGet);


                    if (dataGet != null) {
                        // read notificationsViewModel.getLineDivider().get()
                        recyclerViewLineDividerValue = dataGet.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (notificationsViewModel != null) {
                        // read notificationsViewModel.getItems()
                        items = notificationsViewModel.getAdapter();
                    }
                updateRegistration(4, items);


                    if (items != null) {
                        // read notificationsViewModel.getItems().get()
                        itemsGet = items.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (notificationsViewModel != null) {
                        // read notificationsViewModel.getIconState()
                        stateGet = notificationsViewModel.getStateView();
                    }
                updateRegistration(5, stateGet);


                    if (stateGet != null) {
                        // read notificationsViewModel.getIconState().get()
                        stateViewStateValue = stateGet.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (notificationsViewModel != null) {
                        // read notificationsViewModel.isLoading()
                        vmIsLoadingGet = notificationsViewModel.isLoading();
                    }
                updateRegistration(6, vmIsLoadingGet);


                // read ViewDataBinding.safeUnbox(vmIsLoadingGet.get())
                vmIsLoadingGetSafeUnboxVmIsLoadingGet = ViewDataBinding.safeUnbox(vmIsLoadingGet != null ? vmIsLoadingGet.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (notificationsViewModel != null) {
                        // read notificationsViewModel.getShowStateView()
                        vmVisibilityGet = notificationsViewModel.getEmptyVisible();
                    }
                updateRegistration(7, vmVisibilityGet);


                // read ViewDataBinding.safeUnbox(vmVisibilityGet.get())
                vmVisibilityGetSafeUnboxVmVisibilityGet = ViewDataBinding.safeUnbox(vmVisibilityGet != null ? vmVisibilityGet.get() : null);
                if(vmVisibilityGetSafeUnboxVmVisibilityGet) {
                        // These bits only record the chosen branch in the local copy; the field
                        // mDirtyFlags is not touched.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read ViewDataBinding.safeUnbox(vmVisibilityGet.get()) ? View.VISIBLE : View.GONE
                stateViewVisibility = ((vmVisibilityGetSafeUnboxVmVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The listener is attached only on a full refresh. It needs no reattaching when the view
        // model changes, because onRefresh2 reads the view model when the refresh happens.
        if ((dirtyFlags & 0x200L) != 0) {
            this.swiperefreshlayout.setOnRefreshListener(mCallback2);
        }
        // Each view setter runs under the same mask as the section that computed its value, so a
        // default left in a skipped section is never written to a view.
        if ((dirtyFlags & 0x340L) != 0) {
            this.swiperefreshlayout.setRefreshing(vmIsLoadingGetSafeUnboxVmIsLoadingGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            RecyclerViewBindings.bindItemDecoration(this.universalRecycler, recyclerViewLineDividerValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.universalRecycler, itemsGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                this.stateView.setVisibility(stateViewVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.stateView.setDescription(stateViewDescriptionValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.stateView.setState(stateViewStateValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.stateView.setTitle(stateViewTitleValue);
        }
        // Runs on every pass, whatever the flags, so the toolbar applies its own pending changes.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onRefresh2(int sourceId) {
        // localize variables for thread safety
        NotificationHistoryContract notificationsViewModel = this.notificationsViewModel;
        // notificationsViewModel != null
        boolean notificationsViewModelJavaLangObjectNull = false;



        // When no view model is set, the refresh request is dropped.
        notificationsViewModelJavaLangObjectNull = (notificationsViewModel) != (null);
        if (notificationsViewModelJavaLangObjectNull) {



            notificationsViewModel.onPullToRefresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): notificationsViewModel.getStateTitle()
        flag 1 (0x2L): notificationsViewModel.getStateDescription()
        flag 2 (0x4L): notificationsViewModel.getLineDivider()
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): notificationsViewModel.getItems()
        flag 5 (0x20L): notificationsViewModel.getIconState()
        flag 6 (0x40L): notificationsViewModel.isLoading()
        flag 7 (0x80L): notificationsViewModel.getShowStateView()
        flag 8 (0x100L): notificationsViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): ViewDataBinding.safeUnbox(vmVisibilityGet.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): ViewDataBinding.safeUnbox(vmVisibilityGet.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
