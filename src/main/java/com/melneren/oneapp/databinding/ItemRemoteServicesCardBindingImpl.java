/*
 * Binds a card layout of remote-control buttons, list buttons, a list, two guidelines and an
 * included header to a DashboardRemoteTimerBindings view model. Each of the view model's 22
 * observable fields is registered in its own slot, 0 to 21. A change in slot N sets bit N of
 * mDirtyFlags, setViewModel sets bit 22 and invalidateAll sets bit 23. executeBindings then takes
 * those bits, re-reads only the matching fields, derives visibilities and guideline offsets,
 * pushes them to the views and runs the header binding last. Click and long-click listeners carry
 * ids 1 to 11 and come back through onClick and onLongClick, which read the view model at click
 * time.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import app.binding2.ViewBindings2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteTimerBindings;
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteDashboardVM;

import resources.BR;
import app.resources.LayoutIds;

import app.resources2.DimenResources;

import app.resources3.StringResourceIds;

import app.binding2.GuidelineBindings;
import app.binding2.RecyclerViewBindings;
import app.binding2.RemoteActionButtonBindings;

import app.result.DataAdapter;

import app.res.DrawableIds;

import app.binding4.TextBindingAdapters;

import dashboard.advancedcontrols.AdvancedControlsListItem;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.button.OAExpandableListButton;
import oneapp.design.widgets.button.OALargeRemoteActionButton;
import oneapp.design.widgets.button.OARemoteActionButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.button.base.OABaseRemoteActionButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.shimmer.OACardShimmer;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;
import listeners.LongClickHandler;

/**
 * Implements both callback interfaces so that each listener built in the constructor can pass its
 * numeric id back to onClick or onLongClick on this same object.
 */
public class ItemRemoteServicesCardBindingImpl extends ItemRemoteServicesCardBinding implements LongClickHandler.OnLongClickCallback, ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root card at binding index 0; nothing is bound to it beyond clearing its tag.
     */
    @NonNull
    private final OACardView mboundView0;
    /**
     * Expandable list button labelled with the advanced-controls string; its visibility follows
     * isSpinnerVisible and its expand listener follows getExpandableState.
     */
    @NonNull
    private final OAExpandableListButton mboundView10;
    /**
     * List whose adapter is taken from getAdvancedControlsItems on every rebind of slot 18.
     */
    @NonNull
    private final UniversalRecycler mboundView11;
    /**
     * Small list button labelled with the climate-schedule string; it is visible only while
     * isLoadingVisible is true, and its click (id 10) calls onRefresh.
     */
    @NonNull
    private final OASmallListButton mboundView12;
    /**
     * Small list button labelled with remotecontrol_action_raltato; it is visible only while
     * getTimerActive is true, and its click (id 11) calls onEvreZaClick.
     */
    @NonNull
    private final OASmallListButton mboundView13;
    /**
     * Container at binding index 2 that hosts the included header layout; only its tag is touched
     * here.
     */
    @NonNull
    private final LinearLayoutCompat mboundView2;
    /**
     * Included header binding from binding index 14; it is invalidated, checked for pending work,
     * given the lifecycle owner and executed together with this binding.
     */
    @Nullable
    private final ItemRemoteServicesDkHeaderBinding dkHeader;
    /**
     * Long click (id 1) on largeActionButton, routed to onClimateLongClick.
     */
    @Nullable
    private final View.OnLongClickListener mCallback1;
    /**
     * Click (id 5) on rmtActionButtonSecond, routed to onRemoteCommandClick.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Info click (id 2) on largeActionButton, routed to onInfoClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Long click (id 6) on rmtItemThird, routed to onUnlockLongClick.
     */
    @Nullable
    private final View.OnLongClickListener mCallback6;
    /**
     * Click (id 11) on the raltato list button, routed to onEvreZaClick.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Long click (id 4) on rmtActionButtonSecond, routed to onLockLongClick.
     */
    @Nullable
    private final View.OnLongClickListener mCallback4;
    /**
     * Main click (id 3) on largeActionButton, routed to onPrimaryClick.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Click (id 9) on rmtActionButtonMain, routed to onRemoteCommandClick.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Click (id 10) on the climate-schedule list button, routed to onRefresh.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Click (id 7) on rmtItemThird, routed to onRemoteCommandClick.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * Long click (id 8) on rmtActionButtonMain, routed to onHazardLongClick.
     */
    @Nullable
    private final View.OnLongClickListener mCallback8;

    static {
        // The size 15 matches the count passed to mapBindings. Layout index 2, the
        // LinearLayoutCompat, hosts one include whose binding is stored at array index 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, new String[]{"item_remote_services_dk_header"}, new int[]{14},
                new int[]{LayoutIds.item_remote_services_dk_header});
        // Null, so mapBindings collects only the tagged views and the declared include.
        sViewsWithIds = null;
    }

    /**
     * Bit set of pending work: bits 0 to 21 are the observable slots, bit 22 is a new view model
     * and bit 23 is a full rebind. It starts with every bit set until the constructor's
     * invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Fills a 15-slot array with the tagged views and the header binding, then hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public ItemRemoteServicesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemRemoteServicesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots and must match the cases in onFieldChange. Array
        // indices 1 and 3 to 9 become the view fields held by the base class.
        super(bindingComponent, root, 22
                , (OACardShimmer) bindings[1]
                , (OALargeRemoteActionButton) bindings[6]
                , (Guideline) bindings[4]
                , (OARemoteActionButton) bindings[9]
                , (OARemoteActionButton) bindings[7]
                , (Guideline) bindings[5]
                , (OATextView) bindings[3]
                , (OARemoteActionButton) bindings[8]
        );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.cardShimmer.setTag(null);
        this.largeActionButton.setTag(null);
        this.leftGuideline.setTag(null);
        this.rmtActionButtonMain.setTag(null);
        this.rmtActionButtonSecond.setTag(null);
        this.rightGuideline.setTag(null);
        this.rmtCardContentTitle.setTag(null);
        this.rmtItemThird.setTag(null);
        this.mboundView0 = (OACardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (OAExpandableListButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (UniversalRecycler) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (OASmallListButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (OASmallListButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.dkHeader = (ItemRemoteServicesDkHeaderBinding) bindings[14];
        // Links the header binding to this one as its container.
        setContainedBinding(this.dkHeader);
        setRootTag(root);
        // Each listener keeps this binding and an id. onClick and onLongClick switch on that id,
        // so an id created here needs a matching case there or the event is ignored.
        this.mCallback1 = new LongClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback6 = new LongClickHandler(this, 6);
        this.mCallback11 = new ClickHandler(this, 11);
        this.mCallback4 = new LongClickHandler(this, 4);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback10 = new ClickHandler(this, 10);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback8 = new LongClickHandler(this, 8);
        // Sets bit 23 and schedules the first pass, which is the pass that attaches these
        // listeners, icons and labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending slot bits are dropped. Nothing is lost, because
        // every field read in executeBindings is also triggered by bit 23.
        synchronized (this) {
            mDirtyFlags = 0x800000L;
        }
        // The header is invalidated as well, so its bindings are recomputed when executeBindingsOn
        // runs at the end of the pass.
        dkHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set, or else if the header binding
        // still has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dkHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled, and the value is cast to DashboardRemoteTimerBindings;
        // any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardRemoteTimerBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardRemoteTimerBindings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 22 appears in every field mask of executeBindings, so a new view model has all
            // 22 observables re-read and re-registered. Listeners and static resources depend on
            // bit 23 alone and are not reapplied; the listeners read mViewModel when they fire.
            mDirtyFlags |= 0x400000L;
        }
        // Notifies property observers of this binding under the viewModel id before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the header binding so that both bindings use one lifecycle.
        dkHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case N
        // casts to the type registered in slot N. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onFlag0Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 1:
                return onFlag1Changed((ObservableFieldKt<OABaseRemoteActionButton.State>) object, fieldId);
            case 2:
                return onFlag2Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 3:
                return onFlag3Changed((ObservableFieldKt<OABaseRemoteActionButton.State>) object, fieldId);
            case 4:
                return onFlag4Changed((ObservableFieldKt<OABaseRemoteActionButton.State>) object, fieldId);
            case 5:
                return onFlag5Changed((ObservableBoolean) object, fieldId);
            case 6:
                return onFlag6Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 7:
                return onFlag7Changed((ObservableFieldKt<OAExpandableListButton.ExpandListener>) object, fieldId);
            case 8:
                return onFlag8Changed((ObservableFieldKt<Long>) object, fieldId);
            case 9:
                return onFlag9Changed((ObservableFieldKt<BindingTextSource>) object, fieldId);
            case 10:
                return onFlag10Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 11:
                return onFlag11Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 12:
                return onFlag12Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 13:
                return onFlag13Changed((ObservableFieldKt<BindingTextSource>) object, fieldId);
            case 14:
                return onFlag14Changed((ObservableFieldKt<OABaseRemoteActionButton.State>) object, fieldId);
            case 15:
                return onFlag15Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 16:
                return onFlag16Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 17:
                return onFlag17Changed((ObservableFieldKt<BindingTextSource>) object, fieldId);
            case 18:
                return onFlag18Changed((ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>) object, fieldId);
            case 19:
                return onFlag19Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 20:
                return onFlag20Changed((ObservableBoolean) object, fieldId);
            case 21:
                return onFlag21Changed((ObservableFieldKt<BindingTextSource>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 tracks isLoadingVisible. Every onFlagNChanged handler sets bit N (1 << N) only when
     * fieldId equals BR._all and then returns true; any other fieldId returns false and leaves the
     * flags untouched. For example, slot 5 sets 0x20.
     */
    private boolean onFlag0Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 tracks getPrimaryButtonState; bit 0x2 re-applies the state of largeActionButton.
     */
    private boolean onFlag1Changed(ObservableFieldKt<OABaseRemoteActionButton.State> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 tracks isDisclaimerVisible; bit 0x4 re-derives the visibility of largeActionButton
     * and the begin offsets of both guidelines.
     */
    private boolean onFlag2Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 tracks getTertiaryButtonState; bit 0x8 re-applies the state of rmtActionButtonSecond.
     */
    private boolean onFlag3Changed(ObservableFieldKt<OABaseRemoteActionButton.State> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 tracks getSecondaryButtonState; bit 0x10 re-applies the state of rmtActionButtonMain.
     */
    private boolean onFlag4Changed(ObservableFieldKt<OABaseRemoteActionButton.State> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 tracks the ObservableBoolean from isLoading; bit 0x20 re-applies the shimmer
     * visibility of cardShimmer.
     */
    private boolean onFlag5Changed(ObservableBoolean MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 tracks isConfirmVisible; bit 0x40 re-derives the visibility of rmtActionButtonSecond
     * and rmtItemThird and also both guideline offsets.
     */
    private boolean onFlag6Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 tracks getExpandableState; bit 0x80 re-applies the expand listener of the
     * advanced-controls button.
     */
    private boolean onFlag7Changed(ObservableFieldKt<OAExpandableListButton.ExpandListener> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 tracks getTimestamp; bit 0x100 re-applies the timer time of largeActionButton.
     */
    private boolean onFlag8Changed(ObservableFieldKt<Long> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 tracks getSubtitleText; bit 0x200 re-applies the text of rmtItemThird.
     */
    private boolean onFlag9Changed(ObservableFieldKt<BindingTextSource> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 tracks isActionEnabled; bit 0x400 re-derives the visibility of rmtActionButtonMain
     * and the right guideline offset.
     */
    private boolean onFlag10Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 tracks getTimerActive; bit 0x800 re-applies the visibility of the raltato list
     * button.
     */
    private boolean onFlag11Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 tracks isErrorVisible; bit 0x1000 re-applies the info-visible flag of
     * largeActionButton.
     */
    private boolean onFlag12Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 tracks getMessageText; bit 0x2000 re-applies the text of largeActionButton.
     */
    private boolean onFlag13Changed(ObservableFieldKt<BindingTextSource> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 tracks getAuxButtonState; bit 0x4000 re-applies the state of rmtItemThird.
     */
    private boolean onFlag14Changed(ObservableFieldKt<OABaseRemoteActionButton.State> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 tracks isSpinnerVisible; bit 0x8000 re-applies the visibility of the
     * advanced-controls button.
     */
    private boolean onFlag15Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 tracks getCommandVisible; bit 0x10000 re-applies the header's setDkActive and the
     * small-icon visibility.
     */
    private boolean onFlag16Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 tracks getFooterText; bit 0x20000 re-applies the text of rmtActionButtonMain.
     */
    private boolean onFlag17Changed(ObservableFieldKt<BindingTextSource> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 tracks getAdvancedControlsItems; bit 0x40000 re-binds the list adapter.
     */
    private boolean onFlag18Changed(ObservableFieldKt<DataAdapter<AdvancedControlsListItem>> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 tracks getCommandEnabled; bit 0x80000 re-applies the header root's visibility and
     * the small-icon visibility.
     */
    private boolean onFlag19Changed(ObservableFieldKt<Boolean> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 tracks the ObservableBoolean from isRefreshing; bit 0x100000 re-applies clickable
     * and focusable on the four action buttons.
     */
    private boolean onFlag20Changed(ObservableBoolean MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 tracks getHeaderText; bit 0x200000 re-applies the text of rmtActionButtonSecond. It
     * is the highest slot, and the next bit, 22, belongs to setViewModel.
     */
    private boolean onFlag21Changed(ObservableFieldKt<BindingTextSource> MField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits under the lock. A change that arrives while this pass
        // runs sets fresh bits in mDirtyFlags and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once so the whole pass works on one instance. With a null view
        // model every field below resolves to null or false.
        DashboardRemoteTimerBindings remoteTimerBindings = mViewModel;
        int advancedControlsText;
        int hazardLightsIcon;
        int padlockLockIcon;
        int padlockUnlockIcon;
        int evreZaText;
        int cardTitleText;
        int bluetoothIcon;
        int climateScheduleText;
        int hvacIcon;
        // Resource ids are needed only when bit 23 is set, and the block that applies them tests
        // the same bit, so the zero placeholders never reach a view.
        if ((dirtyFlags & 0x800000L) != 0L) {
            advancedControlsText = StringResourceIds.remotecontrol_action_advanced_controls;
            hazardLightsIcon = DrawableIds.oa_ic_hazard_lights;
            padlockLockIcon = DrawableIds.oa_ic_padlock_lock;
            padlockUnlockIcon = DrawableIds.oa_ic_padlock_unlock;
            evreZaText = StringResourceIds.remotecontrol_action_raltato;
            cardTitleText = StringResourceIds.remotecontrol_card_title;
            bluetoothIcon = DrawableIds.oa_ic_dk_bluetooth;
            climateScheduleText = StringResourceIds.remoteclimate_climate_schedule;
            hvacIcon = DrawableIds.oa_ic_hvac;
        } else {
            advancedControlsText = 0;
            hazardLightsIcon = 0;
            padlockLockIcon = 0;
            padlockUnlockIcon = 0;
            evreZaText = 0;
            cardTitleText = 0;
            bluetoothIcon = 0;
            climateScheduleText = 0;
            hvacIcon = 0;
        }
        boolean confirmNull;
        Boolean confirmVisible;
        Boolean actionButtonConfig;
        ObservableFieldKt<Boolean> actionButtonConfigField;
        ObservableFieldKt<Boolean> headerVisibleField;
        BindingTextSource headerText;
        OABaseRemoteActionButton.State primaryButtonState;
        OAExpandableListButton.ExpandListener expandListener;
        OABaseRemoteActionButton.State tertiaryButtonState;
        OABaseRemoteActionButton.State secondaryButtonState;
        boolean loading;
        int scheduleVisibility;
        Long timerTime;
        BindingTextSource subtitleText;
        int timerActiveVisibility;
        BindingTextSource messageText;
        int spinnerVisibility;
        Boolean dkActive;
        BindingTextSource footerText;
        DataAdapter<AdvancedControlsListItem> advancedControlsItems;
        boolean dkActiveValue;
        boolean actionButtonConfigNull;
        boolean refreshing;
        boolean disclaimerNull;
        boolean disclaimerVisibleValue;
        OABaseRemoteActionButton.State auxButtonState;
        OALargeRemoteActionButton.CountdownListener countdownListener;
        boolean errorVisible;
        Boolean headerVisible;
        ObservableFieldKt<Boolean> confirmVisibleField;
        // 0xffffff covers slots 0 to 21 and bits 22 and 23. If none of them is set, every derived
        // value takes its default from the else branch.
        if ((dirtyFlags & 0xffffffL) != 0L) {
            // Each test below combines the field's own bit with 0xc00000 (bits 22 and 23), so a
            // field is re-read when it changed, when the view model was replaced or on a full
            // rebind. For example, 0xc00001 re-reads isLoadingVisible.
            long loadingVisibleFlags = dirtyFlags & 0xc00001L;
            if (loadingVisibleFlags != 0L) {
                ObservableFieldKt<Boolean> loadingVisibleField = remoteTimerBindings != null ? remoteTimerBindings.isLoadingVisible() : null;
                // Ties slot 0 to this observable so that its later changes reach onFieldChange
                // with localFieldId 0. Each slot number here must match its case there.
                updateRegistration(0, loadingVisibleField);
                // safeUnbox turns a missing field or a null value into false.
                boolean loadingVisible = ViewDataBinding.safeUnbox(loadingVisibleField != null ? loadingVisibleField.get() : null);
                if (loadingVisibleFlags != 0L) {
                    dirtyFlags |= loadingVisible ? 9007199254740992L : 4503599627370496L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. The climate-schedule button is removed
                // unless isLoadingVisible is true; a null value unboxes to false and gives GONE.
                scheduleVisibility = !loadingVisible ? 8 : 0;
            } else {
                scheduleVisibility = 0;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                ObservableFieldKt<OABaseRemoteActionButton.State> primaryButtonStateField = remoteTimerBindings != null ? remoteTimerBindings.getPrimaryButtonState() : null;
                updateRegistration(1, primaryButtonStateField);
                primaryButtonState = primaryButtonStateField != null ? primaryButtonStateField.get() : null;
            } else {
                primaryButtonState = null;
            }
            // 0xc00444 also includes the confirm bit (0x40) and the action-enabled bit (0x400).
            // The disclaimer value feeds both guideline calculations, so it is re-read whenever
            // either of those changes.
            if ((dirtyFlags & 0xc00444L) != 0L) {
                ObservableFieldKt<Boolean> disclaimerVisibleField = remoteTimerBindings != null ? remoteTimerBindings.isDisclaimerVisible() : null;
                updateRegistration(2, disclaimerVisibleField);
                Boolean disclaimerVisible = disclaimerVisibleField != null ? disclaimerVisibleField.get() : null;
                // Whether the disclaimer is null matters only for the visibility of
                // largeActionButton, so it is checked on the disclaimer's own bit. The branch bits
                // record null (0x8000000000000) or non-null (0x4000000000000) for the visibility
                // step further down.
                long disclaimerFlags = dirtyFlags & 0xc00004L;
                if (disclaimerFlags != 0L) {
                    disclaimerNull = disclaimerVisible == null;
                    if (disclaimerFlags != 0L) {
                        if (disclaimerNull) {
                            dirtyFlags |= 0x8000000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000000L;
                        }
                    }
                } else {
                    disclaimerNull = false;
                }
                disclaimerVisibleValue = ViewDataBinding.safeUnbox(disclaimerVisible);
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    dirtyFlags |= disclaimerVisibleValue ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0xc00444L) != 0L) {
                    // When the disclaimer is true, bit 0x200000000 makes the later isActionEnabled
                    // read run even if that value is null; the right guideline needs it.
                    dirtyFlags |= disclaimerVisibleValue ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0xc00044L) != 0L) {
                    // When the disclaimer is true, bit 0x2000000000000 makes the later
                    // isConfirmVisible read run; the left guideline needs it.
                    dirtyFlags |= disclaimerVisibleValue ? 562949953421312L : 281474976710656L;
                }
            } else {
                disclaimerVisibleValue = false;
                disclaimerNull = false;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                ObservableFieldKt<OABaseRemoteActionButton.State> tertiaryButtonStateField = remoteTimerBindings != null ? remoteTimerBindings.getTertiaryButtonState() : null;
                updateRegistration(3, tertiaryButtonStateField);
                tertiaryButtonState = tertiaryButtonStateField != null ? tertiaryButtonStateField.get() : null;
            } else {
                tertiaryButtonState = null;
            }
            // getActionButtonConfig returns a plain listener rather than an observable, so nothing
            // is registered for it. It is re-read only when bit 22 or 23 is set.
            if ((dirtyFlags & 0xc00000L) != 0L && remoteTimerBindings != null) {
                countdownListener = remoteTimerBindings.getActionButtonConfig();
            } else {
                countdownListener = null;
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                ObservableFieldKt<OABaseRemoteActionButton.State> secondaryButtonStateField = remoteTimerBindings != null ? remoteTimerBindings.getSecondaryButtonState() : null;
                updateRegistration(4, secondaryButtonStateField);
                secondaryButtonState = secondaryButtonStateField != null ? secondaryButtonStateField.get() : null;
            } else {
                secondaryButtonState = null;
            }
            if ((dirtyFlags & 0xc00020L) != 0L) {
                ObservableBoolean loadingField = remoteTimerBindings != null ? remoteTimerBindings.isLoading() : null;
                updateRegistration(5, loadingField);
                // isLoading is an ObservableBoolean, so a missing field gives false directly
                // without unboxing.
                loading = loadingField != null ? loadingField.get() : false;
            } else {
                loading = false;
            }
            // As with the disclaimer, only the null test happens here: 0x800000000000 marks a null
            // confirm value and 0x400000000000 a non-null one. The unboxed value is computed
            // later, where a branch needs it.
            long confirmFlags = dirtyFlags & 0xc00040L;
            if (confirmFlags != 0L) {
                confirmVisibleField = remoteTimerBindings != null ? remoteTimerBindings.isConfirmVisible() : null;
                updateRegistration(6, confirmVisibleField);
                confirmVisible = confirmVisibleField != null ? confirmVisibleField.get() : null;
                confirmNull = confirmVisible == null;
                if (confirmFlags != 0L) {
                    if (confirmNull) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                confirmVisibleField = null;
                confirmVisible = null;
                confirmNull = false;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                ObservableFieldKt<OAExpandableListButton.ExpandListener> expandableStateField = remoteTimerBindings != null ? remoteTimerBindings.getExpandableState() : null;
                updateRegistration(7, expandableStateField);
                expandListener = expandableStateField != null ? expandableStateField.get() : null;
            } else {
                expandListener = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                ObservableFieldKt<Long> timestampField = remoteTimerBindings != null ? remoteTimerBindings.getTimestamp() : null;
                updateRegistration(8, timestampField);
                timerTime = timestampField != null ? timestampField.get() : null;
            } else {
                timerTime = null;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                ObservableFieldKt<BindingTextSource> subtitleTextField = remoteTimerBindings != null ? remoteTimerBindings.getSubtitleText() : null;
                updateRegistration(9, subtitleTextField);
                subtitleText = subtitleTextField != null ? subtitleTextField.get() : null;
            } else {
                subtitleText = null;
            }
            // Same pattern for isActionEnabled: 0x20000000000 marks null and 0x10000000000 marks
            // non-null, and the unboxed value is taken later.
            long actionButtonConfigFlags = dirtyFlags & 0xc00400L;
            if (actionButtonConfigFlags != 0L) {
                actionButtonConfigField = remoteTimerBindings != null ? remoteTimerBindings.isActionEnabled() : null;
                updateRegistration(10, actionButtonConfigField);
                actionButtonConfig = actionButtonConfigField != null ? actionButtonConfigField.get() : null;
                actionButtonConfigNull = actionButtonConfig == null;
                if (actionButtonConfigFlags != 0L) {
                    if (actionButtonConfigNull) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                actionButtonConfigField = null;
                actionButtonConfig = null;
                actionButtonConfigNull = false;
            }
            long timerActiveFlags = dirtyFlags & 0xc00800L;
            if (timerActiveFlags != 0L) {
                ObservableFieldKt<Boolean> timerActiveField = remoteTimerBindings != null ? remoteTimerBindings.getTimerActive() : null;
                updateRegistration(11, timerActiveField);
                boolean timerActive = ViewDataBinding.safeUnbox(timerActiveField != null ? timerActiveField.get() : null);
                if (timerActiveFlags != 0L) {
                    dirtyFlags |= timerActive ? 137438953472L : 68719476736L;
                }
                // Same GONE/VISIBLE mapping as above: the raltato list button is GONE unless
                // getTimerActive is true.
                timerActiveVisibility = !timerActive ? 8 : 0;
            } else {
                timerActiveVisibility = 0;
            }
            if ((0xc01000L & dirtyFlags) != 0L) {
                ObservableFieldKt<Boolean> errorVisibleField = remoteTimerBindings != null ? remoteTimerBindings.isErrorVisible() : null;
                updateRegistration(12, errorVisibleField);
                // Unboxed directly because setInfoVisible takes a primitive; a null value hides
                // the info indicator.
                errorVisible = ViewDataBinding.safeUnbox(errorVisibleField != null ? errorVisibleField.get() : null);
            } else {
                errorVisible = false;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                ObservableFieldKt<BindingTextSource> messageTextField = remoteTimerBindings != null ? remoteTimerBindings.getMessageText() : null;
                updateRegistration(13, messageTextField);
                messageText = messageTextField != null ? messageTextField.get() : null;
            } else {
                messageText = null;
            }
            if ((dirtyFlags & 0xc04000L) != 0L) {
                ObservableFieldKt<OABaseRemoteActionButton.State> auxButtonStateField = remoteTimerBindings != null ? remoteTimerBindings.getAuxButtonState() : null;
                updateRegistration(14, auxButtonStateField);
                auxButtonState = auxButtonStateField != null ? auxButtonStateField.get() : null;
            } else {
                auxButtonState = null;
            }
            long spinnerFlags = dirtyFlags & 0xc08000L;
            if (spinnerFlags != 0L) {
                ObservableFieldKt<Boolean> spinnerVisibleField = remoteTimerBindings != null ? remoteTimerBindings.isSpinnerVisible() : null;
                updateRegistration(15, spinnerVisibleField);
                boolean spinnerVisible = ViewDataBinding.safeUnbox(spinnerVisibleField != null ? spinnerVisibleField.get() : null);
                if (spinnerFlags != 0L) {
                    dirtyFlags |= spinnerVisible ? 34359738368L : 17179869184L;
                }
                // The advanced-controls expandable button is GONE unless isSpinnerVisible is true.
                spinnerVisibility = !spinnerVisible ? 8 : 0;
            } else {
                spinnerVisibility = 0;
            }
            // 0xc90000 covers slot 16 and also slot 19, because the small-icon result depends on
            // both. A true getCommandVisible sets bit 0x20000000, and that bit decides whether
            // getCommandEnabled is consulted for the small icon.
            long dkActiveFlags = dirtyFlags & 0xc90000L;
            if (dkActiveFlags != 0L) {
                ObservableFieldKt<Boolean> dkActiveField = remoteTimerBindings != null ? remoteTimerBindings.getCommandVisible() : null;
                updateRegistration(16, dkActiveField);
                dkActive = dkActiveField != null ? dkActiveField.get() : null;
                dkActiveValue = ViewDataBinding.safeUnbox(dkActive);
                if (dkActiveFlags != 0L) {
                    dirtyFlags |= dkActiveValue ? 536870912L : 268435456L;
                }
            } else {
                dkActive = null;
                dkActiveValue = false;
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                ObservableFieldKt<BindingTextSource> footerTextField = remoteTimerBindings != null ? remoteTimerBindings.getFooterText() : null;
                updateRegistration(17, footerTextField);
                footerText = footerTextField != null ? footerTextField.get() : null;
            } else {
                footerText = null;
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                ObservableFieldKt<DataAdapter<AdvancedControlsListItem>> events3Field = remoteTimerBindings != null ? remoteTimerBindings.getAdvancedControlsItems() : null;
                updateRegistration(18, events3Field);
                advancedControlsItems = events3Field != null ? events3Field.get() : null;
            } else {
                advancedControlsItems = null;
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                // The raw Boolean is kept, possibly null, because the header's visibility binding
                // receives it without unboxing.
                headerVisibleField = remoteTimerBindings != null ? remoteTimerBindings.getCommandEnabled() : null;
                updateRegistration(19, headerVisibleField);
                headerVisible = headerVisibleField != null ? headerVisibleField.get() : null;
            } else {
                headerVisible = null;
                headerVisibleField = null;
            }
            if ((dirtyFlags & 0xd00000L) != 0L) {
                ObservableBoolean refreshingField = remoteTimerBindings != null ? remoteTimerBindings.isRefreshing() : null;
                updateRegistration(20, refreshingField);
                refreshing = refreshingField != null ? refreshingField.get() : false;
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0xe00000L) != 0L) {
                ObservableFieldKt<BindingTextSource> headerTextField = remoteTimerBindings != null ? remoteTimerBindings.getHeaderText() : null;
                updateRegistration(21, headerTextField);
                headerText = headerTextField != null ? headerTextField.get() : null;
            } else {
                headerText = null;
            }
        } else {
            // No observable bit is set in this branch, so every value takes the same default as a
            // skipped read and the guarded view updates below do not run.
            disclaimerVisibleValue = false;
            loading = false;
            refreshing = false;
            countdownListener = null;
            errorVisible = false;
            subtitleText = null;
            dkActiveValue = false;
            disclaimerNull = false;
            auxButtonState = null;
            actionButtonConfigNull = false;
            confirmNull = false;
            confirmVisibleField = null;
            confirmVisible = null;
            actionButtonConfigField = null;
            actionButtonConfig = null;
            headerVisible = null;
            headerVisibleField = null;
            spinnerVisibility = 0;
            expandListener = null;
            advancedControlsItems = null;
            timerActiveVisibility = 0;
            dkActive = null;
            scheduleVisibility = 0;
            primaryButtonState = null;
            timerTime = null;
            messageText = null;
            secondaryButtonState = null;
            footerText = null;
            tertiaryButtonState = null;
            headerText = null;
        }
        // GONE (8) only for a non-null disclaimer that is false. Null and true both give 0 here,
        // and null is turned into INVISIBLE further down.
        int disclaimerVisibility = (dirtyFlags & 0x4000000000000L) != 0L && !disclaimerVisibleValue ? 8 : 0;
        int confirmVisibility;
        boolean confirmVisibleValue;
        // Reads confirm unboxed when it is non-null (0x400000000000) or when the disclaimer was
        // true (0x2000000000000). With a null view model it keeps the field found earlier, if any.
        if ((dirtyFlags & 0x2400000000000L) != 0L) {
            confirmVisibleField = remoteTimerBindings != null ? remoteTimerBindings.isConfirmVisible() : confirmVisibleField;
            updateRegistration(6, confirmVisibleField);
            if (confirmVisibleField != null) {
                confirmVisible = confirmVisibleField.get();
            }
            confirmVisibleValue = ViewDataBinding.safeUnbox(confirmVisible);
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                if (confirmVisibleValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                dirtyFlags |= confirmVisibleValue ? 2147483648L : 1073741824L;
            }
            // The second and third action buttons become GONE only when confirm is non-null and
            // false.
            if ((dirtyFlags & 0x400000000000L) != 0L && !confirmVisibleValue) {
                confirmVisibility = 8;
            } else {
                confirmVisibility = 0;
            }
        } else {
            confirmVisibleValue = false;
            confirmVisibility = 0;
        }
        int actionButtonVisibility;
        boolean actionButtonConfigValue;
        // Runs when isActionEnabled is non-null (0x10000000000) or when the disclaimer was true
        // (0x200000000). Slot 10 is registered again so its tracking follows the current view
        // model.
        if ((dirtyFlags & 0x10200000000L) != 0L) {
            ObservableFieldKt<Boolean> configField = remoteTimerBindings != null ? remoteTimerBindings.isActionEnabled() : actionButtonConfigField;
            updateRegistration(10, configField);
            actionButtonConfigValue = ViewDataBinding.safeUnbox(configField != null ? configField.get() : actionButtonConfig);
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                dirtyFlags |= actionButtonConfigValue ? 35184372088832L : 17592186044416L;
            }
            // rmtActionButtonMain becomes GONE only when isActionEnabled is non-null and false.
            if ((dirtyFlags & 0x10000000000L) != 0L && !actionButtonConfigValue) {
                actionButtonVisibility = 8;
            } else {
                actionButtonVisibility = 0;
            }
        } else {
            actionButtonConfigValue = false;
            actionButtonVisibility = 0;
        }
        boolean showSmallIcon;
        // Bit 0x20000000 is set above only when getCommandVisible unboxes to true, so
        // getCommandEnabled is read for the small icon only in that case.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            ObservableFieldKt<Boolean> visibleField = remoteTimerBindings != null ? remoteTimerBindings.getCommandEnabled() : headerVisibleField;
            updateRegistration(19, visibleField);
            if (visibleField != null) {
                headerVisible = visibleField.get();
            }
            showSmallIcon = ViewDataBinding.safeUnbox(headerVisible);
        } else {
            showSmallIcon = false;
        }
        // small icons only show while the digital key is active and the header is visible
        if ((dirtyFlags & 0xc90000L) == 0L || !dkActiveValue) {
            showSmallIcon = false;
        }
        // From here on actionButtonConfigValue means disclaimer AND action-enabled. The true bit
        // (0x8000000000) later triggers a confirm read for the right guideline, and the false bit
        // (0x4000000000) asks for dimen_0.
        long endGuideFlags = dirtyFlags & 0xc00444L;
        if (endGuideFlags != 0L) {
            if (!disclaimerVisibleValue) {
                actionButtonConfigValue = false;
            }
            if (endGuideFlags != 0L) {
                if (actionButtonConfigValue) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            actionButtonConfigValue = false;
        }
        int hazardVisibility;
        if ((dirtyFlags & 0xc00400L) != 0L) {
            // For rmtActionButtonMain, a null isActionEnabled gives 4 (View.INVISIBLE, which keeps
            // its space), false gives 8 (GONE) and true gives 0 (VISIBLE).
            hazardVisibility = actionButtonConfigNull ? 4 : actionButtonVisibility;
        } else {
            hazardVisibility = 0;
        }
        int lockVisibility;
        if ((dirtyFlags & 0xc00040L) != 0L) {
            // The same three-way mapping driven by isConfirmVisible, shared by
            // rmtActionButtonSecond and rmtItemThird.
            lockVisibility = confirmNull ? 4 : confirmVisibility;
        } else {
            lockVisibility = 0;
        }
        long startGuideFlags = dirtyFlags & 0xc00044L;
        boolean disclaimerAndConfirm;
        // disclaimerAndConfirm is true only when both values are true. Its bit 0x80000000000
        // selects dimen_182 for the left guideline, and 0x40000000000 selects dimen_0.
        if (startGuideFlags != 0L) {
            if (disclaimerVisibleValue) {
                disclaimerAndConfirm = confirmVisibleValue;
            } else {
                disclaimerAndConfirm = false;
            }
            if (startGuideFlags != 0L) {
                dirtyFlags |= disclaimerAndConfirm ? 8796093022208L : 4398046511104L;
            }
        } else {
            disclaimerAndConfirm = false;
        }
        int climateVisibility;
        if ((dirtyFlags & 0xc00004L) != 0L) {
            // For largeActionButton, a null disclaimer gives 4 (INVISIBLE), false gives 8 (GONE)
            // and true gives 0 (VISIBLE).
            climateVisibility = disclaimerNull ? 4 : disclaimerVisibility;
        } else {
            climateVisibility = 0;
        }
        int dimen182 = (dirtyFlags & 0x80000000000L) != 0L ? DimenResources.dimen_182 : 0;
        int dimen0;
        // dimen_0 is looked up whenever either guideline's condition came out false, as recorded
        // by bit 0x40000000000 or 0x4000000000.
        if ((dirtyFlags & 0x44000000000L) != 0L) {
            dimen0 = DimenResources.dimen_0;
        } else {
            dimen0 = 0;
        }
        // Only when the disclaimer and action-enabled are both true is confirm read again. It
        // picks dimen_230 (bit 0x2000000) or dimen_200 (bit 0x1000000) for the right guideline.
        long confirmGuideFlags = dirtyFlags & 0x8000000000L;
        if (confirmGuideFlags != 0L) {
            if (remoteTimerBindings != null) {
                confirmVisibleField = remoteTimerBindings.isConfirmVisible();
            }
            updateRegistration(6, confirmVisibleField);
            confirmVisibleValue = ViewDataBinding.safeUnbox(confirmVisibleField != null ? confirmVisibleField.get() : confirmVisible);
            if (confirmGuideFlags != 0L) {
                if (confirmVisibleValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                dirtyFlags |= confirmVisibleValue ? 2147483648L : 1073741824L;
            }
        }
        long startGuideDirty = dirtyFlags & 0xc00044L;
        // Left guideline begin: dimen_182 when the disclaimer and confirm are both true, otherwise
        // dimen_0. It is 0 when no relevant bit changed, and then it is not applied.
        int startGuideBegin = startGuideDirty != 0L ? !disclaimerAndConfirm ? dimen0 : dimen182 : 0;
        int timerGuideBegin = (dirtyFlags & 0x1000000L) != 0L ? DimenResources.dimen_200 : 0;
        int dimen230 = (dirtyFlags & 0x2000000L) != 0L ? DimenResources.dimen_230 : 0;
        // Without the both-true bit the timer value is never used, so it is reset to 0.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            if (confirmVisibleValue) {
                timerGuideBegin = dimen230;
            }
        } else {
            timerGuideBegin = 0;
        }
        boolean endGuideDirty = (dirtyFlags & 0xc00444L) != 0L;
        // Right guideline begin. With the disclaimer and action-enabled both true, it is dimen_230
        // if confirm is true and dimen_200 if confirm is false or null. If either of the first two
        // is false, it is dimen_0.
        int endGuideBegin = endGuideDirty ? !actionButtonConfigValue ? dimen0 : timerGuideBegin : 0;
        if ((dirtyFlags & 0xc00020L) != 0L) {
            this.cardShimmer.setShimmerVisibility(loading);
        }
        // All four action buttons accept clicks and focus only while isRefreshing is true; a
        // missing field leaves them unclickable.
        if ((dirtyFlags & 0xd00000L) != 0L) {
            this.largeActionButton.setClickable(refreshing);
            this.largeActionButton.setFocusable(refreshing);
            this.rmtActionButtonMain.setClickable(refreshing);
            this.rmtActionButtonMain.setFocusable(refreshing);
            this.rmtActionButtonSecond.setClickable(refreshing);
            this.rmtActionButtonSecond.setFocusable(refreshing);
            this.rmtItemThird.setClickable(refreshing);
            this.rmtItemThird.setFocusable(refreshing);
        }
        // Listeners, icons and labels depend on no observable, so they are applied only on a full
        // rebind. Click ids 9, 5 and 7 on the main, second and third buttons all lead to
        // onRemoteCommandClick.
        if ((0x800000L & dirtyFlags) != 0L) {
            this.largeActionButton.setOnLongClickListener(mCallback1);
            this.largeActionButton.setIcon(hvacIcon);
            this.largeActionButton.setOnInfoClickListener(mCallback2);
            this.largeActionButton.setOnClickListener(mCallback3);
            this.rmtActionButtonMain.setOnLongClickListener(mCallback8);
            this.rmtActionButtonMain.setIcon(hazardLightsIcon);
            this.rmtActionButtonMain.setOnClickListener(mCallback9);
            this.rmtActionButtonSecond.setOnLongClickListener(mCallback4);
            this.rmtActionButtonSecond.setIcon(padlockLockIcon);
            this.rmtActionButtonSecond.setSmallIcon(bluetoothIcon);
            this.rmtActionButtonSecond.setOnClickListener(mCallback5);
            TextBindingAdapters.setTextViewText(this.rmtCardContentTitle, cardTitleText);
            this.rmtItemThird.setOnLongClickListener(mCallback6);
            this.rmtItemThird.setIcon(padlockUnlockIcon);
            this.rmtItemThird.setSmallIcon(bluetoothIcon);
            this.rmtItemThird.setOnClickListener(mCallback7);
            ListButtonBindings.bindText(this.mboundView10, advancedControlsText);
            ListButtonBindings.bindText(this.mboundView12, climateScheduleText);
            this.mboundView12.setOnClickListener(mCallback10);
            ListButtonBindings.bindText(this.mboundView13, evreZaText);
            this.mboundView13.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            this.largeActionButton.setVisibility(climateVisibility);
        }
        if ((0xc00000L & dirtyFlags) != 0L) {
            // Applied whenever the view model changes, including to null, which passes a null
            // listener.
            this.largeActionButton.setCountdownEventListener(countdownListener);
        }
        if ((0xc01000L & dirtyFlags) != 0L) {
            this.largeActionButton.setInfoVisible(errorVisible);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            this.largeActionButton.setState(primaryButtonState);
        }
        if ((0xc00100L & dirtyFlags) != 0L) {
            this.largeActionButton.setTimerTime(timerTime);
        }
        if ((0xc02000L & dirtyFlags) != 0L) {
            // The message text labels largeActionButton. Further down, the footer, header and
            // subtitle texts go to the main, second and third buttons.
            RemoteActionButtonBindings.bindSourceText(this.largeActionButton, messageText, null);
        }
        if (startGuideDirty != 0L) {
            // Applied only when the disclaimer, confirm, view model or full-rebind bit is set,
            // using the begin value derived above.
            GuidelineBindings.bindGuidelineBegin(this.leftGuideline, startGuideBegin);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            this.rmtActionButtonMain.setVisibility(hazardVisibility);
        }
        if ((0xc00010L & dirtyFlags) != 0L) {
            // The main button shows getSecondaryButtonState. getTertiaryButtonState goes to
            // rmtActionButtonSecond and getAuxButtonState to rmtItemThird.
            this.rmtActionButtonMain.setState(secondaryButtonState);
        }
        if ((0xc20000L & dirtyFlags) != 0L) {
            RemoteActionButtonBindings.bindSourceText(this.rmtActionButtonMain, footerText, null);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            this.rmtActionButtonSecond.setVisibility(lockVisibility);
            this.rmtItemThird.setVisibility(lockVisibility);
        }
        if ((dirtyFlags & 0xc90000L) != 0L) {
            // Both padlock buttons share one small-icon flag, which is true only when
            // getCommandVisible and getCommandEnabled are both true.
            this.rmtActionButtonSecond.setSmallIconVisibility(showSmallIcon);
            this.rmtItemThird.setSmallIconVisibility(showSmallIcon);
        }
        if ((0xc00008L & dirtyFlags) != 0L) {
            this.rmtActionButtonSecond.setState(tertiaryButtonState);
        }
        if ((0xe00000L & dirtyFlags) != 0L) {
            RemoteActionButtonBindings.bindSourceText(this.rmtActionButtonSecond, headerText, null);
        }
        if (endGuideDirty) {
            // Applied under the same bits that trigger the disclaimer read, using the begin value
            // derived above.
            GuidelineBindings.bindGuidelineBegin(this.rightGuideline, endGuideBegin);
        }
        if ((0xc04000L & dirtyFlags) != 0L) {
            this.rmtItemThird.setState(auxButtonState);
        }
        if ((0xc00200L & dirtyFlags) != 0L) {
            RemoteActionButtonBindings.bindSourceText(this.rmtItemThird, subtitleText, null);
        }
        if ((0xc08000L & dirtyFlags) != 0L) {
            this.mboundView10.setVisibility(spinnerVisibility);
        }
        if ((0xc00080L & dirtyFlags) != 0L) {
            this.mboundView10.setActionListener(expandListener);
        }
        if ((0xc40000L & dirtyFlags) != 0L) {
            // A null items value from a missing field is passed through to
            // RecyclerViewBindings.bindTestableAdapter unchanged.
            RecyclerViewBindings.bindTestableAdapter(this.mboundView11, advancedControlsItems);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            this.mboundView12.setVisibility(scheduleVisibility);
        }
        if ((0xc00800L & dirtyFlags) != 0L) {
            this.mboundView13.setVisibility(timerActiveVisibility);
        }
        if ((0xc10000L & dirtyFlags) != 0L) {
            // The header receives the raw Boolean from getCommandVisible, which may be null.
            this.dkHeader.setDkActive(dkActive);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            // The header root's visibility follows getCommandEnabled; how a null value is handled
            // is left to ViewBindings2.bindVisibility.
            ViewBindings2.bindVisibility(this.dkHeader.getRoot(), headerVisible);
        }
        // Runs the header's pending bindings after this binding's values are set, so both update
        // in the same pass.
        executeBindingsOn(dkHeader);
    }

    @Override
    public final void onClick(int sourceId, View sourceView) {
        // Handles click ids 2, 3, 5, 7, 9, 10 and 11. The view model is read at click time, so a
        // click while none is set does nothing.
        switch (sourceId) {
            case 2: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onInfoClick();
                }
                break;
            }
            case 3: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrimaryClick();
                }
                break;
            }
            // Ids 5, 7 and 9 come from rmtActionButtonSecond, rmtItemThird and
            // rmtActionButtonMain. All three call the same onRemoteCommandClick, which gets no
            // argument to tell them apart.
            case 5: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRemoteCommandClick();
                }
                break;
            }
            case 7: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRemoteCommandClick();
                }
                break;
            }
            case 9: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRemoteCommandClick();
                }
                break;
            }
            // Id 10 belongs to the climate-schedule list button.
            case 10: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRefresh();
                }
                break;
            }
            case 11: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEvreZaClick();
                }
                break;
            }
            // Ids 1, 4, 6 and 8 are long clicks and never arrive here; any unknown id is ignored.
            default:
                break;
        }
    }

    @Override
    public final boolean onLongClick(int sourceId, View sourceView) {
        // Handles long-click ids 1, 4, 6 and 8 and returns the view model's result, which tells
        // Android whether the long click was consumed. With no view model, or with an unknown id,
        // it returns false.
        switch (sourceId) {
            case 1: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                return viewModel != null ? viewModel.onClimateLongClick() : false;
            }
            case 4: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                return viewModel != null ? viewModel.onLockLongClick() : false;
            }
            case 6: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                return viewModel != null ? viewModel.onUnlockLongClick() : false;
            }
            case 8: {
                DashboardRemoteTimerBindings viewModel = mViewModel;
                return viewModel != null ? viewModel.onHazardLongClick() : false;
            }
            default: {
                return false;
            }
        }
    }
}
