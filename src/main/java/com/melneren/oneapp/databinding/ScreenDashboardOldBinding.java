/*
 * Declares the abstract data binding for the older dashboard screen: public final fields for its
 * views and three included layout bindings, plus eight bindable variables. The variables cover
 * remote control, remote timer, vehicle status, telemetry, vehicle switcher, banner, empty state
 * and periodic events. A subclass passes every view and included binding through the single
 * constructor and implements the eight abstract setters, the only shown way to fill the protected
 * variables. Callers reach the views through the fields and supply state through the setters.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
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

import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.dashboard.OATelemetryView;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.infobanner.OANotificationBanner;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.vot.VOTWidget;

import elbenex.commonlib.viewpager.NonSwipeViewPager;

public abstract class ScreenDashboardOldBinding extends ViewDataBinding {

    @NonNull
    public final OATelemetryView telemetryView;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final LinearLayoutCompat headerContainer;

    @NonNull
    public final OAImageView logoImage;

    @NonNull
    public final OATextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final OAMiniButton miniButton;

    @NonNull
    public final OAImageView bannerImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final OAScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View divider;

    /**
     * The bindable variables start null and are written by the subclass setters. Their names do
     * not all match the setter names; for example, bannerVm is set by setBanner.
     */
    @Bindable
    protected DashboardRemoteTimerBindings remoteVehicleVm;

    @Bindable
    protected DashboardRemoteBindings remoteControlVm;

    @Bindable
    protected VehicleStatusContract vehicleStatusVm;

    @Bindable
    protected DashboardTelemetryContract telemetryVm;

    @Bindable
    protected VOTVehicleVM vehicleSwitcherVm;

    @Bindable
    protected NotificationBannerView bannerVm;

    @Bindable
    protected IDashboardEmptyVM emptyVm;

    @Bindable
    protected DashboardPeriodicEventsPresenter periodicEventsVm;

    /**
     * Included layouts are exposed as their own binding objects, so their views are reached
     * through these rather than through fields on this class.
     */
    @NonNull
    public final UiDashboardTitleBinding titleBinding;

    @NonNull
    public final DashboardEmptyLayoutBinding emptyLayoutBinding;

    @NonNull
    public final DashboardEmptyPrivorioEnabledLayoutBinding privorioEmptyLayoutBinding;

    @NonNull
    public final OANotificationBanner notificationBanner;

    @NonNull
    public final OATextView subtitleText;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final NonSwipeViewPager viewPager;

    @NonNull
    public final VOTWidget votWidget;

    /**
     * Arguments are matched by position only, and several share a type: two FrameLayouts, two
     * OAImageViews, two OATextViews and two LinearLayoutCompats. A swapped pair would still
     * compile but wire the wrong views.
     */
    protected ScreenDashboardOldBinding(
            Object _myParent,
            View _screenView,
            int pixelMix,
            OATelemetryView _telemView,
            FrameLayout _leftChassis,
            FrameLayout _rightChassis,
            LinearLayoutCompat _headerGroup,
            OAImageView _brandImage,
            OATextView _largeTitle,
            CollapsingToolbarLayout _detailWrapper,
            AppBarLayout _headerWrapper,
            CoordinatorLayout _editStepWrapper,
            OAMiniButton _actionSmall,
            OAImageView _graphicNode,
            RecyclerView _cardInventory,
            OAScrollView _pageViewer,
            SwipeRefreshLayout _reloadControl,
            View _breakMarker,
            UiDashboardTitleBinding _captionShim,
            DashboardEmptyLayoutBinding _coolerShim,
            DashboardEmptyPrivorioEnabledLayoutBinding _chargingShim,
            OANotificationBanner _alertBanner,
            OATextView _helperLine,
            LinearLayoutCompat _bottomBar,
            NonSwipeViewPager _tabContainer,
            VOTWidget _configSlot
    ) {
        // pixelMix goes to ViewDataBinding as its observable slot count.
        super(_myParent, _screenView, pixelMix);

        // Each field takes the parameter at the same position. Callers use the field names, not
        // the parameter names.
        telemetryView = _telemView;
        leftFrame = _leftChassis;
        rightFrame = _rightChassis;
        headerContainer = _headerGroup;
        logoImage = _brandImage;
        titleText = _largeTitle;
        collapsingToolbar = _detailWrapper;
        appBar = _headerWrapper;
        coordinatorLayout = _editStepWrapper;
        miniButton = _actionSmall;
        bannerImage = _graphicNode;
        recyclerView = _cardInventory;
        scrollView = _pageViewer;
        swipeRefresh = _reloadControl;
        divider = _breakMarker;

        titleBinding = _captionShim;
        emptyLayoutBinding = _coolerShim;
        privorioEmptyLayoutBinding = _chargingShim;

        notificationBanner = _alertBanner;
        subtitleText = _helperLine;
        footerLayout = _bottomBar;
        viewPager = _tabContainer;
        votWidget = _configSlot;
    }

    public abstract void setRemoteVehicleVm(@Nullable DashboardRemoteTimerBindings value);

    public abstract void setPeriodicEvents(@Nullable DashboardPeriodicEventsPresenter value);

    public abstract void setBanner(@Nullable NotificationBannerView value);

    public abstract void setVehicleStatus(@Nullable VehicleStatusContract value);

    public abstract void setTelemetryVm(@Nullable DashboardTelemetryContract value);

    public abstract void setVehicleSwitcher(@Nullable VOTVehicleVM value);

    public abstract void setRemoteControlVm(@Nullable DashboardRemoteBindings value);

    public abstract void setEmptyVm(@Nullable IDashboardEmptyVM value);
}
