/*
 * Binds the manage-subscription screen's views to an EnableTrialSubscriptionActions view model
 * through a dirty-bit scheme. Setting the view model or firing any of six registered observables
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * those bits, re-reads only the observables whose masks are hit, and pushes the values into the
 * checkbox, list, empty views, continue button and swipe refresh. Button, checkbox and refresh
 * events come back through the three callback interfaces, keyed by a small source id, and go to
 * the current view model when one is set. String ids and listeners are applied only on a full
 * invalidation.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.melneren.oneapp.generated.callback.OnRefreshListener;

import app.resources.BR2;

import app.binding2.CheckableBindings;
import app.binding2.RecyclerViewBindings;
import app.binding2.ViewBindings2;

import app.result.DataAdapter;

import app.resources3.StringResourceIds;

import listeners.CheckedChangeListener;
import callback.ClickHandler;

import oneapp.utils.bases.binding.ObservableFieldKt;

import managesubscription.ManageSubscriptionItemWrapper;

/**
 * Implements the three callback interfaces so the listener objects built in the constructor can
 * route events back here, each tagged with its source id.
 */
public class FragmentManageSubscriptionBindingImpl extends FragmentManageSubscriptionBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedChangeCallback, OnRefreshListener.RefreshHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views looked up by plain
        // id, so every view comes from the indices mapBindings fills.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final oneapp.design.widgets.button.OAPrimaryButton skipButton;
    @NonNull
    private final oneapp.design.widgets.button.OAPrimaryButton continueButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback5;

    /**
     * mapBindings collects 8 views into an array; the casts below read it as root ConstraintLayout
     * at 0, swipe refresh 1, list 2, empty view 3, checkbox 4, container 5, skip button 6 and
     * continue button 7.
     */
    public FragmentManageSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentManageSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching slots 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (oneapp.design.widgets.checkable.OACheckbox) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clears the layout tags mapBindings used to locate each view; setRootTag then associates
        // this binding with root.
        this.emptyView.setTag(null);
        this.container.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.skipButton = (oneapp.design.widgets.button.OAPrimaryButton) bindings[6];
        this.skipButton.setTag(null);
        this.continueButton = (oneapp.design.widgets.button.OAPrimaryButton) bindings[7];
        this.continueButton.setTag(null);
        this.checkbox.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 4);
        // Each listener gets this binding and a source id that later comes back as sourceId: 4 and
        // 3 for the continue and skip buttons' ClickHandlers, 2 for the checkbox and 1 for the
        // refresh listener.
        mCallback4 = new CheckedChangeListener(this, 2);
        mCallback7 = new ClickHandler(this, 3);
        mCallback5 = new OnRefreshListener(this, 1);
        // invalidateAll sets the 0x80 bit, which makes the first pass apply string ids and
        // listeners as well as every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 is inside every mask in executeBindings, so this
                // bit alone forces a full pass and any earlier bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until the executeBindings pass that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was applied, and a value of the wrong type fails the cast.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions ViewModel) {
        // Bit 0x40 is in every observable mask (0xc1 to 0xe0) but is not 0x80, so replacing the
        // view model re-reads and re-registers all six observables without re-applying texts or
        // listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding that the @Bindable field changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to dirty bit 1 <<
        // n; for example slot 3 (getButtonEnabled) marks 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((ObservableBoolean) object, fieldId);
            case 1 :
                return onFlag2Changed((ObservableFieldKt<DataAdapter<ManageSubscriptionItemWrapper>>) object, fieldId);
            case 2 :
                return onFlag4Changed((ObservableBoolean) object, fieldId);
            case 3 :
                return onFlag8Changed((ObservableBoolean) object, fieldId);
            case 4 :
                return onFlag16Changed((ObservableBoolean) object, fieldId);
            case 5 :
                return onFlag32Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for a BR2.all notification and returns true so a rebind
     * follows; any other field id is ignored and returns false.
     */
    private boolean onFlag1Changed(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case BR2.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag2Changed(ObservableFieldKt<DataAdapter<ManageSubscriptionItemWrapper>> field, int fieldId) {
        switch (fieldId) {
            case BR2.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slots 2 and 4 both register getEmptyVisible()'s observable, so one change to it marks 0x4
     * and 0x10 together and both the continue button and the empty views update.
     */
    private boolean onFlag4Changed(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case BR2.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag8Changed(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case BR2.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag16Changed(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case BR2.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag32Changed(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case BR2.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock before binding, so a change arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; with a null view model every value stays false or null and
        // all six registrations are cleared.
        com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions viewModel = mViewModel;
        int skipButtonText;
        int continueButtonText;
        int acknowledgeLabelText;
        // String ids are resolved only on a full invalidation; the zero fallbacks are never
        // applied because their setters sit under the same 0x80 bit.
        if ((dirtyFlags & 0x80L) != 0) {
            skipButtonText = StringResourceIds.activationPrompt_skip_button;
            continueButtonText = StringResourceIds.general_continue;
            acknowledgeLabelText = StringResourceIds.subscriptions_legalDisclaimer_acknowledge_label;
        }
        else {
            skipButtonText = 0;
            continueButtonText = 0;
            acknowledgeLabelText = 0;
        }
        boolean checkboxVisible = false;
        DataAdapter<ManageSubscriptionItemWrapper> subscriptionItems = null;
        boolean continueEnabled = false;
        boolean checkboxChecked = false;
        boolean emptyStateVisible = false;
        boolean refreshing = false;

        // Each inner mask is the slot's own bit plus 0x40 and 0x80. Example: if only
        // getLoadingVisible() fired, dirtyFlags is 0x20, so only the 0xe0 block runs and only
        // swipeRefresh.setRefreshing is called.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                        ObservableBoolean viewModelCheckboxVisible = null;
                        if (viewModel != null) {
                            viewModelCheckboxVisible = viewModel.getErrorVisible();
                        }
                        // Moves slot 0's listener onto the current observable, or drops it when
                        // null, before reading, so later changes to that object set 0x1.
                        updateRegistration(0, viewModelCheckboxVisible);
                        if (viewModelCheckboxVisible != null) {
                            checkboxVisible = viewModelCheckboxVisible.get();
                        }
                }

                if ((dirtyFlags & 0xc2L) != 0) {
                        ObservableFieldKt<DataAdapter<ManageSubscriptionItemWrapper>> viewModelSubscriptionItems = null;
                        if (viewModel != null) {
                            viewModelSubscriptionItems = viewModel.getAdapter();
                        }
                        updateRegistration(1, viewModelSubscriptionItems);
                        if (viewModelSubscriptionItems != null) {
                            subscriptionItems = viewModelSubscriptionItems.get();
                        }
                }

                // continueEnabled comes from getEmptyVisible(), the same observable slot 4 reads
                // into emptyStateVisible.
                if ((dirtyFlags & 0xc4L) != 0) {
                        ObservableBoolean viewModelContinueEnabled = null;
                        if (viewModel != null) {
                            viewModelContinueEnabled = viewModel.getEmptyVisible();
                        }
                        updateRegistration(2, viewModelContinueEnabled);
                        if (viewModelContinueEnabled != null) {
                            continueEnabled = viewModelContinueEnabled.get();
                        }
                }

                // Slot 3 reads getButtonEnabled(), whose value drives checkbox.setChecked below.
                if ((dirtyFlags & 0xc8L) != 0) {
                        ObservableBoolean viewModelCheckboxChecked = null;
                        if (viewModel != null) {
                            viewModelCheckboxChecked = viewModel.getButtonEnabled();
                        }
                        updateRegistration(3, viewModelCheckboxChecked);
                        if (viewModelCheckboxChecked != null) {
                            checkboxChecked = viewModelCheckboxChecked.get();
                        }
                }

                if ((dirtyFlags & 0xd0L) != 0) {
                        ObservableBoolean viewModelEmptyStateVisible = null;
                        if (viewModel != null) {
                            viewModelEmptyStateVisible = viewModel.getEmptyVisible();
                        }
                        updateRegistration(4, viewModelEmptyStateVisible);
                        if (viewModelEmptyStateVisible != null) {
                            emptyStateVisible = viewModelEmptyStateVisible.get();
                        }
                }

                // Slot 5 reads getLoadingVisible() for the swipe refresh spinner.
                if ((dirtyFlags & 0xe0L) != 0) {
                        ObservableBoolean viewModelRefreshing = null;
                        if (viewModel != null) {
                            viewModelRefreshing = viewModel.getLoadingVisible();
                        }
                        updateRegistration(5, viewModelRefreshing);
                        if (viewModelRefreshing != null) {
                            refreshing = viewModelRefreshing.get();
                        }
                }
        }
        // emptyView and container take the same flag, so they show and hide together.
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindings2.bindVisibility(this.emptyView, emptyStateVisible);
            ViewBindings2.bindVisibility(this.container, emptyStateVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.recyclerView, subscriptionItems);
        }
        // Setup applied only on a full invalidation: text ids, skip button to mCallback7, continue
        // button to mCallback6, the checkbox callback and the refresh listener.
        if ((dirtyFlags & 0x80L) != 0) {
            this.skipButton.setText(Integer.valueOf(skipButtonText));
            this.skipButton.setOnClickListener(mCallback7);
            this.continueButton.setText(Integer.valueOf(continueButtonText));
            this.continueButton.setOnClickListener(mCallback6);
            this.checkbox.setText(Integer.valueOf(acknowledgeLabelText));
            // Attaches mCallback4 to the checkbox, with null as the third argument.
            CheckableBindings.onCheckedWithUserInteraction(this.checkbox, mCallback4, null);
            this.swipeRefresh.setOnRefreshListener(mCallback5);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.continueButton.setEnabled(continueEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.checkbox.setChecked(checkboxChecked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindings2.bindVisibility(this.checkbox, checkboxVisible);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Forwards the new checked state to onToggleChanged and does nothing when no view model is
        // set; sourceId is not consulted because there is one checked-change listener.
        com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions viewModel = mViewModel;

        boolean viewModelNotNull = false;

        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {

            viewModel.onToggleChanged(callbackArg_1);
        }
    }
    @Override
    public final void onRefresh2(int sourceId) {
        // Each pull-to-refresh calls setSwipeToRefresh(true); what the spinner shows afterwards
        // comes from getLoadingVisible() in executeBindings.
        com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions viewModel = mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {

            viewModel.setSwipeToRefresh(true);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 4 is the continue button's listener (onContinueClicked) and 3 the skip button's
        // (onRetry); other ids do nothing, and both are skipped while no view model is set.
        switch(sourceId) {
            case 4: {
                com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onContinueClicked();
                }
                break;
            }
            case 3: {
                com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onRetry();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
