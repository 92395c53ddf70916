/*
 * Binds a DashboardRemoteBindings model onto a card holding lock and unlock remote action buttons,
 * a title, a small list button and an included header layout. Each of eight observables from the
 * model owns a dirty bit, while setViewModel and invalidateAll set higher bits that force every
 * observable to be re-read. executeBindings takes the bits, reads the dirty observables and
 * derives extra bits from the visibility and active values. It then writes states, texts,
 * visibility and clickability to the views and runs the header binding last. Clicks and long
 * clicks arrive by numeric callback id and are routed to the model in onClick and onLongClick.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.RemoteActionButtonBindings;
import app.binding2.ViewBindings2;
import callback.ClickHandler;
import listeners.LongClickHandler;
import app.res.DrawableIds;
import app.resources.BR2;
import app.resources.LayoutIds;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.button.base.OABaseRemoteActionButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemDkNoRemoteServicesCardBindingImpl extends ItemDkNoRemoteServicesCardBinding implements LongClickHandler.OnLongClickCallback, ClickHandler.ClickCallback {

    /**
     * Index 1 (the LinearLayoutCompat) contains the item_remote_services_dk_header include, and
     * its binding is stored at index 6 of the seven-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"item_remote_services_dk_header"},
            new int[] {6},
            new int[] {LayoutIds.item_remote_services_dk_header});
        // No view is looked up by id alone; every mapped view carries a binding expression or an
        // include.
        sViewsWithIds = null;
    }
    @NonNull
    private final oneapp.design.widgets.card.OACardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    /**
     * The header binding comes from the include and is driven only through setActive and
     * executeBindingsOn.
     */
    @Nullable
    private final ItemRemoteServicesDkHeaderBinding mboundView21;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView5;
    /**
     * Callback ids: 1 and 3 are long clicks on the lock and unlock buttons, 2 and 4 are their
     * taps, and 5 is the tap on the small list button. onClick and onLongClick switch on these
     * numbers.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback6;

    public ItemDkNoRemoteServicesCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDkNoRemoteServicesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields match observable slots 0 to 7. bindings[3] and bindings[4] are the
        // lock and unlock buttons, and bindings[2] is the title.
        super(bindingComponent, root, 8
            , (oneapp.design.widgets.button.OARemoteActionButton) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.button.OARemoteActionButton) bindings[4]
            );
        this.lockButton.setTag(null);
        this.titleText.setTag(null);
        this.unlockButton.setTag(null);
        this.mboundView0 = (oneapp.design.widgets.card.OACardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ItemRemoteServicesDkHeaderBinding) bindings[6];
        // Ties the header binding to this one as its containing binding.
        setContainedBinding(this.mboundView21);
        this.mboundView5 = (oneapp.design.widgets.button.OASmallListButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new LongClickHandler(this, 1);
        mCallback8 = new ClickHandler(this, 5);
        mCallback7 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 2);
        mCallback6 = new LongClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Every per-observable mask contains 0x200, so
                // all read blocks run on the next pass.
                mDirtyFlags = 0x200L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as outstanding work for this card.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The card accepts its model only under BR2.remoteViewModel; any other id returns false.
        if (BR2.remoteViewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every read mask contains 0x100 (each includes 0x300). Swapping the model, even to
            // null, therefore re-reads every observable and re-registers each slot.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR2.remoteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Only an _all
        // notification marks the slot's bit; other property ids return false.
        switch (localFieldId) {
            case 0 :
                return markUnlockTextDirty((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.helpers.BindingTextSource>) object, fieldId);
            case 1 :
                return markUnlockStateDirty((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseRemoteActionButton.State>) object, fieldId);
            case 2 :
                return markVisibilityDirty((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 3 :
                return markHeaderDirty((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 4 :
                return markSmallIconVisibleDirty((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 5 :
                return markEnabledDirty((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 6 :
                return markLockStateDirty((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseRemoteActionButton.State>) object, fieldId);
            case 7 :
                return markLockTextDirty((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.helpers.BindingTextSource>) object, fieldId);
        }
        return false;
    }
    private boolean markUnlockTextDirty(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.helpers.BindingTextSource> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markUnlockStateDirty(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseRemoteActionButton.State> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markVisibilityDirty(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markHeaderDirty(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies inside mask 0x318, so a change here re-reads deleting before the small-icon
     * value is read again.
     */
    private boolean markSmallIconVisibleDirty(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markEnabledDirty(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markLockStateDirty(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseRemoteActionButton.State> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markLockTextDirty(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.helpers.BindingTextSource> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header observes with the same owner.
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the shared flags under the lock keeps notifications that arrive
            // during this pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardRemoteBindings viewModel = this.viewModel;
        // Local names follow the flag mapping, not the getters. Lock text comes from getTitleText
        // and unlock text from getSubtitleText. Lock state comes from getPrimaryButtonState and
        // unlock state from getSecondaryButtonState.
        ObservableFieldKt<BindingTextSource> viewModelUnlockBtnText = null;
        BindingTextSource viewModelUnlockBtnTextGet = null;
        ObservableFieldKt<OABaseRemoteActionButton.State> viewModelUnlockButtonState = null;
        OABaseRemoteActionButton.State viewModelUnlockButtonStateGet = null;
        ObservableFieldKt<Boolean> viewModelVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityViewVISIBLEViewGONE = 0;
        ObservableFieldKt<Boolean> viewModelDeleting = null;
        Boolean viewModelDeletingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeleting = false;
        ObservableFieldKt<Boolean> viewModelSmallButtonVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSmallButtonVisible = false;
        ObservableFieldKt<Boolean> viewModelRetry = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRetry = false;
        ObservableFieldKt<OABaseRemoteActionButton.State> viewModelLockButtonState = null;
        OABaseRemoteActionButton.State viewModelLockButtonStateGet = null;
        ObservableFieldKt<BindingTextSource> viewModelLockBtnText = null;
        BindingTextSource viewModelLockBtnTextGet = null;

        // 0x3ff covers bits 0 to 9, which is every observable plus the model and full-rebind bits.
        if (((0x3ffL & dirtyFlags) != 0)) {


                if (((dirtyFlags & 0x301L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.subtitleText
                            viewModelUnlockBtnText = viewModel.getSubtitleText();
                        }
                    updateRegistration(0, viewModelUnlockBtnText);


                    if (viewModelUnlockBtnText != null) {
                        // read viewModel.subtitleText.get()
                        viewModelUnlockBtnTextGet = viewModelUnlockBtnText.get();
                    }
                }
                if (((dirtyFlags & 0x302L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.unlockButtonState
                            viewModelUnlockButtonState = viewModel.getSecondaryButtonState();
                        }
                    updateRegistration(1, viewModelUnlockButtonState);


                    if (viewModelUnlockButtonState != null) {
                        // read viewModel.unlockButtonState.get()
                        viewModelUnlockButtonStateGet = viewModelUnlockButtonState.get();
                    }
                }
                if (((dirtyFlags & 0x304L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.visibility
                            viewModelVisibility = viewModel.getCommandVisible();
                        }
                    // Visibility is read from getCommandVisible. A null observable or a null value
                    // unboxes to false, which makes the list button GONE.
                    updateRegistration(2, viewModelVisibility);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
                    // Records the result in the local dirty copy only: 0x800 when the value is
                    // true, 0x400 when it is false.
                    if((dirtyFlags & 0x304L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.get()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x318 combines deleting (0x8) and small icon (0x10) with the model bits, so a
                // change to either one re-reads deleting from getActive.
                if (((dirtyFlags & 0x318L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.deleting
                            viewModelDeleting = viewModel.getActive();
                        }
                    updateRegistration(3, viewModelDeleting);


                    if (viewModelDeleting != null) {
                        // read viewModel.deleting.get()
                        viewModelDeletingGet = viewModelDeleting.get();
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deleting.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDeleting = ViewDataBinding.safeUnbox(viewModelDeletingGet);
                    // Example: getActive() holding true sets 0x2000, which enables the small-icon
                    // read further down. False or null sets 0x1000 instead, and the small icon
                    // stays hidden.
                    if((dirtyFlags & 0x318L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelDeleting) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                if (((dirtyFlags & 0x320L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.retry
                            viewModelRetry = viewModel.getRetry();
                        }
                    // Retry is read from getRetry, and a null observable or value unboxes to
                    // false.
                    updateRegistration(5, viewModelRetry);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retry.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRetry = ViewDataBinding.safeUnbox(viewModelRetry != null ? viewModelRetry.get() : null);
                }
                if (((dirtyFlags & 0x340L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.lockButtonState
                            viewModelLockButtonState = viewModel.getPrimaryButtonState();
                        }
                    updateRegistration(6, viewModelLockButtonState);


                    if (viewModelLockButtonState != null) {
                        // read viewModel.lockButtonState.get()
                        viewModelLockButtonStateGet = viewModelLockButtonState.get();
                    }
                }
                if (((dirtyFlags & 0x380L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelLockBtnText = viewModel.getTitleText();
                        }
                    updateRegistration(7, viewModelLockBtnText);


                    if (viewModelLockBtnText != null) {
                        // read viewModel.titleText.get()
                        viewModelLockBtnTextGet = viewModelLockBtnText.get();
                    }
                }
        }

        // The small-icon value from getCommandEnabled is read and registered in slot 4 only when
        // deleting resolved to true in this pass.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smallIconVisible
                    viewModelSmallButtonVisible = viewModel.getCommandEnabled();
                }
                updateRegistration(4, viewModelSmallButtonVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smallIconVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSmallButtonVisible = ViewDataBinding.safeUnbox(viewModelSmallButtonVisible != null ? viewModelSmallButtonVisible.get() : null);
        }

        // the small icon is only shown while viewModel.deleting is set
        if ((dirtyFlags & 0x318L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxViewModelDeleting) {
                // Example: a change to retry alone leaves 0x318 clear, so the value is forced to
                // false here, but the small-icon setters are skipped because they also require
                // 0x318.
                androidxDatabindingViewDataBindingSafeUnboxViewModelSmallButtonVisible = false;
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Example: retry true makes both action buttons clickable and focusable; false or null
            // makes them neither.
            this.lockButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelRetry);
            this.lockButton.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewModelRetry);
            this.unlockButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelRetry);
            this.unlockButton.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewModelRetry);
        }
        // Constant content is set once per full rebind: padlock icons, Bluetooth small icons, the
        // string resources and all five listeners. Taps go through
        // ViewBindings2.bindThrottledClick rather than setOnClickListener.
        if ((dirtyFlags & 0x200L) != 0) {

            this.lockButton.setOnLongClickListener(mCallback4);
            this.lockButton.setIcon(DrawableIds.oa_ic_padlock_lock);
            this.lockButton.setSmallIcon(DrawableIds.oa_ic_dk_bluetooth);
            ViewBindings2.bindThrottledClick(this.lockButton, mCallback5);
            TextBindingAdapters.setTextViewText(this.titleText, StringResourceIds.remotecontrol_card_title);
            this.unlockButton.setOnLongClickListener(mCallback6);
            this.unlockButton.setIcon(DrawableIds.oa_ic_padlock_unlock);
            this.unlockButton.setSmallIcon(DrawableIds.oa_ic_dk_bluetooth);
            ViewBindings2.bindThrottledClick(this.unlockButton, mCallback7);
            ListButtonBindings.bindText(this.mboundView5, StringResourceIds.remotecontrol_action_raltato);
            ViewBindings2.bindThrottledClick(this.mboundView5, mCallback8);
        }
        if ((dirtyFlags & 0x318L) != 0) {

            // Both buttons always share one small-icon visibility.
            this.lockButton.setSmallIconVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSmallButtonVisible);
            this.unlockButton.setSmallIconVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSmallButtonVisible);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.lockButton.setState(viewModelLockButtonStateGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Lock takes the primary state and the title text; unlock, below, takes the secondary
            // state and the subtitle text.
            RemoteActionButtonBindings.bindSourceText(this.lockButton, viewModelLockBtnTextGet, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.unlockButton.setState(viewModelUnlockButtonStateGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            RemoteActionButtonBindings.bindSourceText(this.unlockButton, viewModelUnlockBtnTextGet, null);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the raw Boolean, which may be null, rather than the unboxed value. Mask 0x308
            // leaves out the small-icon bit because the header depends only on deleting.
            this.mboundView21.setActive(viewModelDeletingGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The value is either VISIBLE or GONE as computed in the visibility block; the list
            // button is never set INVISIBLE.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityViewVISIBLEViewGONE);
        }
        // Runs the header binding after setActive, so the active value just passed in is applied
        // in this same pass.
        executeBindingsOn(mboundView21);
    }
    /**
     * The return value tells Android whether the long press was consumed. With no model, or with
     * an id other than 1 or 3, it returns false.
     */
    @Override
    public final boolean onLongClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        switch(callbackArg_0) {
            // A long press on the lock button (id 1) returns isVisibleState, and one on the unlock
            // button (id 3) returns isEnabledState.
            case 1: {
                // viewModel
                com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings viewModel = this.viewModel;
                // viewModel.isVisibleState()
                return viewModel != null ? viewModel.isVisibleState() : false;
            }
            case 3: {
                // viewModel
                com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings viewModel = this.viewModel;
                // viewModel.isEnabledState()
                return viewModel != null ? viewModel.isEnabledState() : false;
            }
        }
        return false;
    }
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        switch(callbackArg_0) {
            // Taps on lockButton (2) and unlockButton (4) both call onRetryClick, and id 5 calls
            // onShowDetails. With no view model every tap is ignored.
            case 2: {
                // viewModel
                com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.onRetryClick()
                    viewModel.onRetryClick();
                }
                break;
            }
            case 4: {
                // viewModel
                com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.onRetryClick()
                    viewModel.onRetryClick();
                }
                break;
            }
            case 5: {
                // viewModel
                com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.onShowDetails()
                    viewModel.onShowDetails();
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced by 0x200 when the constructor calls invalidateAll. Bits
     * 10 to 13 are set only on the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitleText
        flag 1 (0x2L): viewModel.unlockButtonState
        flag 2 (0x4L): viewModel.visibility
        flag 3 (0x8L): viewModel.deleting
        flag 4 (0x10L): viewModel.smallIconVisible
        flag 5 (0x20L): viewModel.retry
        flag 6 (0x40L): viewModel.lockButtonState
        flag 7 (0x80L): viewModel.titleText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
        flag 10 (0x400L): viewModel.visibility is false
        flag 11 (0x800L): viewModel.visibility is true
        flag 12 (0x1000L): viewModel.deleting is false
        flag 13 (0x2000L): viewModel.deleting is true
    flag mapping end*/
}
