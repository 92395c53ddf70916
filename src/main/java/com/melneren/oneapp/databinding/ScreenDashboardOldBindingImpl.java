/*
 * Binds the old-style dashboard screen's views and five included sub-layouts to eight view-model
 * variables and to the observable fields those variables expose. Each setter stores its variable,
 * sets one bit in mDirtyFlags and schedules a rebind. onFieldChange sets one bit for each observed
 * field that reports a change. executeBindings takes and clears those bits, recomputes only the
 * sections whose masks overlap them, re-registers listeners on the current observables, writes the
 * values to the views and then runs the included bindings. Clicks on four targets come back
 * through onClick with a numeric flag and go to whichever view model is set at that moment.
 */
package com.melneren.oneapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleVM;
import com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM;
import com.melneren.oneapp.ui.olddashboard.banner.NotificationBannerView;
import com.melneren.oneapp.ui.olddashboard.periodicevents.DashboardPeriodicEventsPresenter;
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings;
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteTimerBindings;
import com.melneren.oneapp.ui.olddashboard.telemetry.DashboardTelemetryContract;
import com.melneren.oneapp.ui.olddashboard.vehiclestatus.VehicleStatusContract;

import app.resources.BR2;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.binding2.ImageViewBindings;
import app.binding2.NotificationBannerBindings;
import app.binding2.ViewBindings2;
import app.resources2.DimenResources;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.dashboard.OATelemetryView;
import oneapp.design.widgets.gauge.OAFuelGauge;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.infobanner.OANotificationBanner;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.vot.VOTWidget;
import oneapp.domain.dto.garage.OrdersList;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

import elbenex.commonlib.viewpager.NonSwipeViewPager;

/**
 * Serves as the ClickCallback for its own four ClickHandler listeners, so each click target
 * reports here with the flag it was built with. All mutable binding state lives in mDirtyFlags and
 * in the view-model fields declared by ScreenDashboardOldBinding. After construction, every read
 * and write of mDirtyFlags is synchronized on this instance.
 */
public class ScreenDashboardOldBindingImpl extends ScreenDashboardOldBinding implements ClickHandler.ClickCallback {

    /**
     * Maps parent slots to included layouts. Slot 1 holds both empty-dashboard layouts at slots 15
     * and 16. Slots 10 and 11 hold the two remote cards at 17 and 18. Slot 14 holds the title at
     * 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns binding slots 20 to 26 to views that mapBindings finds by view id rather than by
     * layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The container at slot 1 that hosts both empty-dashboard includes declared in sIncludes.
     */
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * The included card at slot 17 inside the slot-10 frame. It receives remoteVehicleVm as its
     * view model and is invalidated, checked for pending work, given the lifecycle owner and
     * executed together with this binding.
     */
    @Nullable
    private final ItemRemoteServicesCardBinding remoteServicesCard;
    /**
     * The included card at slot 18 inside the slot-11 frame. It receives remoteControlVm and
     * follows the same invalidate, lifecycle and execute path as the other includes.
     */
    @Nullable
    private final ItemDkNoRemoteServicesCardBinding dkNoRemoteServicesCard;
    /**
     * The slot-14 container that holds the included dashboard title at slot 19.
     */
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * Built with flag 4 and attached to headerContainer. onClick routes it to the vehicle-status
     * view model.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * Built with flag 2 and installed as the VOT widget's phone click listener. onClick routes it
     * to onPrimaryAction.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Built with flag 3 and attached to telemetryView. onClick routes it to showBatteryStatus.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Built with flag 1 and installed as the VOT widget's email click listener. onClick routes it
     * to onSecondaryAction.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Bits 0 to 23 mark observed fields by their localFieldId. Bits 24 to 31 mark the eight
     * variables, from banner at 24 through vehicleSwitcher at 31. Bit 32 means everything must be
     * rebound. Higher bits are added only inside executeBindings, on its local copy. The all-ones
     * start value is replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    static {
        // 27 is the total slot count, covering slots 0 to 26. The public constructor passes the
        // same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The two empty-dashboard layouts share parent slot 1. executeBindings shows at most one
        // of them by toggling each include's root visibility.
        sIncludes.setIncludes(1, new String[]{"dashboard_empty_privorio_enabled_layout", "dashboard_empty_layout"},
                new int[]{15, 16},
                new int[]{LayoutIds.dashboard_empty_privorio_enabled_layout, LayoutIds.dashboard_empty_layout});
        sIncludes.setIncludes(10, new String[]{"item_remote_services_card"},
                new int[]{17},
                new int[]{LayoutIds.item_remote_services_card});
        sIncludes.setIncludes(11, new String[]{"item_dk_no_remote_services_card"},
                new int[]{18},
                new int[]{LayoutIds.item_dk_no_remote_services_card});
        sIncludes.setIncludes(14, new String[]{"ui_dashboard_title"},
                new int[]{19},
                new int[]{LayoutIds.ui_dashboard_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dashboard_base, 20);
        sViewsWithIds.put(ViewIds.dashboard_appbar, 21);
        sViewsWithIds.put(ViewIds.collapsingToolbarLayout, 22);
        sViewsWithIds.put(ViewIds.viewpager, 23);
        sViewsWithIds.put(ViewIds.dashboard_scrollview, 24);
        sViewsWithIds.put(ViewIds.dashboard_recyclerview, 25);
        sViewsWithIds.put(ViewIds.dashboard_title_line, 26);
    }


    /**
     * The inflation entry point. mapBindings walks root, fills a 27-element array using layout
     * tags, sIncludes and sViewsWithIds, and hands that array to the private constructor.
     */
    public ScreenDashboardOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the results to the parent in a fixed order. The
     * 24 is the number of observable slots; it matches onFieldChange cases 0 to 23 and the ids
     * passed to updateRegistration.
     */
    private ScreenDashboardOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
            , (OATelemetryView) bindings[4]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[10]
            , (LinearLayoutCompat) bindings[6]
            , (OAImageView) bindings[7]
            , (OATextView) bindings[8]
            , (CollapsingToolbarLayout) bindings[22]
            , (AppBarLayout) bindings[21]
            , (CoordinatorLayout) bindings[20]
            , (OAMiniButton) bindings[12]
            , (OAImageView) bindings[13]
            , (RecyclerView) bindings[25]
            , (OAScrollView) bindings[24]
            , (SwipeRefreshLayout) bindings[0]
            , (View) bindings[26]
            , (UiDashboardTitleBinding) bindings[19]
            , (DashboardEmptyLayoutBinding) bindings[16]
            , (DashboardEmptyPrivorioEnabledLayoutBinding) bindings[15]
            , (OANotificationBanner) bindings[9]
            , (OATextView) bindings[5]
            , (LinearLayoutCompat) bindings[3]
            , (NonSwipeViewPager) bindings[23]
            , (VOTWidget) bindings[2]
            );
        // These views were located through their layout tags. Each tag is cleared once the view is
        // held in a field.
        this.telemetryView.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.headerContainer.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.miniButton.setTag(null);
        this.bannerImage.setTag(null);
        this.swipeRefresh.setTag(null);
        // setContainedBinding makes an include's rebind requests pass up through this binding, so
        // the whole tree executes in one pass.
        setContainedBinding(this.titleBinding);
        setContainedBinding(this.emptyLayoutBinding);
        setContainedBinding(this.privorioEmptyLayoutBinding);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.remoteServicesCard = (ItemRemoteServicesCardBinding) bindings[17];
        setContainedBinding(this.remoteServicesCard);
        this.dkNoRemoteServicesCard = (ItemDkNoRemoteServicesCardBinding) bindings[18];
        setContainedBinding(this.dkNoRemoteServicesCard);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.notificationBanner.setTag(null);
        this.subtitleText.setTag(null);
        this.footerLayout.setTag(null);
        this.votWidget.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 4);
        // Each ClickHandler carries a flag from 1 to 4 that onClick switches on. The mCallback
        // number and the flag differ: for example, mCallback7 carries flag 4.
        mCallback5 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        // Replaces the all-ones initial flags with bit 32 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending field or variable bits are dropped. Nothing is
        // lost, because bit 32 is part of every section and view-update mask in executeBindings,
        // so every section reruns.
        synchronized(this) {
                mDirtyFlags = 0x1_0000_0000L;
        }
        // Each include is invalidated as well, and a single rebind is then requested for the tree.
        privorioEmptyLayoutBinding.invalidateAll();
        emptyLayoutBinding.invalidateAll();
        remoteServicesCard.invalidateAll();
        dkNoRemoteServicesCard.invalidateAll();
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each include in turn
        // after the lock is released. Any pending work in any of them returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (privorioEmptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (remoteServicesCard.hasPendingBindings()) {
            return true;
        }
        if (dkNoRemoteServicesCard.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR2 id to the matching typed setter. An unknown id returns
        // false and changes nothing. A known id with an object of the wrong type fails with
        // ClassCastException at the cast, while null passes through to the setter.
        boolean variableSet = true;
        if (BR2.banner == variableId) {
            setBanner((NotificationBannerView) variable);
        }
        else if (BR2.emptyVm == variableId) {
            setEmptyVm((IDashboardEmptyVM) variable);
        }
        else if (BR2.periodicEvents == variableId) {
            setPeriodicEvents((DashboardPeriodicEventsPresenter) variable);
        }
        else if (BR2.remoteVehicleVm == variableId) {
            setRemoteVehicleVm((DashboardRemoteTimerBindings) variable);
        }
        else if (BR2.telemetryVm == variableId) {
            setTelemetryVm((DashboardTelemetryContract) variable);
        }
        else if (BR2.remoteControlVm == variableId) {
            setRemoteControlVm((DashboardRemoteBindings) variable);
        }
        else if (BR2.vehicleStatus == variableId) {
            setVehicleStatus((VehicleStatusContract) variable);
        }
        else if (BR2.vehicleSwitcher == variableId) {
            setVehicleSwitcher((VOTVehicleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable NotificationBannerView Banner) {
        // Every setter follows the same steps: store the value, OR in its own variable bit (banner
        // is bit 24), notify observers of this binding's property, then schedule a rebind. Views
        // change only later, in executeBindings, never inside the setter.
        this.bannerVm = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x100_0000L;
        }
        notifyPropertyChanged(BR2.banner);
        super.requestRebind();
    }
    @Override
    public void setEmptyVm(@Nullable IDashboardEmptyVM EmptyVm) {
        // Sets bit 25, which reruns the empty-status section and passes the new view model to both
        // empty-dashboard includes.
        this.emptyVm = EmptyVm;
        synchronized(this) {
            mDirtyFlags |= 0x200_0000L;
        }
        notifyPropertyChanged(BR2.emptyVm);
        super.requestRebind();
    }
    @Override
    public void setPeriodicEvents(@Nullable DashboardPeriodicEventsPresenter PeriodicEvents) {
        // Sets bit 26, which reruns the periodic-events section that drives bannerImage
        // visibility.
        this.periodicEventsVm = PeriodicEvents;
        synchronized(this) {
            mDirtyFlags |= 0x400_0000L;
        }
        notifyPropertyChanged(BR2.periodicEvents);
        super.requestRebind();
    }
    @Override
    public void setRemoteVehicleVm(@Nullable DashboardRemoteTimerBindings RemoteVehicleVm) {
        // Sets bit 27. In executeBindings only the slot-17 remote services card reads it.
        this.remoteVehicleVm = RemoteVehicleVm;
        synchronized(this) {
            mDirtyFlags |= 0x800_0000L;
        }
        notifyPropertyChanged(BR2.remoteVehicleVm);
        super.requestRebind();
    }
    @Override
    public void setTelemetryVm(@Nullable DashboardTelemetryContract TelemetryVm) {
        // Sets bit 28, which reruns the whole telemetry section, including the header top margin
        // and footer visibility.
        this.telemetryVm = TelemetryVm;
        synchronized(this) {
            mDirtyFlags |= 0x1000_0000L;
        }
        notifyPropertyChanged(BR2.telemetryVm);
        super.requestRebind();
    }
    @Override
    public void setRemoteControlVm(@Nullable DashboardRemoteBindings RemoteControlVm) {
        // Sets bit 29. Only the slot-18 card receives this view model.
        this.remoteControlVm = RemoteControlVm;
        synchronized(this) {
            mDirtyFlags |= 0x2000_0000L;
        }
        notifyPropertyChanged(BR2.remoteControlVm);
        super.requestRebind();
    }
    @Override
    public void setVehicleStatus(@Nullable VehicleStatusContract VehicleStatus) {
        // Sets bit 30, which recomputes header visibility and clickability, the logo icon and
        // tint, and the status text.
        this.vehicleStatusVm = VehicleStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4000_0000L;
        }
        notifyPropertyChanged(BR2.vehicleStatus);
        super.requestRebind();
    }
    @Override
    public void setVehicleSwitcher(@Nullable VOTVehicleVM VehicleSwitcher) {
        // Sets bit 31, which refreshes the VOT widget's vehicle data and its two enabled states.
        this.vehicleSwitcherVm = VehicleSwitcher;
        synchronized(this) {
            mDirtyFlags |= 0x8000_0000L;
        }
        notifyPropertyChanged(BR2.vehicleSwitcher);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each of the five includes, so the whole binding tree shares one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        privorioEmptyLayoutBinding.setLifecycleOwner(lifecycleOwner);
        emptyLayoutBinding.setLifecycleOwner(lifecycleOwner);
        remoteServicesCard.setLifecycleOwner(lifecycleOwner);
        dkNoRemoteServicesCard.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable fires. localFieldId is the slot passed to
        // updateRegistration, and the matching mark method sets bit n for slot n. A true result
        // makes the base class schedule a rebind. Ids outside 0 to 23 return false.
        switch (localFieldId) {
            case 0 :
                return markEmptyLayoutDirty((DashboardEmptyLayoutBinding) object, fieldId);
            case 1 :
                return markEnabledDirty((ObservableBoolean) object, fieldId);
            case 2 :
                return markEmptyPrivorioDirty((DashboardEmptyPrivorioEnabledLayoutBinding) object, fieldId);
            case 3 :
                return markMessageDirty((ObservableFieldKt<String>) object, fieldId);
            case 4 :
                return markVehicleDirty((ObservableFieldKt<OrdersList.VOTVehicle>) object, fieldId);
            case 5 :
                return markIndicatorDirty((ObservableInt) object, fieldId);
            case 6 :
                return markIconResDirty((ObservableInt) object, fieldId);
            case 7 :
                return markContainerVisibleDirty((ObservableFieldKt<Boolean>) object, fieldId);
            case 8 :
                return markVehicleStatusDirty((ObservableFieldKt<Boolean>) object, fieldId);
            case 9 :
                return markVehicleIndexDirty((ObservableInt) object, fieldId);
            case 10 :
                return markMileageDirty((ObservableFieldKt<String>) object, fieldId);
            case 11 :
                return markGarageVisibleDirty((ObservableFieldKt<Boolean>) object, fieldId);
            case 12 :
                return markVehicleSelectedDirty((ObservableBoolean) object, fieldId);
            case 13 :
                return markIconDirty((ObservableFieldKt<String>) object, fieldId);
            case 14 :
                return markSubtitleDirty((ObservableFieldKt<String>) object, fieldId);
            case 15 :
                return markBannerShowDirty((ObservableFieldKt<Boolean>) object, fieldId);
            case 16 :
                return markGarageClickableDirty((ObservableFieldKt<Boolean>) object, fieldId);
            case 17 :
                return markTitleBindingDirty((UiDashboardTitleBinding) object, fieldId);
            case 18 :
                return markTitleDirty((ObservableFieldKt<String>) object, fieldId);
            case 19 :
                return markPeriodicEnabledDirty((ObservableFieldKt<Boolean>) object, fieldId);
            case 20 :
                return markClickableDirty((ObservableFieldKt<Boolean>) object, fieldId);
            case 21 :
                return markRangeDirty((ObservableFieldKt<String>) object, fieldId);
            case 22 :
                return markEmptyStatusDirty((ObservableField<IDashboardEmptyVM.EmptyDashboardStatus>) object, fieldId);
            case 23 :
                return markFuelDataDirty((ObservableFieldKt<OAFuelGauge.FuelState>) object, fieldId);
        }
        return false;
    }

    private boolean markEmptyLayoutDirty(DashboardEmptyLayoutBinding EmptyLayout, int fieldId) {
        // Each mark method reacts only to BR2._all, the id sent when a whole observable changes.
        // Any other property id returns false and leaves the flags untouched. This one maps slot 0
        // to bit 0.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markEnabledDirty(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markEmptyPrivorioDirty(DashboardEmptyPrivorioEnabledLayoutBinding EmptyPrivorio, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markMessageDirty(ObservableFieldKt<String> Message, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markVehicleDirty(ObservableFieldKt<OrdersList.VOTVehicle> Vehicle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markIndicatorDirty(ObservableInt Indicator, int fieldId) {
        // Slot 5 holds the status-icon resource. Bit 0x20 is in the masks that refresh logoImage's
        // icon and visibility.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markIconResDirty(ObservableInt IconRes, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markContainerVisibleDirty(ObservableFieldKt<Boolean> ContainerVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean markVehicleStatusDirty(ObservableFieldKt<Boolean> VehicleStatus, int fieldId) {
        // Slot 8 holds the telemetry loading flag. Bit 0x100 reruns only the setLoading call.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean markVehicleIndexDirty(ObservableInt VehicleIndex, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean markMileageDirty(ObservableFieldKt<String> Mileage, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean markGarageVisibleDirty(ObservableFieldKt<Boolean> GarageVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean markVehicleSelectedDirty(ObservableBoolean VehicleSelected, int fieldId) {
        // Slot 12 holds the switcher's secondary-enabled flag, which is applied through
        // setEmailEnabled.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean markIconDirty(ObservableFieldKt<String> Icon, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean markSubtitleDirty(ObservableFieldKt<String> Subtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean markBannerShowDirty(ObservableFieldKt<Boolean> BannerShow, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean markGarageClickableDirty(ObservableFieldKt<Boolean> GarageClickable, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1_0000L;
            }
            return true;
        }
        return false;
    }
    private boolean markTitleBindingDirty(UiDashboardTitleBinding TitleBinding, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2_0000L;
            }
            return true;
        }
        return false;
    }
    private boolean markTitleDirty(ObservableFieldKt<String> Title, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4_0000L;
            }
            return true;
        }
        return false;
    }
    private boolean markPeriodicEnabledDirty(ObservableFieldKt<Boolean> PeriodicEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8_0000L;
            }
            return true;
        }
        return false;
    }
    private boolean markClickableDirty(ObservableFieldKt<Boolean> Clickable, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10_0000L;
            }
            return true;
        }
        return false;
    }
    private boolean markRangeDirty(ObservableFieldKt<String> Range, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20_0000L;
            }
            return true;
        }
        return false;
    }
    private boolean markEmptyStatusDirty(ObservableField<IDashboardEmptyVM.EmptyDashboardStatus> EmptyStatus, int fieldId) {
        // Slot 22 holds the empty-dashboard status field. Its bit 0x40_0000 is in the mask that
        // toggles both empty layouts.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40_0000L;
            }
            return true;
        }
        return false;
    }
    private boolean markFuelDataDirty(ObservableFieldKt<OAFuelGauge.FuelState> FuelData, int fieldId) {
        // Slot 23 holds the fuel gauge state. Bit 0x80_0000 reruns only the setFuelData call.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80_0000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the dirty bits and clears them under the lock, so a setter or field change that
        // arrives during this pass sets bits for the next pass instead of being lost. Each section
        // below computes only when its mask overlaps the snapshot. The view updates at the end
        // reuse the same masks, so a fallback value from a skipped branch is not written to a
        // view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals hold one view model per variable for the whole pass, even if a setter
        // replaces a field meanwhile.
        NotificationBannerView banner = bannerVm;
        IDashboardEmptyVM emptyDashboardVm = emptyVm;
        DashboardPeriodicEventsPresenter periodicEvents = periodicEventsVm;
        DashboardRemoteTimerBindings remoteVehicle = remoteVehicleVm;
        DashboardTelemetryContract telemetry = telemetryVm;
        DashboardRemoteBindings remoteControl = remoteControlVm;
        VehicleStatusContract vehicleStatus = vehicleStatusVm;
        VOTVehicleVM vehicleSwitcher = vehicleSwitcherVm;

        // banner
        String bannerTitle;
        String bannerMessage;
        String bannerIcon;
        int bannerVisibility;
        // Mask 0x1_0104_a008 covers bit 32, the banner variable at bit 24, and the four observed
        // fields at slots 3, 13, 15 and 18. Each inner check pairs bits 32 and 24 with one slot
        // bit. So a message change alone, bit 3, refreshes only the description text.
        if ((dirtyFlags & 0x1_0104_a008L) != 0) {
            if ((dirtyFlags & 0x1_0100_0008L) != 0) {
                ObservableFieldKt<String> message;
                if (banner != null) {
                    message = banner.getMessage();
                } else {
                    message = null;
                }
                // Registers the message field at slot 3 and replaces any earlier registration
                // there. With a null banner the slot is cleared and the message becomes null.
                updateRegistration(3, message);
                if (message != null) {
                    bannerMessage = message.get();
                } else {
                    bannerMessage = null;
                }
            } else {
                bannerMessage = null;
            }
            if ((dirtyFlags & 0x1_0100_2000L) != 0) {
                ObservableFieldKt<String> icon;
                if (banner != null) {
                    icon = banner.getIcon();
                } else {
                    icon = null;
                }
                // Slot 13 tracks the banner icon string, which bindAppIcon applies later in this
                // method.
                updateRegistration(13, icon);
                if (icon != null) {
                    bannerIcon = icon.get();
                } else {
                    bannerIcon = null;
                }
            } else {
                bannerIcon = null;
            }
            long bannerVisibleDirty = dirtyFlags & 0x1_0100_8000L;
            if (bannerVisibleDirty != 0) {
                ObservableFieldKt<Boolean> visible;
                if (banner != null) {
                    visible = banner.getVisible();
                } else {
                    visible = null;
                }
                updateRegistration(15, visible);
                // safeUnbox turns a null field or null value into false. So a missing banner, or
                // an unset visible flag, hides the banner.
                boolean showBanner = ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
                if (bannerVisibleDirty != 0) {
                    // Derived bits like these are ORed into the local copy only, so they never
                    // reach mDirtyFlags.
                    dirtyFlags |= showBanner ? 1125899906842624L : 562949953421312L;
                }
                if (!showBanner) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a hidden banner takes no layout
                    // space.
                    bannerVisibility = 8;
                } else {
                    bannerVisibility = 0;
                }
            } else {
                bannerVisibility = 0;
            }
            // Mask 0x1_0104_0000 pairs slot 18, the title field, with bits 32 and 24.
            if ((dirtyFlags & 0x1_0104_0000L) != 0) {
                ObservableFieldKt<String> title;
                if (banner != null) {
                    title = banner.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(18, title);
                if (title != null) {
                    bannerTitle = title.get();
                } else {
                    bannerTitle = null;
                }
            } else {
                bannerTitle = null;
            }
        } else {
            // Fallbacks for an untouched banner section. The banner view updates are guarded by
            // subsets of the same mask, so they are skipped in this case.
            bannerTitle = null;
            bannerMessage = null;
            bannerIcon = null;
            bannerVisibility = 0;
        }

        // empty dashboard status
        long emptyStatusDirty = dirtyFlags & 0x1_0240_0000L;
        int privorioLayoutVisibility;
        int emptyLayoutVisibility;
        // Mask 0x1_0240_0000 covers bit 32, the emptyVm variable at bit 25 and the status field at
        // slot 22.
        if (emptyStatusDirty != 0) {
            ObservableField<IDashboardEmptyVM.EmptyDashboardStatus> emptyStatus;
            if (emptyDashboardVm != null) {
                emptyStatus = emptyDashboardVm.getEmptyStatus();
            } else {
                emptyStatus = null;
            }
            updateRegistration(22, emptyStatus);
            IDashboardEmptyVM.EmptyDashboardStatus status;
            if (emptyStatus != null) {
                status = emptyStatus.get();
            } else {
                status = null;
            }
            // Both comparisons are false for a null status or any other status value, which hides
            // both empty layouts.
            boolean statusEmpty = status == IDashboardEmptyVM.EmptyDashboardStatus.EMPTY;
            boolean statusPrivorioDisabled = status == IDashboardEmptyVM.EmptyDashboardStatus.EMPTY_PRIVORIO_DISABLED;
            if (emptyStatusDirty != 0) {
                dirtyFlags |= statusEmpty ? 1099511627776L : 549755813888L;
            }
            // This mask is the same as emptyStatusDirty. Bit 42 is set when privorio is disabled
            // and bit 41 otherwise, after bit 40/39 for EMPTY.
            if ((dirtyFlags & 0x1_0240_0000L) != 0) {
                dirtyFlags |= statusPrivorioDisabled ? 4398046511104L : 2199023255552L;
            }
            // EMPTY shows the privorio-enabled layout, and EMPTY_PRIVORIO_DISABLED shows the plain
            // empty layout.
            if (statusEmpty) {
                privorioLayoutVisibility = 0;
            } else {
                privorioLayoutVisibility = 8;
            }
            if (statusPrivorioDisabled) {
                emptyLayoutVisibility = 0;
            } else {
                emptyLayoutVisibility = 8;
            }
        } else {
            // These fallbacks are not written, because both empty-layout updates are guarded by
            // the same mask.
            emptyLayoutVisibility = 0;
            privorioLayoutVisibility = 0;
        }

        // periodic events
        long periodicDirty = dirtyFlags & 0x1_0408_0000L;
        int periodicVisibility;
        // Mask 0x1_0408_0000 covers bit 32, the periodicEvents variable at bit 26 and its loading
        // field at slot 19.
        if (periodicDirty != 0) {
            ObservableFieldKt<Boolean> eventsVisible;
            if (periodicEvents != null) {
                // The presenter's loading flag drives bannerImage below. True shows the image;
                // false or null sets it GONE.
                eventsVisible = periodicEvents.getLoading();
            } else {
                eventsVisible = null;
            }
            updateRegistration(19, eventsVisible);
            boolean showEvents = ViewDataBinding.safeUnbox(eventsVisible != null ? eventsVisible.get() : null);
            if (periodicDirty != 0) {
                dirtyFlags |= showEvents ? 68719476736L : 34359738368L;
            }
            if (!showEvents) {
                periodicVisibility = 8;
            } else {
                periodicVisibility = 0;
            }
        } else {
            periodicVisibility = 0;
        }

        // telemetry
        boolean telemetryVisible;
        OAFuelGauge.FuelState fuelData;
        String range;
        int lastUpdatedVisibility;
        String mileage;
        String lastUpdated;
        boolean telemetryClickable;
        boolean telemetryLoading;
        int telemetryVisibility;
        // Mask 0x1_10b0_4580 covers bit 32, telemetryVm at bit 28 and seven observed fields at
        // slots 7, 8, 10, 14, 20, 21 and 23. Each block below re-reads and re-registers only its
        // own field.
        if ((dirtyFlags & 0x1_10b0_4580L) != 0) {
            long visibleDirty = dirtyFlags & 0x1_1000_0080L;
            if (visibleDirty != 0) {
                ObservableFieldKt<Boolean> visible;
                if (telemetry != null) {
                    visible = telemetry.isVisible();
                } else {
                    visible = null;
                }
                updateRegistration(7, visible);
                // A null telemetry view model, or a null value, counts as not visible.
                telemetryVisible = ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
                if (visibleDirty != 0) {
                    // selects which margin resource is loaded below
                    dirtyFlags |= telemetryVisible ? 70643622084608L : 35321811042304L;
                }
                // Example: visible false gives GONE here. It also sets bit 45 through the flag
                // above, so headerMargin later takes oa_small_margin. Visible true sets bit 46 and
                // yields dimen_0.
                if (telemetryVisible) {
                    telemetryVisibility = 0;
                } else {
                    telemetryVisibility = 8;
                }
            } else {
                // telemetryVisible falls back to false here. headerMargin reads it only under the
                // same visibleDirty mask, so this fallback is not applied.
                telemetryVisibility = 0;
                telemetryVisible = false;
            }
            if ((dirtyFlags & 0x1_1000_0100L) != 0) {
                ObservableFieldKt<Boolean> loading;
                if (telemetry != null) {
                    loading = telemetry.isLoading();
                } else {
                    loading = null;
                }
                updateRegistration(8, loading);
                telemetryLoading = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
            } else {
                telemetryLoading = false;
            }
            if ((dirtyFlags & 0x1_1000_0400L) != 0) {
                ObservableFieldKt<String> mileageField;
                if (telemetry != null) {
                    mileageField = telemetry.getMileage();
                } else {
                    mileageField = null;
                }
                updateRegistration(10, mileageField);
                if (mileageField != null) {
                    mileage = mileageField.get();
                } else {
                    mileage = null;
                }
            } else {
                mileage = null;
            }
            long lastUpdatedDirty = dirtyFlags & 0x1_1000_4000L;
            if (lastUpdatedDirty != 0) {
                ObservableFieldKt<String> lastUpdatedField;
                if (telemetry != null) {
                    lastUpdatedField = telemetry.getLastUpdated();
                } else {
                    lastUpdatedField = null;
                }
                updateRegistration(14, lastUpdatedField);
                if (lastUpdatedField != null) {
                    lastUpdated = lastUpdatedField.get();
                } else {
                    lastUpdated = null;
                }
                // isEmpty treats both null and an empty string as no timestamp, so subtitleText is
                // hidden in either case.
                boolean lastUpdatedEmpty = TextUtils.isEmpty(lastUpdated);
                if (lastUpdatedDirty != 0) {
                    dirtyFlags |= lastUpdatedEmpty ? 17592186044416L : 8796093022208L;
                }
                if (lastUpdatedEmpty) {
                    lastUpdatedVisibility = 8;
                } else {
                    lastUpdatedVisibility = 0;
                }
            } else {
                lastUpdated = null;
                lastUpdatedVisibility = 0;
            }
            if ((dirtyFlags & 0x1_1010_0000L) != 0) {
                ObservableFieldKt<Boolean> clickable;
                if (telemetry != null) {
                    // Battery-status availability decides whether telemetryView accepts clicks.
                    // The click itself goes through mCallback6 to showBatteryStatus.
                    clickable = telemetry.getCanShowBatteryStatus();
                } else {
                    clickable = null;
                }
                updateRegistration(20, clickable);
                telemetryClickable = ViewDataBinding.safeUnbox(clickable != null ? clickable.get() : null);
            } else {
                telemetryClickable = false;
            }
            if ((dirtyFlags & 0x1_1020_0000L) != 0) {
                ObservableFieldKt<String> rangeField;
                if (telemetry != null) {
                    rangeField = telemetry.getRange();
                } else {
                    rangeField = null;
                }
                updateRegistration(21, rangeField);
                if (rangeField != null) {
                    range = rangeField.get();
                } else {
                    range = null;
                }
            } else {
                range = null;
            }
            if ((dirtyFlags & 0x1_1080_0000L) != 0) {
                ObservableFieldKt<OAFuelGauge.FuelState> fuelDataField;
                if (telemetry != null) {
                    fuelDataField = telemetry.getFuelGauge();
                } else {
                    fuelDataField = null;
                }
                updateRegistration(23, fuelDataField);
                if (fuelDataField != null) {
                    fuelData = fuelDataField.get();
                } else {
                    fuelData = null;
                }
            } else {
                fuelData = null;
            }
        } else {
            // Fallbacks used when no telemetry bit is dirty. Every telemetry view update below is
            // guarded by a mask from this section.
            fuelData = null;
            mileage = null;
            range = null;
            lastUpdated = null;
            telemetryVisibility = 0;
            telemetryLoading = false;
            telemetryClickable = false;
            telemetryVisible = false;
            lastUpdatedVisibility = 0;
        }

        // vehicle status
        int iconTint;
        boolean statusClickable;
        int statusIcon;
        int logoVisibility;
        int headerVisibility;
        int statusText;
        // Mask 0x1_4001_0a60 covers bit 32, vehicleStatus at bit 30 and slots 5, 6, 9, 11 and 16.
        if ((dirtyFlags & 0x1_4001_0a60L) != 0) {
            long statusIconDirty = dirtyFlags & 0x1_4000_0020L;
            if (statusIconDirty != 0) {
                ObservableInt statusIconField;
                if (vehicleStatus != null) {
                    statusIconField = vehicleStatus.getStatusIcon();
                } else {
                    statusIconField = null;
                }
                updateRegistration(5, statusIconField);
                if (statusIconField != null) {
                    statusIcon = statusIconField.get();
                } else {
                    statusIcon = 0;
                }
                // An icon resource of 0 hides logoImage. bindSrcCompat below still receives that
                // 0.
                boolean hasStatusIcon = statusIcon != 0;
                if (statusIconDirty != 0) {
                    dirtyFlags |= hasStatusIcon ? 17179869184L : 8589934592L;
                }
                if (!hasStatusIcon) {
                    logoVisibility = 8;
                } else {
                    logoVisibility = 0;
                }
            } else {
                statusIcon = 0;
                logoVisibility = 0;
            }
            if ((dirtyFlags & 0x1_4000_0040L) != 0) {
                ObservableInt iconTintField;
                if (vehicleStatus != null) {
                    iconTintField = vehicleStatus.getStatusIconColor();
                } else {
                    iconTintField = null;
                }
                updateRegistration(6, iconTintField);
                if (iconTintField != null) {
                    iconTint = iconTintField.get();
                } else {
                    iconTint = 0;
                }
            } else {
                iconTint = 0;
            }
            if ((dirtyFlags & 0x1_4000_0200L) != 0) {
                ObservableInt statusTextField;
                if (vehicleStatus != null) {
                    statusTextField = vehicleStatus.getStatusText();
                } else {
                    statusTextField = null;
                }
                updateRegistration(9, statusTextField);
                if (statusTextField != null) {
                    // The status text is an int taken from an ObservableInt and handed to
                    // setTextViewText. It falls back to 0 when the field or the view model is
                    // absent.
                    statusText = statusTextField.get();
                } else {
                    statusText = 0;
                }
            } else {
                statusText = 0;
            }
            long statusVisibleDirty = dirtyFlags & 0x1_4000_0800L;
            if (statusVisibleDirty != 0) {
                ObservableFieldKt<Boolean> visible;
                if (vehicleStatus != null) {
                    visible = vehicleStatus.isVisible();
                } else {
                    visible = null;
                }
                updateRegistration(11, visible);
                boolean statusVisible = ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
                if (statusVisibleDirty != 0) {
                    dirtyFlags |= statusVisible ? 281474976710656L : 140737488355328L;
                }
                // A null or false visible flag hides headerContainer, which also carries the
                // flag-4 status click listener.
                if (!statusVisible) {
                    headerVisibility = 8;
                } else {
                    headerVisibility = 0;
                }
            } else {
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0x1_4001_0000L) != 0) {
                ObservableFieldKt<Boolean> clickable;
                if (vehicleStatus != null) {
                    clickable = vehicleStatus.getHasStatusData();
                } else {
                    clickable = null;
                }
                updateRegistration(16, clickable);
                // Header clickability follows hasStatusData, with null counting as false.
                statusClickable = ViewDataBinding.safeUnbox(clickable != null ? clickable.get() : null);
            } else {
                statusClickable = false;
            }
        } else {
            headerVisibility = 0;
            statusClickable = false;
            statusIcon = 0;
            statusText = 0;
            logoVisibility = 0;
            iconTint = 0;
        }

        // vehicle switcher
        OrdersList.VOTVehicle vehicle;
        boolean phoneEnabled;
        boolean emailEnabled;
        // Mask 0x1_8000_1012 covers bit 32, vehicleSwitcher at bit 31 and slots 1, 4 and 12.
        if ((dirtyFlags & 0x1_8000_1012L) != 0) {
            if ((dirtyFlags & 0x1_8000_0002L) != 0) {
                ObservableBoolean phoneEnabledField;
                if (vehicleSwitcher != null) {
                    // The primary flag is applied through setPhoneEnabled. This matches mCallback5
                    // on the phone listener, which calls onPrimaryAction.
                    phoneEnabledField = vehicleSwitcher.getPrimaryEnabled();
                } else {
                    phoneEnabledField = null;
                }
                updateRegistration(1, phoneEnabledField);
                if (phoneEnabledField != null) {
                    phoneEnabled = phoneEnabledField.get();
                } else {
                    phoneEnabled = false;
                }
            } else {
                phoneEnabled = false;
            }
            if ((dirtyFlags & 0x1_8000_0010L) != 0) {
                ObservableFieldKt<OrdersList.VOTVehicle> vehicleField;
                if (vehicleSwitcher != null) {
                    vehicleField = vehicleSwitcher.getSelectedVehicle();
                } else {
                    vehicleField = null;
                }
                updateRegistration(4, vehicleField);
                if (vehicleField != null) {
                    vehicle = vehicleField.get();
                } else {
                    vehicle = null;
                }
            } else {
                vehicle = null;
            }
            if ((dirtyFlags & 0x1_8000_1000L) != 0) {
                ObservableBoolean emailEnabledField;
                if (vehicleSwitcher != null) {
                    // The secondary flag goes to setEmailEnabled. This matches mCallback4 on the
                    // email listener, which calls onSecondaryAction.
                    emailEnabledField = vehicleSwitcher.getSecondaryEnabled();
                } else {
                    emailEnabledField = null;
                }
                updateRegistration(12, emailEnabledField);
                if (emailEnabledField != null) {
                    emailEnabled = emailEnabledField.get();
                } else {
                    emailEnabled = false;
                }
            } else {
                emailEnabled = false;
            }
        } else {
            vehicle = null;
            phoneEnabled = false;
            emailEnabled = false;
        }

        // Bit 32 on its own marks a full rebind. Only then are the click listeners and the fixed
        // button text installed, since they depend on no variable value.
        long staticDirty = dirtyFlags & 0x1_0000_0000L;
        int manageDashboardText = staticDirty != 0 ? StringResourceIds.dashboard_manage_dashboard : 0;
        // At most one of bits 46 and 45 is set, and only when the telemetry visible block ran. Bit
        // 46 (visible) loads dimen_0 and bit 45 (hidden) loads oa_small_margin; the other margin
        // stays 0.
        int zeroMargin = (dirtyFlags & 0x4000_0000_0000L) != 0 ? DimenResources.dimen_0 : 0;
        int smallMargin = (dirtyFlags & 0x2000_0000_0000L) != 0 ? DimenResources.oa_small_margin : 0;
        long telemetryVisibleDirty = dirtyFlags & 0x1_1000_0080L;
        int headerMargin;
        if (telemetryVisibleDirty != 0) {
            // Example: telemetryVisible true picks zeroMargin, so the header sits flush. False
            // picks smallMargin.
            headerMargin = !telemetryVisible ? smallMargin : zeroMargin;
        } else {
            headerMargin = 0;
        }

        if ((dirtyFlags & 0x1_1010_0000L) != 0) {
            this.telemetryView.setClickable(telemetryClickable);
        }
        if ((dirtyFlags & 0x1_1080_0000L) != 0) {
            this.telemetryView.setFuelData(fuelData);
        }
        if ((dirtyFlags & 0x1_1000_0100L) != 0) {
            this.telemetryView.setLoading(telemetryLoading);
        }
        if ((dirtyFlags & 0x1_1000_0400L) != 0) {
            this.telemetryView.setMileage(mileage);
        }
        if (staticDirty != 0) {
            // Listeners are bound only on a full rebind. onClick reads the current view-model
            // field at click time, so replacing a view model later needs no new listener.
            ViewBindings2.bindThrottledClick(this.telemetryView, mCallback6);
            ViewBindings2.bindThrottledClick(this.headerContainer, mCallback7);
            this.miniButton.setText(Integer.valueOf(manageDashboardText));
            this.votWidget.setEmailClickListener(mCallback4);
            this.votWidget.setPhoneClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1_1020_0000L) != 0) {
            this.telemetryView.setRange(range);
        }
        if (telemetryVisibleDirty != 0) {
            // The header top margin and the footer visibility both follow telemetry visibility, so
            // they always change in the same pass.
            ViewBindings2.bindMarginTop(this.headerContainer, headerMargin);
            this.footerLayout.setVisibility(telemetryVisibility);
        }
        if ((dirtyFlags & 0x1_4001_0000L) != 0) {
            this.headerContainer.setClickable(statusClickable);
        }
        if ((dirtyFlags & 0x1_4000_0800L) != 0) {
            this.headerContainer.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x1_4000_0020L) != 0) {
            this.logoImage.setVisibility(logoVisibility);
            // The icon resource and logo visibility share one mask, so they stay consistent with
            // each other.
            ImageViewBindings.bindSrcCompat(this.logoImage, statusIcon);
        }
        if ((dirtyFlags & 0x1_4000_0040L) != 0) {
            ImageViewBindings.bindImageTint(this.logoImage, iconTint);
        }
        if ((dirtyFlags & 0x1_4000_0200L) != 0) {
            TextBindingAdapters.setTextViewText(this.titleText, statusText);
        }
        if ((dirtyFlags & 0x1_0408_0000L) != 0) {
            this.bannerImage.setVisibility(periodicVisibility);
        }
        if ((dirtyFlags & 0x1_0240_0000L) != 0) {
            // Toggles the include roots directly from the status section. Each include gets its
            // view model only when bit 25 or bit 32 is set.
            this.emptyLayoutBinding.getRoot().setVisibility(emptyLayoutVisibility);
            this.privorioEmptyLayoutBinding.getRoot().setVisibility(privorioLayoutVisibility);
        }
        if ((dirtyFlags & 0x1_0200_0000L) != 0) {
            // Both empty layouts receive the same view model, whichever of them is visible.
            this.emptyLayoutBinding.setViewModel(emptyDashboardVm);
            this.privorioEmptyLayoutBinding.setViewModel(emptyDashboardVm);
        }
        if ((dirtyFlags & 0x1_0800_0000L) != 0) {
            this.remoteServicesCard.setViewModel(remoteVehicle);
        }
        if ((dirtyFlags & 0x1_2000_0000L) != 0) {
            this.dkNoRemoteServicesCard.setViewModel(remoteControl);
        }
        if ((dirtyFlags & 0x1_0100_8000L) != 0) {
            // Banner visibility, icon, description and title each have their own mask, so one
            // field change updates only its part of the notification banner.
            this.notificationBanner.setVisibility(bannerVisibility);
        }
        if ((dirtyFlags & 0x1_0100_2000L) != 0) {
            NotificationBannerBindings.bindAppIcon(this.notificationBanner, bannerIcon);
        }
        if ((dirtyFlags & 0x1_0100_0008L) != 0) {
            NotificationBannerBindings.bindDescriptionText(this.notificationBanner, bannerMessage);
        }
        if ((dirtyFlags & 0x1_0104_0000L) != 0) {
            NotificationBannerBindings.bindTitleText(this.notificationBanner, bannerTitle);
        }
        if ((dirtyFlags & 0x1_1000_4000L) != 0) {
            // Text and visibility are set together from the same lastUpdated value, so an empty
            // timestamp never shows a blank subtitle.
            TextViewBindingAdapter.setText(this.subtitleText, lastUpdated);
            this.subtitleText.setVisibility(lastUpdatedVisibility);
        }
        if ((dirtyFlags & 0x1_8000_0010L) != 0) {
            // The selected vehicle may be null when the switcher or its field is absent, and that
            // null is passed through to setData.
            this.votWidget.setData(vehicle);
        }
        if ((dirtyFlags & 0x1_8000_1000L) != 0) {
            this.votWidget.setEmailEnabled(emailEnabled);
        }
        if ((dirtyFlags & 0x1_8000_0002L) != 0) {
            this.votWidget.setPhoneEnabled(phoneEnabled);
        }
        // Includes execute after their view models and root visibility are set above, so they bind
        // against this pass's values in the same frame.
        executeBindingsOn(this.privorioEmptyLayoutBinding);
        executeBindingsOn(this.emptyLayoutBinding);
        executeBindingsOn(this.remoteServicesCard);
        executeBindingsOn(this.dkNoRemoteServicesCard);
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public final void onClick(int flag, android.view.View viewArg0) {
        // Flags match those given to the ClickHandlers in the constructor: 4 from headerContainer,
        // 3 from telemetryView, 2 and 1 from the VOT widget's phone and email listeners. A click
        // while the matching view model is null does nothing, and an unknown flag falls through
        // the switch.
        switch(flag) {
            case 4: {
                // localize variables for thread safety
                VehicleStatusContract vehicleStatusVm = this.vehicleStatusVm;
                // Keeping a local copy keeps the null check and the call on the same object, even
                // if setVehicleStatus runs in between.
                if (vehicleStatusVm != null) {
                    vehicleStatusVm.onStatusClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VOTVehicleVM vehicleSwitcherVm = this.vehicleSwitcherVm;
                if (vehicleSwitcherVm != null) {
                    vehicleSwitcherVm.onPrimaryAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DashboardTelemetryContract telemetryVm = this.telemetryVm;
                if (telemetryVm != null) {
                    // Runs only while telemetryVm is set. Whether the view takes clicks at all
                    // depends on the canShowBatteryStatus flag bound above.
                    telemetryVm.showBatteryStatus();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                VOTVehicleVM vehicleSwitcherVm = this.vehicleSwitcherVm;
                if (vehicleSwitcherVm != null) {
                    // The secondary action is reached from the email listener, mCallback4, which
                    // carries flag 1.
                    vehicleSwitcherVm.onSecondaryAction();
                }
                break;
            }
        }
    }
}
