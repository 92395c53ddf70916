/*
 * Drives the old vehicle dashboard: a non-swipeable vehicle pager at the top, two remote-control
 * card containers, and a RecyclerView of optional cards whose data comes from several view models.
 * LiveData observers in bindViewModel write each card into a nullable field and call updateCards,
 * which collects the non-null fields in a fixed order and passes them to cardsVM, the holder of
 * the adapter. Selecting a pager page clears every card, then pushes the chosen vehicle into the
 * main, status, telemetry and remote view models, whose emissions refill the cards. onViewCreated
 * must assign the lateinit containers and pager before it calls initViews and observeEvents,
 * because almost every other method reads them. Activity-result launchers, intent extras, deep
 * links and notification routes send the user to other screens, and their results are fed back
 * into the same view models.
 */
package com.melneren.oneapp.ui.olddashboard

import alerts.AlertToasts
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.melneren.oneapp.R
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.adapter.DashboardVehicleAdapter
import com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareDialogFragment
import com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareDialogFragmentArguments
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.navigator.BrileLixType
import com.melneren.oneapp.ui.BaseBindingMVVMFragment
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import com.melneren.oneapp.ui.destinations.utils.DestinationsEntryPoint
import com.melneren.oneapp.ui.briroro.ui.BriroRoActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleVM
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleContract
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.banner.NotificationBannerVM
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaGuestInvitesVM
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaVM
import com.melneren.oneapp.ui.olddashboard.notifications.NotificationHistoryVM
import com.melneren.oneapp.ui.olddashboard.periodicevents.DashboardPeriodicEventsVM
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsAdapter
import com.melneren.oneapp.ui.olddashboard.remote.vm.BiometricUnlockDelegate
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardDKNoRemoteVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteWrapperVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteEventListener
import com.melneren.oneapp.ui.olddashboard.remote.vm.DkNoRemoteContract
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteControlContract
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteErrorsContract
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteWrapperContract
import com.melneren.oneapp.ui.olddashboard.rewards.DashboardRewardsBottomSheetFragment
import com.melneren.oneapp.ui.olddashboard.rewards.RewardsContract
import com.melneren.oneapp.ui.olddashboard.rewards.DashboardRewardsVM
import com.melneren.oneapp.ui.olddashboard.telemetry.DashboardTelemetryVM
import com.melneren.oneapp.ui.olddashboard.telemetry.DashboardTelemetryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockFrom
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockMethod
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockResultType
import com.melneren.oneapp.ui.olddashboard.vehiclestatus.DashboardVehicleStatusVM
import com.melneren.oneapp.ui.olddashboard.vehiclestatus.VehicleStatusContract
import com.melneren.oneapp.ui.olddashboard.viewbinder.ACNViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.EvreZaCardViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.TallaTraViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.CalmeLioServiceViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.InsuranceViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.AlbeLioViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.OSBCardViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.UnlockStationViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.DraveRiaCardViewBinder
import com.melneren.oneapp.ui.olddashboard.viewbinder.WeHybridViewBinder
import com.melneren.oneapp.ui.olddashboard.viewmodel.TallaTraDashboardModels
import com.melneren.oneapp.ui.olddashboard.viewmodel.TallaTraDashboardVM
import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioViewContract
import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioServiceVM
import com.melneren.oneapp.ui.payment.PaymentMethodsActivity
import com.melneren.oneapp.ui.qr.ResultType
import app.dashboard.cards.AccidentAssistCardItem
import app.dashboard.cards.EvreZaCardItem
import app.dashboard.cards.TallaTraCardItem
import app.dashboard.cards.CalmeLioServiceCardItem
import app.dashboard.cards.InsuranceCardItem
import app.dashboard.cards.AlbeLioCardItem
import app.dashboard.cards.OSBCardItem
import app.dashboard.cards.UnlockStationCardItem
import app.dashboard.cards.WarningLightCardItem
import app.dashboard.cards.WeHybridCardItem
import dialogs.DialogHelper
import app.evreza.EvreZaFileLogger
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import json.GsonDomain
import app.ubi.trips.ContractDetails
import app.ubi.trips.UbiTripsPagination
import locations.Locations
import navigator.intents.ActivityNavigator
import navigation.tabs.BottomNavTab
import notch.NotchHelper
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.MyRewardsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OAMiniButton
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.design.widgets.infobanner.OANotificationBanner
import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration
import oneapp.domain.dto.insurance.ContractType
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.evreza.EvreZaSetupNavigationType
import oneapp.domain.internal.toasts.OAToast
import oneapp.domain.internal.vehicle.DAType
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.runDelayedOnMainThread as runAfter
import oneapp.utils.extensions.setMargins
import oneapp.utils.extensions.setVisibleOrHidden as setVisibleOrGone
import oneapp.utils.extensions.isAtLeastTiramisu as supportsTypedExtras
import oneapp.utils.permissions.PermissionsWizard
import oneapp.utils.providers.AuthResult
import oneapp.utils.providers.BiometricServiceProvider
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.equalsIgnoreCase as isEqualTo
import oneapp.utilsnative.extensions.logError
import oneapp.utilsnative.extensions.orEmpty as orEmptyString
import oneapp.utilsnative.extensions.isTrue as orFalse
import oneapp.utilsnative.extensions.safeLet
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.BasePermissionRequirement
import app.intents.IntentLauncher
import app.launch.ActivityLaunchCallback
import app.strings.StringResolver
import elbenex.commonlib.viewpager.NonSwipeViewPager
import elbenex.commonlib.viewpager.ScalePageTransformer
import app.analytics2.AnalyticsLogger
import app.units.UnitFormatter
import app.units.UnitValueFormatter
import app.garage.state.GarageState
import vehicle.health.VehicleHealthStatus
import windowstyling.WindowStyling
import kotlin.math.absoluteValue

/**
 * Abstract so that subclasses supply the binding type and may override setupToolbar and initViews.
 * The class implements the card binders' listener interfaces so that each binder can be given this
 * fragment as its click target in setupRecyclerView and registerInsuranceBinders.
 */
@Suppress("LargeClass", "TooManyFunctions")
abstract class BaseDashboardOldFragment<T : ViewDataBinding> :
    BaseBindingMVVMFragment<DashboardOldViewModel, T>(),
    ViewPager.OnPageChangeListener,
    TallaTraViewBinder.TallaTraClickListener,
    AlbeLioViewBinder.AlbeLioClickListener,
    InsuranceViewBinder.InsuranceClickListener,
    CalmeLioServiceViewBinder.CalmeLioClickListener,
    UnlockStationViewBinder.UnlockStationClickListener,
    WeHybridViewBinder.WeHybridClickListener,
    ACNViewBinder.AcnClickListener {

    /**
     * VIN of the vehicle on the last selected page. onPageSelected compares it with the new page's
     * VIN to tell the remote view model whether the vehicle changed, and treats null as "no
     * earlier vehicle" when it decides whether to load notification banners.
     */
    private var dkSelectedVin: String? = null
    /**
     * Created in setupRecyclerView and handed to cardsVM; it is protected so subclasses can use
     * it, and it must exist before registerInsuranceBinders runs.
     */
    protected lateinit var dashboardAdapter: DashboardOldAdapter
    /**
     * Built in setupVehiclePager and replaced in resetVehiclePager. onPageSelected,
     * onVehicleDataChanged and initViews read it, so it has to be assigned before any of them
     * runs.
     */
    private lateinit var dashboardVehicleAdapter: DashboardVehicleAdapter
    /**
     * Holds the WarningLightCardItem emitted by model.draveRiaCard; updateCards places it after
     * the EvreZa card.
     */
    private var dashboardState: WarningLightCardItem? = null
    /**
     * Holds the OSBCardItem emitted by model.osbCard, not a garage list.
     */
    private var garageState: OSBCardItem? = null
    /**
     * The TallaTra card. Besides being shown, its daType is passed to the manage-cards screen in
     * openManageCards; that value is null while the card is hidden.
     */
    private var insuranceCard: TallaTraCardItem? = null
    /**
     * Holds the CalmeLioServiceCardItem from model.calmeLioCard. The same emission also forwards
     * the wallbox data to calmeLioVM.
     */
    private var osbData: CalmeLioServiceCardItem? = null
    /**
     * Set by the QR scanner result. unlockLauncher reads it to choose between reopening the
     * scanner and falling back to manual station entry after a retry.
     */
    private var qrPermissionDenied = false
    /**
     * This field and the card fields below follow one rule: null means the card is absent, and
     * updateCards skips it. Every show and hide helper assigns its field and then calls
     * updateCards.
     */
    private var unlockStationData: UnlockStationCardItem? = null
    private var insuranceData: InsuranceCardItem? = null
    private var weHybridData: WeHybridCardItem? = null
    private var evreZaCardData: EvreZaCardItem? = null
    private var acnData: AccidentAssistCardItem? = null
    private var albeLioData: AlbeLioCardItem? = null
    /**
     * Assigned in onViewCreated. Its visibility (and that of the DK container below) counts as a
     * card in updateCards and openManageCards, so the manage button can stay visible with no list
     * cards at all.
     */
    lateinit var remoteCardContainer: View
    /**
     * Container for the DK card shown when remote is off. bindViewModel, onVehicleDataChanged and
     * onPageSelected set its visibility.
     */
    lateinit var dkNoRemoteCardContainer: View
    /**
     * Copy of the fragment arguments taken in onCreate. initViews consumes it once and then nulls
     * it, so recreating the view does not replay the launch deep link or its refresh request.
     */
    private var savedArguments: Bundle? = null
    /**
     * One of two loading sources. The progress indicator stays visible while either this or
     * screenLoading is true, and it hides only when both are false.
     */
    private var guestInvitesLoading = false
    /**
     * The vehicle pager, assigned in onViewCreated. The app-bar offset listener scales it, and the
     * swipe-refresh callback checks its scale.
     */
    private lateinit var mPager: NonSwipeViewPager
    /**
     * Screen-level loading flag set through updateScreenLoading; it is combined with
     * guestInvitesLoading.
     */
    private var screenLoading = false
    /**
     * True until the first onPageSelected run from initViews. Notification banners are loaded from
     * page selection while it is true, or when the selection before had no vehicle (the vehicles
     * arrived after the first selection).
     */
    private var firstPageSelection = true

    /**
     * Fragment-scoped main view model; getViewModel returns this instance to the base class and to
     * every method here.
     */
    private val dashboardViewModel: DashboardOldViewModel by viewModel()
    /**
     * The view models declared with activityViewModel live in the host activity's store, so other
     * fragments of that activity receive the same instances. Those declared with viewModel belong
     * to this fragment alone.
     */
    private val evreZaGuestInvitesVM: DashboardEvreZaGuestInvitesVM by activityViewModel()
    private val tallaTraVM: TallaTraDashboardVM by viewModel()
    protected val remoteWrapperVM: DashboardRemoteWrapperVM by activityViewModel()
    protected val dkNoRemoteVM: DashboardDKNoRemoteVM by activityViewModel()
    private val notificationHistoryVM: NotificationHistoryVM by activityViewModel()
    private val evreZaVM: DashboardEvreZaVM by activityViewModel()
    protected val vehicleStatusVM: DashboardVehicleStatusVM by activityViewModel()
    protected val telemetryVM: DashboardTelemetryVM by activityViewModel()
    protected val cardsVM: DashboardCardsVM by activityViewModel()
    protected val votVehicleVM: VOTVehicleVM by viewModel()
    protected val calmeLioVM: CalmeLioServiceVM by viewModel()
    protected val dashboardEmptyVM: DashboardEmptyVM by viewModel()
    private val rewardsVM: DashboardRewardsVM by viewModel()
    protected val notificationBannerVM: NotificationBannerVM by viewModel()
    protected val periodicEventsVM: DashboardPeriodicEventsVM by viewModel()
    /**
     * dashboardVM and homeEvVM are used only by the callbacks of the invitation bottom sheet.
     */
    private val dashboardVM: CalmeLioServiceVM by activityViewModel()
    private val homeEvVM: CalmeLioServiceVM by activityViewModel()

    private val evreZaFileLogger: EvreZaFileLogger by inject()
    private val preferenceHolder: PreferenceHolder by inject()
    private val dateFormatter: DateFormatter by inject()
    private val unitFormatter: UnitFormatter by inject()
    private val unitValueFormatter: UnitValueFormatter by inject()
    private val stringProvider: StringResolver by inject()
    /**
     * Passed to DashboardOldAdapter as its constructor argument.
     */
    private val cardConfig: CoroutineDispatchers by inject()
    protected val navigator: ActivityNavigator by inject()
    private val analyticsTracker: AnalyticsLogger by inject()
    private val accountManager: AccountManager by inject()
    private val biometricManager: BiometricManager by inject()

    /**
     * Built once per fragment with strong authenticators and the fragment lifecycle. The
     * guest-invite flow and both remote biometric flows share it, and isSourceEnabled decides
     * between showing a prompt and offering setup.
     */
    private val biometricProvider: BiometricServiceProvider =
        BiometricServiceProvider(
            BiometricManager.Authenticators.STRONG,
            biometricManager,
            lifecycle
        )

    /**
     * Launched, when an activity is available, for both the remote-control and the dashboard
     * app-rating events.
     */
    private val appRatingHandler: ActivityLaunchCallback by inject()

    private val layoutResId = R.layout.screen_dashboard_old

    /**
     * True until the first onResume, which runs checkPendingActions once for each fragment
     * instance and then clears it.
     */
    private var optionalFlag = true

    /**
     * Requests the notification permission in onViewCreated and the location permissions on
     * model.actionEvent.
     */
    private val permissionsWizard: PermissionsWizard = PermissionsWizard(this)

    /**
     * Only RESULT_OK results are handled. SUCCESS forwards the scanned result_data with the SCAN
     * method and marks the data as coming from QR. PERMISSION_DENIED and MANUAL_CLICKED both open
     * manual entry, but only PERMISSION_DENIED remembers the denial for later retries.
     */
    private val qrScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val resultType = data?.let {
                if (it.supportsTypedExtras()) {
                    // On platforms with typed extras the type-checked overload is used; older ones
                    // fall back to an unchecked read with a safe cast, which yields null for any
                    // other type.
                    it.getSerializableExtra("result_code", ResultType::class.java)
                } else {
                    it.getSerializableExtra("result_code") as? ResultType
                }
            }
            // A missing intent, a missing extra or an unknown code reaches else and does nothing.
            when (resultType) {
                ResultType.SUCCESS -> {
                    qrPermissionDenied = false
                    navigateToUnlockStation(data?.getStringExtra("result_data"), UnlockMethod.SCAN.value, true)
                }
                ResultType.PERMISSION_DENIED -> {
                    qrPermissionDenied = true
                    navigateToUnlockStation(unlockMethod = UnlockMethod.MANUAL.value)
                }
                ResultType.MANUAL_CLICKED -> {
                    qrPermissionDenied = false
                    navigateToUnlockStation(unlockMethod = UnlockMethod.MANUAL.value)
                }
                else -> Unit
            }
        }
    }

    /**
     * Result of the unlock screen opened from navigateToUnlockStation. With no denial, CANCEL or
     * RETRY reopens the scanner. After a denial, RETRY goes to manual entry and CANCEL does
     * nothing. For example, with qrPermissionDenied true a RETRY calls navigateToUnlockStation
     * with MANUAL instead of starting a scanner the user already refused.
     */
    private val unlockLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val resultType = data?.let {
                if (it.supportsTypedExtras()) {
                    it.getSerializableExtra("result_code", UnlockResultType::class.java)
                } else {
                    it.getSerializableExtra("result_code") as? UnlockResultType
                }
            }
            if (resultType == UnlockResultType.CANCEL && !qrPermissionDenied) {
                openQrScanner()
            } else if (resultType == UnlockResultType.RETRY && !qrPermissionDenied) {
                openQrScanner()
            } else if (resultType == UnlockResultType.RETRY) {
                navigateToUnlockStation(unlockMethod = UnlockMethod.MANUAL.value)
            }
        }
    }

    /**
     * Callbacks of the warning-light card. Both open a screen through navigator, and both skip
     * when the fragment is detached and has no context.
     */
    private val draveRiaListener = object : DraveRiaCardViewBinder.WarningCallback {
        override fun onWarningsViewAll(warnings: List<VehicleHealthStatus.Warning>) {
            context?.let {
                startActivity(navigator.showSelectionList(it, warnings))
            }
        }

        override fun onWarningDetailsClick(animView: View, warning: VehicleHealthStatus.Warning) {
            context?.let {
                startActivity(navigator.showDetailsItem(it, warning))
            }
        }
    }

    /**
     * Schedule and history are logged as separate analytics clicks, but both open the same intro
     * screen.
     */
    private val osbListener = object : OSBCardViewBinder.CardActionCallback {
        override fun onScheduleClick() {
            getViewModel().logScheduleClick()
            context?.let {
                startActivity(navigator.showPrivorioIntro(it))
            }
        }

        override fun onHistoryClick() {
            getViewModel().logServiceHistoryClick()
            context?.let {
                startActivity(navigator.showPrivorioIntro(it))
            }
        }
    }

    /**
     * Callbacks of the EvreZa card. Start does not begin setup: it shows an error-titled dialog
     * with the hardware-requirements message and a single OK button. Continue opens the setup
     * screen.
     */
    private val evreZaListener = object : EvreZaCardViewBinder.EvreZaCardClickListener {
        override fun onStartClicked() {
            getDialogManager(fragmentId)?.handle(
                DefaultDialogConfig(
                    dialogId = fragmentId,
                    information = DefaultDialogConfig.DialogInformation.BasicInformation(
                        titleResId = R.string.error_error,
                        title = null,
                        messageResId = R.string.evreza_setup_android_hardware_requirements,
                        message = null,
                        cancelable = true,
                        messageWithHtml = false
                    ),
                    buttons = listOf(
                        DefaultDialogConfig.ButtonInformation(
                            buttonType = DefaultDialogConfig.ButtonType.START,
                            labelResId = R.string.general_ok,
                            label = null,
                            callback = null,
                            preventClose = false
                        )
                    )
                )
            )
        }

        // Opens setup with the navigator's default arguments, while the remote flows pass
        // EvreZaFlow.Owner explicitly.
        override fun onContinueClicked() {
            context?.let {
                startActivity(navigator.evreZaSetupIntent(it))
            }
        }
    }

    /**
     * Used to parse the locations JSON from the destinations screen and to serialise invitations
     * for the bottom sheet.
     */
    private val gsonDomain: GsonDomain by inject()

    /**
     * Callback for events of the PrivorioInvitationBottomSheet.
     */
    private val dashboardCallbacks = object : PrivorioInvitationBottomSheet.Callback {
        override fun onConfirmed() {
            // Confirming an invitation re-initialises the activity-scoped CalmeLio view model so
            // that it reloads its state.
            dashboardVM.initFromFragment()
        }

        override fun onDismissed(toast: OAToast?) {
            homeEvVM.onToastDismissed(toast)
        }
    }

    /**
     * A null locations JSON still redraws the card, with empty Locations. The
     * destinations are marked as updated either way.
     */
    private val destinationsLauncher = registerForActivityResult(DestinationsActivity.Contract()) { result ->
        val locationsJson = result.locationsJson
        // The JSON is parsed straight into Locations with the shared Gson instance.
        val locations = if (locationsJson != null) {
            gsonDomain.gson.fromJson(locationsJson, Locations::class.java)
        } else {
            null
        }
        showAlbeLioCard(locations = locations)
        getViewModel().setAlbeLioUpdated(true)
    }

    /**
     * The two flags are checked separately, so a result with both set starts climate and then
     * stops it, in that order.
     */
    private val briroRoLauncher = registerForActivityResult(BriroRoActivity.Contract()) { result ->
        if (result.needToStartBriroRo) remoteWrapperVM.startRemoteClimate()
        if (result.needToStopBriroRo) remoteWrapperVM.stopRemoteClimate()
    }

    /**
     * The result code is ignored. Any return from the add-vehicle screen reloads the vehicle list,
     * with false passed to getVehiclesList.
     */
    private val addVehicleLauncher = registerForActivityResult(AddVehicleActivity.Contract()) {
        getViewModel().getVehiclesList(false)
    }

    /**
     * The remote activation screen reports RESULT_OK on every exit; the vehicles are fetched again from the backend (the
     * cached ones still await the activation), so the remote card follows, and the dashboard stays on the activated car
     * (the list's reload moves to the preselected vehicle).
     */
    private val remoteActivateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The preselection has to be stored before the reload, because onVehicleDataChanged
            // reads it to pick the pager page and then clears it.
            preferenceHolder.getAppData2().setPreselectedVehicle(getViewModel().selectedVehicle)
            getViewModel().getVehiclesList()
        }
    }

    /**
     * Three adapters created once per fragment and given to remoteWrapperVM in onCreate, so they
     * survive view recreation along with the activity-scoped view model.
     */
    private val advancedControlsA = AdvancedControlsAdapter()
    private val advancedControlsB = AdvancedControlsAdapter()
    private val advancedControlsC = AdvancedControlsAdapter()

    /**
     * When the guest setup prerequisites finish with RESULT_OK, the invite flow runs again as if a
     * deep link had opened it.
     */
    private val navigationResultIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            evreZaGuestInvitesVM.onOpenedFromDeepLink()
        }
    }

    /**
     * The manage screen reorders or toggles cards; on RESULT_OK the list is rebuilt from the
     * current card fields.
     */
    private val manageCardsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            updateCards()
        }
    }

    /**
     * These view getters search the view tree on every access and return null when there is no
     * view (before creation or after destruction), which is why callers use safe calls.
     */
    private val addVehicleButton: View?
        get() = view?.findViewById(R.id.add_vehicle_btn)

    private val appBarLayout: AppBarLayout?
        get() = view?.findViewById(R.id.dashboard_appbar)

    private val scrollView: View?
        get() = view?.findViewById(R.id.dashboard_scrollview)

    private val titleLine: View?
        get() = view?.findViewById(R.id.dashboard_title_line)

    private val manageButton: OAMiniButton?
        get() = view?.findViewById(R.id.dashboard_manage_cta)

    private val myGarageButton: OAMiniButton?
        get() = view?.findViewById(R.id.toolbar_my_garage_cta)

    private val vehicleStatusContainer: LinearLayoutCompat?
        get() = view?.findViewById(R.id.OA_VehicleStatus_Container)

    protected val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.dashboard_recyclerview)

    protected val swipeRefreshLayout: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.dashboard_swiperefresh)

    protected val notificationBanner: OANotificationBanner?
        get() = view?.findViewById(R.id.notification_banner)

    /**
     * The base class inflates this layout and binds it to T.
     */
    override val layoutId: Int
        get() = layoutResId

    override fun getViewModel(): DashboardOldViewModel {
        return dashboardViewModel
    }

    open fun isEmbedded(): Boolean = false

    /**
     * The layout transition is null unless the container declares one. CHANGING is off by default
     * in LayoutTransition; enabling it animates size changes of the status rows, not only
     * additions and removals.
     */
    private fun enableVehicleStatusTransitions() {
        vehicleStatusContainer?.apply {
            layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    /**
     * Public entry for intents the host delivers later. A null intent is ignored.
     */
    fun handleIntent(intent: Intent?) {
        intent?.let {
            processIntent(it)
        }
    }

    /**
     * DashboardRefresh reloads vehicles. NewVehicle resets the pager and reloads only if
     * staticFlag is set. The flag is cleared on every intent, so only the first intent
     * after it is set causes the reset. Deep links and notification routes in the same extras are
     * handled afterwards.
     */
    private fun processIntent(intent: Intent) {
        if (intent.getBooleanExtra("DashboardRefresh", false)) getViewModel().refreshVehicles()

        if (intent.getBooleanExtra("NewVehicle", false)) {
            if (DashboardOldViewModel.staticFlag) {
                resetVehiclePager()
                getViewModel().refreshVehicles()
            }

            // This runs for every NewVehicle intent, whether or not staticFlag caused the pager
            // reset.
            getViewModel().onNewVehicleAdded()
        }

        // Cleared even when neither extra is present, so any intent consumes the flag.
        DashboardOldViewModel.staticFlag = false

        handleDeepLink(intent.extras)
        handleNotificationRoute(intent.extras)
    }

    /**
     * The accident-assist card carries no data; only its presence matters.
     */
    private fun showAcnCard() {
        acnData = AccidentAssistCardItem()
        updateCards()
    }

    /**
     * Reads the activity intent on every resume. The extra is removed after the reset so that
     * later resumes of the same intent do not reset the dashboard again.
     */
    private fun handleConsentDeclineRefresh() {
        val intent = activity?.intent
        if (intent != null) {
            if (intent.getBooleanExtra("ConsentDeclineRefresh", false)) {
                getViewModel().resetDashboard()
                activity?.intent?.removeExtra("ConsentDeclineRefresh")
            }
        }
    }

    /**
     * Nothing launches when the fragment has no activity.
     */
    private fun showAppRating(appRating: ActivityLaunchCallback) {
        activity?.let {
            appRating.launch(it, null)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are added again on
     * the next onViewCreated through observeEvents.
     */
    private fun observeGuestInvitesEvents() {
        evreZaGuestInvitesVM.defaultErrorEvent.observe(viewLifecycleOwner) { event ->
            if (event is BaseViewModel.ErrorEvent.CustomError) {
                // The dialog shows when the event does not require the resumed state, or when it
                // does and the fragment is resumed. For example, an event with resumeStateRequired
                // true that arrives while paused is dropped.
                if ((event.resumeStateRequired && isResumed) || !event.resumeStateRequired) {
                    showDefaultErrorDialog(
                        event.errorTitle,
                        event.errorMessage,
                        event.positiveLabel,
                        event.positiveButtonClickCallback,
                        event.negativeLabel,
                        event.negativeButtonClickCallback,
                        event.closeCallback,
                        event.isCancellable
                    )
                }
            }
        }
        evreZaGuestInvitesVM.loadingScreenEvent.observe(viewLifecycleOwner) {
            updateGuestInvitesLoading(it)
        }
        evreZaGuestInvitesVM.logScreenAction.observe(viewLifecycleOwner) {
            logScreen(it)
        }
        // Each event from the guest-invite view model maps to a dialog, a screen, a biometric
        // prompt or an action in another view model.
        evreZaGuestInvitesVM.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DashboardEvreZaGuestInvitesVM.Events.NoPendingInvites -> {
                    getDialogManager(fragmentId)?.handle(
                        DefaultDialogConfig(
                            dialogId = fragmentId,
                            information = DefaultDialogConfig.DialogInformation.BasicInformation(
                                R.string.evreza_invite_nopendinginvites_bottomsheet_title,
                                null,
                                R.string.evreza_invite_nopendinginvites_bottomsheet_heading,
                                null,
                                R.string.evreza_invite_nopendinginvites_bottomsheet_text,
                                null,
                                true,
                                false
                            ),
                            buttons = listOf(
                                DefaultDialogConfig.ButtonInformation(
                                    buttonType = DefaultDialogConfig.ButtonType.START,
                                    labelResId = R.string.general_continue,
                                    label = null,
                                    callback = null,
                                    preventClose = false
                                )
                            )
                        )
                    )
                }
                is DashboardEvreZaGuestInvitesVM.Events.OpenSharedKeyDialog -> {
                    // The tag used here is also checked in handleDeepLink and onResume, so invite
                    // refreshes are skipped while this dialog is showing.
                    EvreZaReceivedShareDialogFragment
                        .newInstance(
                            EvreZaReceivedShareDialogFragmentArguments(
                                event.vin,
                                event.personaId,
                                event.userName,
                                event.carName,
                                event.carImageUrl,
                                event.modelCode,
                                event.modelDescription
                            )
                        )
                        .show(childFragmentManager, "EvreZaReceivedShareDialogFragment")
                }
                is DashboardEvreZaGuestInvitesVM.Events.OpenSetupPrompt -> {
                    context?.let {
                        startActivity(navigator.showVehicleByVin(it, event.vin))
                    }
                }
                is DashboardEvreZaGuestInvitesVM.Events.Authenticate -> {
                    evreZaFileLogger.logD(javaClass, "DKLog - Try to start biometric authentication", true)
                    // With biometrics available, the prompt signs event.dkSignature. The signature
                    // returned on success goes back with the authenticate type. A user cancel or
                    // the negative button refreshes the invite state, while other errors and
                    // failed attempts are only logged. Without biometrics, the setup dialog is
                    // offered instead.
                    if (biometricProvider.isSourceEnabled()) {
                            biometricProvider.getProvider()
                                .setSignature(event.dkSignature)
                                .setTitle(DialogTextModel(R.string.biometric_authenticate_title))
                                .setDescription(DialogTextModel(R.string.biometric_authenticate_description))
                                .setCancelButton(DialogTextModel(R.string.general_cancel))
                                .setOnSuccess { signature ->
                                    evreZaGuestInvitesVM.authenticate(signature, event.authenticateType)
                                }
                                .setOnError { error ->
                                    evreZaFileLogger.logD(
                                        javaClass,
                                        "DKLog - Biometric authentication error - $error",
                                        true
                                    )
                                    if (error is AuthResult.ErrorUserCancelled || error is AuthResult.ErrorNegativeButton) {
                                        evreZaGuestInvitesVM.refreshInviteState()
                                    }
                                }
                                .setOnFailed {
                                    evreZaFileLogger.logD(javaClass, "DKLog - Biometric authentication failed", true)
                                }
                                .build()
                    } else {
                            evreZaFileLogger.logD(javaClass, "DKLog - Biometric authentication disabled", true)
                            showBiometricSetupDialog(onDismiss = null)
                    }
                }
                // Launched through navigationResultIntent, so a successful return restarts the
                // invite flow from the deep-link entry point.
                DashboardEvreZaGuestInvitesVM.Events.AdditionalSteps -> {
                    context?.let {
                        navigationResultIntent.launch(
                            navigator.evreZaSetupIntent(
                                it,
                                evreZaFlow = EvreZaFlow.Guest,
                                evreZaSetupNavigationType = EvreZaSetupNavigationType.ENROLL_PREREQUISITES
                            )
                        )
                    }
                }
                // Re-initialises the empty-state view model so it re-evaluates its garage button.
                DashboardEvreZaGuestInvitesVM.Events.CheckMyGarageButton -> dashboardEmptyVM.initFromFragment()
            }
        }
    }

    /**
     * The message text is looked up by a key built from the region code, falling back to a generic
     * string. For example, regionCode "EU" asks for
     * remoteclimate_engine_on_warning_EU_description. The info version has no checkbox and no
     * buttons, so it cannot start climate.
     */
    private fun showClimateWarningDialog(
        regionCode: String,
        vehicleVin: String,
        showInfoVersion: Boolean,
        checkboxValue: Boolean
    ) {
        getDialogManager(fragmentId)?.handle(
            DefaultDialogConfig(
                dialogId = fragmentId,
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = R.string.remoteclimate_climate_warning_title,
                    title = null,
                    messageResId = null,
                    message = stringProvider.getWithFallback(
                        "remoteclimate_engine_on_warning_${regionCode}_description",
                        R.string.remoteclimate_engine_on_warning_generic_description
                    ),
                    cancelable = true,
                    messageWithHtml = true
                ),
                checkboxInformation = if (showInfoVersion) {
                    null
                } else {
                    DefaultDialogConfig.CheckBoxInformation(
                        R.string.remoteclimate_understand_risk_checkbox_label,
                        null,
                        checkboxValue
                    )
                },
                buttons = if (showInfoVersion) {
                    emptyList()
                } else {
                    mutableListOf(
                        DefaultDialogConfig.ButtonInformation(
                            buttonType = DefaultDialogConfig.ButtonType.START,
                            labelResId = R.string.remoteclimate_turn_on,
                            label = null,
                            callback = { isChecked, _ ->
                                if (isChecked) {
                                    // A ticked checkbox first records that the prompt should not
                                    // show again for this VIN. Climate starts either way.
                                    remoteWrapperVM.setCanShowEvreZa(vehicleVin, false)
                                }
                                remoteWrapperVM.startRemoteClimate()
                            },
                            preventClose = false
                        )
                    )
                }
            )
        )
    }

    /**
     * False when the activity, its intent or the extras are missing. initViews uses these two
     * checks to replay deep links that came through the activity intent rather than the arguments.
     */
    private fun hasSmsDkShareExtra(): Boolean =
        activity?.intent?.extras?.getBoolean(NativeConstants.DeepLinks.SMS_DK_SHARE.value, false) ?: false

    private fun hasSmsPinResetExtra(): Boolean =
        activity?.intent?.extras?.getBoolean(NativeConstants.DeepLinks.SMS_PIN_RESET.value, false) ?: false

    private fun showTallaTraCard(data: TallaTraDashboardModels.TallaTraDashboardData) {
        insuranceCard = TallaTraCardItem(data.isLoading, data.summary, data.daType)
        updateCards()
    }

    private fun launchDestinations(intent: Intent) {
        destinationsLauncher.launch(intent)
    }

    private fun showInsuranceCard(
        isLoading: Boolean,
        insuranceType: ContractType?,
        insuranceDetails: ContractDetails?,
        insuranceTrips: UbiTripsPagination?
    ) {
        // The card item carries loading state together with contract type, details and trips. Any
        // of these may be null, and the binder receives them as they are.
        insuranceData = InsuranceCardItem(isLoading, insuranceType, insuranceDetails, insuranceTrips)
        updateCards()
    }

    /**
     * Null locations become an empty Locations, so the card always has a value to bind.
     */
    private fun showAlbeLioCard(isLoading: Boolean = false, locations: Locations? = null) {
        albeLioData = AlbeLioCardItem(
            isLoading,
            locations ?: Locations()
        )
        updateCards()
    }

    /**
     * Navigates within the nav graph and then tells the host DashboardOldActivity to select the
     * profile tab so the bottom bar matches.
     */
    private fun navigateToProfile() {
        findNavController().navigate(R.id.profilePage)
        (activity as DashboardOldActivity).onTabSelected(BottomNavTab.ProfileTab)
    }

    private fun navigateToGuestSettings() {
        launchIntent(Intent(activity, GuestSettingsActivity::class.java))
    }

    /**
     * The screen is logged before the sheet appears. Any sheet already under the tag is dismissed
     * first so that one sheet stays shown. Completing the sheet logs the view-rewards click and
     * opens the profile.
     */
    private fun showRewardsBottomSheet() {
        logMyRewardsScreen()
        activity?.supportFragmentManager?.let { fragmentManager ->
            (fragmentManager.findFragmentByTag("REWARDS_BOTTOM_SHEET") as? DashboardRewardsBottomSheetFragment)?.dismiss()

            DashboardRewardsBottomSheetFragment
                .newInstance(object : DashboardRewardsBottomSheetFragment.Callback {
                    override fun onComplete() {
                        context?.let {
                            logViewMyRewardsEvent()
                            startActivity(navigator.showProfile(it))
                        }
                    }
                })
                .show(fragmentManager, "REWARDS_BOTTOM_SHEET")
        }
    }

    /**
     * The manage screen receives the card types currently in the adapter, in adapter order, plus
     * REMOTE_CONTROL when either remote container is visible. For example, adapter items for
     * insurance and ACN with the remote container visible store those two types followed by
     * REMOTE_CONTROL.
     */
    private fun openManageCards() {
        cardsVM.getAdapter()?.getCurrentItems()?.let { items ->
            cardsVM.storeCurrentCards(
                items.map { item -> item.getType() }
                    .toMutableList()
                    .apply {
                        if (remoteCardContainer.visibility == View.VISIBLE || dkNoRemoteCardContainer.visibility == View.VISIBLE) {
                            add(DashboardCard.REMOTE_CONTROL)
                        }
                    }
            )
        }
        // The main view model's card list is stored as the unavailable set before the screen
        // launches, so both lists are ready when it reads them.
        cardsVM.storeUnavailableCards(getViewModel().dashboardCards)
        context?.let { manageCardsLauncher.launch(navigator.showDaType(it, insuranceCard?.daType)) }
    }

    private fun openVehicleStatus() {
        context?.let {
            startActivity(navigator.showAccount(it))
        }
    }

    /**
     * Nothing opens without a selected vehicle. A null VIN is sent as an empty string.
     */
    private fun openSubscriptions() {
        getViewModel().selectedVehicle?.let {
            launchIntent(navigator.subscriptionServicesIntent(requireContext(), it.vin.orEmptyString()))
        }
    }

    private fun showWeHybridCard(isLoading: Boolean) {
        weHybridData = WeHybridCardItem(isLoading)
        updateCards()
    }

    /**
     * The optional extras, such as REDIRECT_TO_TAB, are copied onto the intent. The options bundle
     * carries the shared-element transition from the toolbar.
     */
    private fun navigateToMyGarageScreen(options: Bundle?, extras: Bundle? = null) {
        activity?.let {
            val intent = Intent(it, VehicleSwitcherActivity::class.java)
            extras?.let {
                intent.putExtras(extras)
            }
            // Request code 5 is handled in handleActivityResult
            ActivityCompat.startActivityForResult(it, intent, 5, options)
        }
    }

    /**
     * Wires every remote, DK, status, telemetry, CalmeLio and empty-state event stream to the
     * view, then adds the guest-invite observers at the end.
     */
    private fun observeRemoteEvents() {
        remoteWrapperVM.controlEvents.observe(viewLifecycleOwner) { controlEvent ->
            when (controlEvent) {
                is RemoteWrapperContract.Event.OpenEvreZaSetup -> {
                    context?.let {
                        startActivity(navigator.evreZaSetupIntent(it, null, EvreZaFlow.Owner))
                    }
                }
                is RemoteWrapperContract.Event.RemoteReady -> {
                    // Once the remote is ready, observation moves from the pending streams to the
                    // live remote and biometric streams.
                    remoteWrapperVM.pendingRemoteEvents.removeObservers(viewLifecycleOwner)
                    remoteWrapperVM.remoteEvents.observe(viewLifecycleOwner) { event -> onRemoteControlEvent(event) }
                    remoteWrapperVM.pendingBiometricEvents.removeObservers(viewLifecycleOwner)
                    remoteWrapperVM.biometricEvents.observe(viewLifecycleOwner) { event ->
                        when (event) {
                            BiometricUnlockDelegate.Event.RequestBiometrics -> {
                                if (biometricProvider.isSourceEnabled()) {
                                        biometricProvider.getProvider()
                                            .setTitle(DialogTextModel(R.string.biometric_authenticate_title))
                                            .setDescription(DialogTextModel(R.string.remotecontrol_unlock_biometrics_message))
                                            .setCancelButton(DialogTextModel(R.string.general_cancel))
                                            .setOnSuccess { remoteWrapperVM.onBiometricAuthenticated() }
                                            .build()
                                } else {
                                    showBiometricSetupDialog(onDismiss = null)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each remote check of the selected vehicle sets the card loading: its current view model loads the vehicle.
        remoteWrapperVM.getRemoteStatusEvents().observe(viewLifecycleOwner) { status ->
            if (status == RemoteErrorsContract.RemoteStatus.Loading) remoteWrapperVM.refresh()
        }
        // The same resume rule as in the guest-invite observer decides whether the error dialog
        // appears.
        remoteWrapperVM.defaultErrorEvent.observe(viewLifecycleOwner) { event ->
            if (event is BaseViewModel.ErrorEvent.CustomError) {
                if ((event.resumeStateRequired && isResumed) || !event.resumeStateRequired) {
                    showDefaultErrorDialog(
                        event.errorTitle,
                        event.errorMessage,
                        event.positiveLabel,
                        event.positiveButtonClickCallback,
                        event.negativeLabel,
                        event.negativeButtonClickCallback,
                        event.closeCallback,
                        event.isCancellable
                    )
                }
            }
        }
        remoteWrapperVM.logEventAction.observe(viewLifecycleOwner) { event ->
            logEvent(event)
        }
        // DK-only card events: short presses and errors become toasts, setup opens the owner flow,
        // and a closed screen needs no action.
        dkNoRemoteVM.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DkNoRemoteContract.Event.ShortPress -> showErrorToast(R.string.remotecontrol_message_short_press)
                is DkNoRemoteContract.Event.Error -> showErrorToast(R.string.error_error_occurred)
                is DkNoRemoteContract.Event.OpenEvreZaSetup -> {
                    context?.let {
                        startActivity(navigator.evreZaSetupIntent(it, null, EvreZaFlow.Owner))
                    }
                }
                DashboardRemoteEventListener.ScreenEvent.ScreenEventClosed -> Unit
            }
        }
        // Successful authentication is reported back to the DK view model. Without biometrics, the
        // setup dialog is offered.
        dkNoRemoteVM.biometricEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                BiometricUnlockDelegate.Event.RequestBiometrics -> {
                    if (biometricProvider.isSourceEnabled()) {
                            biometricProvider.getProvider()
                                .setTitle(DialogTextModel(R.string.biometric_authenticate_title))
                                .setDescription(DialogTextModel(R.string.remotecontrol_unlock_biometrics_message))
                                .setCancelButton(DialogTextModel(R.string.general_cancel))
                                .setOnSuccess { dkNoRemoteVM.onBiometricAuthenticated() }
                                .build()
                    } else {
                        showBiometricSetupDialog(onDismiss = null)
                    }
                }
            }
        }
        vehicleStatusVM.getEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is VehicleStatusContract.VehicleStatusEvent.OpenDetailsEvent -> openVehicleStatus()
            }
        }
        votVehicleVM.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is VOTVehicleContract.Event.ShowSuccess -> {
                    context?.let { AlertToasts.showSuccess(it, event.message) }
                }
                is VOTVehicleContract.Event.ShowError -> {
                    context?.let { AlertToasts.showError(it, event.message) }
                }
            }
        }
        // isPhev is nullable, and only an explicit true selects PHEV. Null or false opens the EV
        // variant.
        telemetryVM.batteryStatusEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DashboardTelemetryContract.ViewState.ShowBatteryStatus -> {
                    context?.let {
                        startActivity(
                            navigator.showBrileLix(
                                it,
                                if (event.isPhev == true) {
                                    BrileLixType.PHEV
                                } else {
                                    BrileLixType.EV
                                }
                            )
                        )
                    }
                }
            }
        }
        // NoneUiEvent and a successful invitation toast both reload the CalmeLio card through the
        // main view model.
        calmeLioVM.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CalmeLioViewContract.CalmeLioUiEvent.ShowErrorToast -> showErrorToast(event.errorMessage)
                is CalmeLioViewContract.CalmeLioUiEvent.NoneUiEvent -> getViewModel().updateCalmeLioCard()
                is CalmeLioViewContract.CalmeLioUiEvent.ShowInvitationsSheet -> {
                    // Each invitation is serialised with its runtime class and passed to a new
                    // sheet. Any sheet already under the tag is dismissed before the next one
                    // shows.
                    for (invitation in event.invitations) {
                        activity?.supportFragmentManager?.let { fragmentManager ->
                            (fragmentManager.findFragmentByTag("PRIVORIO_INVITATION_BOTTOMSHEET") as? PrivorioInvitationBottomSheet)?.dismiss()
                            val invitationJson = gsonDomain.gson.toJson(invitation, invitation.javaClass)
                            PrivorioInvitationBottomSheet.newInstance(invitationJson, dashboardCallbacks)
                                .show(fragmentManager, "PRIVORIO_INVITATION_BOTTOMSHEET")
                        }
                    }
                }
                is CalmeLioViewContract.CalmeLioUiEvent.ShowInvitationsToasts -> {
                    // At least one success toast triggers a card reload. Failures alone only show
                    // their toasts.
                    if (event.toasts.any { it.type == OAToast.Type.SUCCESS }) {
                        getViewModel().updateCalmeLioCard()
                    }
                    // Each toast shows the next one shortly after it is dismissed
                    val toasts = ArrayList<OAToast>()
                    // The list is filled completely before the first toast shows, so each dismiss
                    // callback can find its successor by index. With three toasts, dismissing
                    // index 0 shows index 1 after 200 ms, and dismissing index 2 stops the chain.
                    event.toasts.forEachIndexed { index, toast ->
                        toasts.add(
                            toast.copy(onDismiss = {
                                toasts.runAfter(200L) {
                                    if (index < toasts.size - 1) {
                                        toastManager?.setToast(toasts[index + 1])
                                    }
                                }
                            })
                        )
                    }
                    if (toasts.isNotEmpty()) {
                        toastManager?.setToast(toasts[0])
                    }
                }
            }
        }
        dashboardEmptyVM.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                IDashboardEmptyVM.NavigationEvent.AddCarNavigation -> {
                    addVehicleLauncher.launch(Intent(requireActivity(), AddVehicleActivity::class.java))
                }
                IDashboardEmptyVM.NavigationEvent.AddPrivorioNavigation -> {
                    context?.let { startActivity(navigator.showCharging(it)) }
                }
                IDashboardEmptyVM.NavigationEvent.DownloadAppInfoNavigation -> showLocationNotSupportedDialog()
                is IDashboardEmptyVM.NavigationEvent.MyGarageNavigation -> {
                    // The tab is sent by ordinal, so the garage screen reads REDIRECT_TO_TAB as an
                    // index into its tab enum.
                    navigateToMyGarageScreen(null, bundleOf("REDIRECT_TO_TAB" to event.initialTab.ordinal))
                }
            }
        }
        observeGuestInvitesEvents()
    }

    /**
     * Maps remote-control events to dialogs, toasts, status refreshes and screens. The
     * climate-settings screen is launched for a result so that its start or stop request comes
     * back to briroRoLauncher.
     */
    private fun onRemoteControlEvent(event: RemoteControlContract.Event) {
        when (event) {
            is RemoteControlContract.Event.ClimateWarning -> {
                showClimateWarningDialog(event.regionCode, event.vehicleVin, event.showInfoVersion, event.checkboxValue)
            }
            is RemoteControlContract.Event.ShortPress -> showErrorToast(R.string.remotecontrol_message_short_press)
            is RemoteControlContract.Event.ClimateTimeRunningOut -> {
                showErrorToast(R.string.remoteclimate_climate_time_running_out_error_description)
            }
            is RemoteControlContract.Event.Timeout -> showErrorToast(R.string.remotecontrol_error_remote_timeout)
            is RemoteControlContract.Event.Error -> showErrorToast(R.string.error_error_occurred)
            is RemoteControlContract.Event.RefreshVehicleStatus -> vehicleStatusVM.fetchVehicleStatus()
            is RemoteControlContract.Event.OpenBriroRo -> {
                context?.let {
                    briroRoLauncher.launch(navigator.openClimateSettings(it, event.vin, event.settings))
                }
            }
            is RemoteControlContract.Event.OpenClimateSchedule -> {
                context?.let {
                    startActivity(navigator.showClimateSettings(it, event.climateType))
                }
            }
            is RemoteControlContract.Event.OpenRemoteFeature -> {
                context?.let {
                    startActivity(navigator.createRemoteFeatureIntent(it, event.feature))
                }
            }
            RemoteControlContract.Event.ShowAppRating -> showAppRating(appRatingHandler)
        }
    }

    /**
     * The click is logged before launch. The scanner result is handled by qrScanLauncher.
     */
    private fun openQrScanner() {
        getViewModel().logUnlockClick()
        qrScanLauncher.launch(context?.let { navigator.showConfig(it, "qr.scanner.unlock.config") })
    }

    /**
     * evseId is null for manual entry. UnlockFrom.DASHBOARD tells the unlock screen its origin,
     * and its result returns to unlockLauncher.
     */
    private fun navigateToUnlockStation(evseId: String? = null, unlockMethod: String, dataAreFromQr: Boolean = false) {
        unlockLauncher.launch(
            context?.let {
                navigator.showUnlockChargingStationIntent(it, evseId, UnlockFrom.DASHBOARD.value, unlockMethod, dataAreFromQr)
            }
        )
    }

    /**
     * The checks run in a fixed order and the first match wins: subscription route, SMS PIN reset,
     * SMS DK share, then routed deep links. Each match marks the view model as deep-linking before
     * it acts.
     */
    private fun handleDeepLink(arguments: Bundle?) {
        val route = arguments?.getString("dashboard_route")

        // Comparison ignores case. A blank route never matches.
        if (route != null && route.isNotBlank() && getString(R.string.deep_link_subscription).isEqualTo(route)) {
            getViewModel().setDeepLinking(true)
            openSubscriptions()
            return
        }

        // Unlike the DK share extra below, the PIN-reset extra stays on the activity intent.
        if (arguments != null && arguments.getBoolean(NativeConstants.DeepLinks.SMS_PIN_RESET.value)) {
            getViewModel().setDeepLinking(true)
            context?.let {
                startActivity(navigator.showFlow(it, "reset_pin"))
            }
            return
        }

        if (arguments != null) {
            val smsDkShare = NativeConstants.DeepLinks.SMS_DK_SHARE
            if (arguments.getBoolean(smsDkShare.value)) {
                getViewModel().setDeepLinking(true)
                // Removing the extra from the activity intent keeps hasSmsDkShareExtra false on
                // later initViews calls, so the share is handled once. The invite flow starts only
                // when the received-share dialog is not already showing.
                activity?.intent?.removeExtra(smsDkShare.value)
                if (childFragmentManager.findFragmentByTag("EvreZaReceivedShareDialogFragment") == null) {
                    evreZaGuestInvitesVM.onOpenedFromDeepLink()
                }
                return
            }
        }

        if (arguments != null && arguments.getBoolean("is_deep_link_routing", false)) {
            val vehicleInfo = getViewModel().selectedVehicle
            // A selected vehicle with no generation cannot follow routed links, so a not-supported
            // alert ends the handling. A null selection passes through.
            if (vehicleInfo != null && vehicleInfo.generation.isNullOrEmpty()) {
                DialogHelper.showAlertDialog(
                    requireActivity(),
                    null,
                    DialogTextModel(R.string.DeepLink_Not_Supported_Message),
                    DialogTextModel(R.string.general_ok)
                )
                return
            }

            // The escaped dollar sign keeps the literal key name. Invalid JSON is logged and
            // yields null, and a null path matches no branch below.
            val deepLinkPath = arguments.getString("branch_referring_param")?.let { referringParam ->
                try {
                    JSONObject(referringParam).optString("\$deeplink_path")
                } catch (e: Exception) {
                    logError(javaClass, "Json Parsing error: ${e.localizedMessage}")
                    null
                }
            }

            // schedule_service is accepted but does nothing, not even setting the deep-linking
            // flag. Unknown paths are ignored too.
            when (deepLinkPath) {
                "sms_pinreset" -> getViewModel().setDeepLinking(true)
                "guest_driver" -> {
                    val guestVehicleInfo = getViewModel().selectedVehicle
                    // Guest settings open only when remoteDisplay equals 7 and the vehicle lacks
                    // EV remote capability.
                    if (guestVehicleInfo != null && guestVehicleInfo.remoteDisplay == 7) {
                        val vehicle = getViewModel().selectedVehicle
                        if (vehicle != null && !vehicle.hasEvRemoteCapability()) {
                            navigateToGuestSettings()
                        }
                    }
                }
                "manage_profile" -> {
                    getViewModel().setDeepLinking(true)
                    navigateToProfile()
                }
                "schedule_service" -> Unit
                "sms_subscription" -> {
                    getViewModel().setDeepLinking(true)
                    openSubscriptions()
                }
                "remote", "existing_account" -> {
                    getViewModel().setDeepLinking(true)
                    // A remote link for a vehicle whose remote services await authorisation opens their activation.
                    if (deepLinkPath == "remote" &&
                        getViewModel().selectedVehicle?.remoteDisplay == VehicleGeneral.RemoteDisplayStatus.AUTH_REQUIRED.backendValue
                    ) {
                        remoteActivateLauncher.launch(Intent(activity, RemoteActivateActivity::class.java))
                    }
                }
                "manage_garage" -> {
                    getViewModel().setDeepLinking(true)
                    navigateToMyGarageScreen(null)
                }
            }
        }
    }

    /**
     * Only the SUBSCRIPTIONS category is routed, matched case-insensitively. Expiration opens
     * subscriptions, and either payment subcategory opens payment methods.
     */
    private fun handleNotificationRoute(arguments: Bundle?) {
        val category = arguments?.getString("category")
        val subcategory = arguments?.getString("subcategory")
        if ("SUBSCRIPTIONS".isEqualTo(category)) {
            if ("SUBSCRIPTION_EXPIRATION".isEqualTo(subcategory)) {
                openSubscriptions()
            } else if ("PAYMENT_METHOD_FAILED".isEqualTo(subcategory) || "PAYMENT_EXPIRATION".isEqualTo(subcategory)) {
                startActivity(Intent(activity, PaymentMethodsActivity::class.java))
            }
        }
    }

    /**
     * changedVehicle comes from onPageSelected's VIN comparison.
     */
    private fun updateRemoteVehicle(vehicleChanged: Boolean) {
        remoteWrapperVM.onVehicleChanged(vehicleChanged)
    }

    private fun hideAcnCard() {
        acnData = null
        updateCards()
    }

    private fun logViewMyRewardsEvent() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.MyRewardsScreen(MyRewardsFlow.MyRewardsRoute.WelcomeRoute),
                assetType = MyRewardsFlow.AssetType.MyRewardsWelcome.type,
                actionType = ActionType.ViewMyRewards.id
            )
        )
    }

    private fun hideTallaTraCard() {
        insuranceCard = null
        updateCards()
    }

    private fun logMyRewardsScreen() {
        logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.MyRewardsScreen(MyRewardsFlow.MyRewardsRoute.WelcomeRoute)
            )
        )
    }

    private fun hideCalmeLioCard() {
        osbData = null
        updateCards()
    }

    /**
     * Push notifications are initialised only when the permission is granted. A denial does
     * nothing here.
     */
    private fun requestDashboardPermissions() {
        permissionsWizard.requestAppPermission(BasePermissionRequirement.NotificationPermission)
            .onGranted { getViewModel().initSFPushNotifications() }
            .launch()
    }

    private fun hideInsuranceCard() {
        insuranceData = null
        updateCards()
    }

    private fun hideAlbeLioCard() {
        albeLioData = null
        updateCards()
    }

    /**
     * Nothing happens without a context. Otherwise the account is marked for refresh, the splash
     * screen opens, and this activity finishes.
     */
    private fun restartApp() {
        context?.let {
            accountManager.setRefreshRequired(true)
            startActivity(navigator.createSplashIntent(it))
            activity?.finish()
        }
    }

    private fun hideUnlockStationCard() {
        unlockStationData = null
        updateCards()
    }

    /**
     * Cards go into the list in this fixed order, whatever order the data arrived in. For example,
     * with only albeLioData and acnData set, the list is [AlbeLio, ACN].
     */
    private fun updateCards() {
        val items = mutableListOf<DashboardItem>()
        insuranceCard?.let { items.add(it) }
        insuranceData?.let { items.add(it) }
        albeLioData?.let { items.add(it) }
        garageState?.let { items.add(it) }
        evreZaCardData?.let { items.add(it) }
        dashboardState?.let { items.add(it) }
        osbData?.let { items.add(it) }
        unlockStationData?.let { items.add(it) }
        weHybridData?.let { items.add(it) }
        acnData?.let { items.add(it) }

        // The manage button stays visible when the list is empty but a remote container is
        // visible.
        manageButton?.setVisibleOrGone(
            items.isNotEmpty() || remoteCardContainer.visibility == View.VISIBLE || dkNoRemoteCardContainer.visibility == View.VISIBLE
        )

        cardsVM.setAdapterData(items.filterNotNull())
    }

    private fun hideWeHybridCard() {
        weHybridData = null
        updateCards()
    }

    /**
     * This does not redraw by itself; callers follow it with updateCards. It also resets the
     * telemetry and status view models so their cards do not carry the previous vehicle.
     */
    private fun clearCards() {
        dashboardState = null
        garageState = null
        insuranceCard = null
        albeLioData = null
        insuranceData = null
        osbData = null
        unlockStationData = null
        weHybridData = null
        acnData = null
        telemetryVM.reset()
        vehicleStatusVM.reset()
    }

    /**
     * The provider's enrol dialog (settings or cancel); onDismiss runs on cancel.
     */
    private fun showBiometricSetupDialog(onDismiss: (() -> Unit)?) {
        biometricProvider.getRequest()
            .onCancel { onDismiss?.invoke() }
            .dispatch()
    }

    private fun showLocationNotSupportedDialog() {
        getDialogManager(fragmentId)?.handle(
            DefaultDialogConfig(
                dialogId = fragmentId,
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = R.string.enterVIN_downloadApp_title,
                    title = null,
                    messageResId = null,
                    message = stringProvider.getString(R.string.add_vehicle_location_not_supported),
                    cancelable = true,
                    messageWithHtml = true
                ),
                buttons = mutableListOf(
                    DefaultDialogConfig.ButtonInformation(
                        DefaultDialogConfig.ButtonType.START,
                        OAButtonContainer.ButtonType.PRIMARY,
                        R.string.enterVIN_downloadApp_button,
                        null,
                        { _, _ -> getViewModel().navigateToDownloadMyt() },
                        false
                    )
                )
            )
        )
    }

    /**
     * For example, invites finishing (false) while screenLoading is true keeps the progress
     * indicator shown.
     */
    private fun updateGuestInvitesLoading(value: Boolean) {
        guestInvitesLoading = value
        if (value || screenLoading) showProgress() else hideProgress()
    }

    /**
     * Called at the end of setupRecyclerView, after the adapter exists. These three binders take
     * formatters and call back into this fragment.
     */
    private fun registerInsuranceBinders() {
        dashboardAdapter.register(
            InsuranceCardItem::class.java,
            InsuranceViewBinder(dateFormatter, unitValueFormatter, stringProvider).apply {
                setClickListener(this@BaseDashboardOldFragment)
            }
        )
        dashboardAdapter.register(
            AlbeLioCardItem::class.java,
            AlbeLioViewBinder().apply {
                setCallback(this@BaseDashboardOldFragment)
            }
        )
        dashboardAdapter.register(
            TallaTraCardItem::class.java,
            TallaTraViewBinder(unitValueFormatter, dateFormatter, stringProvider).apply {
                setCallback(this@BaseDashboardOldFragment)
            }
        )
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout?.let { layout ->
            layout.setColorSchemeColors(ContextCompat.getColor(layout.context, R.color.colorAccent))
            layout.setProgressViewOffset(
                true,
                layout.resources.getDimensionPixelSize(R.dimen.margin_60_dp),
                layout.resources.getDimensionPixelSize(R.dimen.margin_100_dp)
            )
            // The pager has a scale other than 1 while the app bar is partly collapsed. Reporting
            // that the child can scroll up then blocks the refresh gesture until the bar is fully
            // expanded.
            layout.setOnChildScrollUpCallback { _, _ -> mPager.scaleY != 1f }
            layout.setOnRefreshListener {
                // The spinner is forced off after 2000 ms, however long the reload takes.
                layout.runAfter(2000L) {
                    swipeRefreshLayout?.isRefreshing = false
                }
                (activity as? DashboardOldActivity)?.refreshVehicleList()
                getViewModel().resetDashboard()
            }
        }
    }

    /**
     * Subclasses may override this.
     */
    protected open fun setupToolbar() {
        myGarageButton?.setOnClickListener {
            activity?.let { activity ->
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    requireView(),
                    "Garage"
                )
                navigateToMyGarageScreen(options.toBundle())
            }
        }

        // Keeps content clear of the navigation bar and pushes the app bar below the status bar.
        scrollView?.setMargins(0, 0, 0, NotchHelper.getNavigationBarHeight(context))
        appBarLayout?.setPaddingRelative(0, NotchHelper.getStatusBarHeight(context), 0, 0)

        appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                // Fade the app bar and shrink the vehicle pager while collapsing
                val scrollRatio = (offset.absoluteValue.toFloat() / appBarLayout.totalScrollRange).coerceAtMost(1f)
                // With totalScrollRange 200 and offset -100, the ratio is 0.5, so alpha and scale
                // are both 0.5. At offset -150, the opacity is 0.25 but the scale stays at the 0.5
                // floor.
                val calculatedOpacity = 1 - scrollRatio
                appBarLayout.alpha = calculatedOpacity
                mPager.scaleX = calculatedOpacity.coerceAtLeast(0.5f)
                mPager.scaleY = calculatedOpacity.coerceAtLeast(0.5f)
                // The title line stays hidden only while the bar is fully expanded, and fades in
                // as it collapses.
                titleLine?.visibility = if (scrollRatio == 0f) View.GONE else View.VISIBLE
                titleLine?.alpha = scrollRatio
            }
        )
    }

    override fun onUnlockStationClick() {
        openQrScanner()
    }

    /**
     * The adapter is assigned only when a context exists.
     */
    protected fun setupVehiclePager() {
        context?.let { dashboardVehicleAdapter = DashboardVehicleAdapter(it, preferenceHolder) }

        mPager.apply {
            setSwipeable(false)
            adapter = dashboardVehicleAdapter
            clipChildren = false
            // Two pages kept on each side, with unclipped children, let neighbouring vehicle cards
            // draw beside the current one under the scale transformer.
            offscreenPageLimit = 2
            setPageTransformer(true, ScalePageTransformer())
        }
        dashboardVehicleAdapter.notifyDataSetChanged()
        // Selections now reach onPageSelected through this fragment.
        mPager.addOnPageChangeListener(this)
    }

    /**
     * Applies one of three garage states. Empty clears everything and shows a placeholder page. A
     * list picks and selects a page. A single vehicle clears cards and passes the vehicle to
     * votVehicleVM.
     */
    fun onVehicleDataChanged(vehicleData: GarageState) {
        view?.findViewById<View>(R.id.dashboard_base)?.visibility =
            if (vehicleData !is GarageState.Empty) View.VISIBLE else View.GONE

        when (vehicleData) {
            is GarageState.Empty -> {
                dashboardEmptyVM.setEmptyState(true, vehicleData.isError)

                votVehicleVM.selectVehicle(null)
                getViewModel().selectVehicle(null)
                vehicleStatusVM.updateVehicle(null)
                telemetryVM.updateVehicle(null)

                preferenceHolder.getAppData2().setPreselectedVehicle(null)
                clearCards()

                // A blank VehicleInfo keeps one page in the pager even with no vehicles.
                dashboardVehicleAdapter.setVehicles(arrayListOf(VehicleInfo()))

                myGarageButton?.visibility = View.GONE

                // The add button is offered only for a genuinely empty garage, not for a load
                // error.
                if (vehicleData.isError) {
                    addVehicleButton?.visibility = View.GONE
                } else {
                    addVehicleButton?.visibility = View.VISIBLE
                }

                remoteCardContainer.visibility = View.GONE
                dkNoRemoteCardContainer.visibility = View.GONE
                updateCards()
            }
            is GarageState.VehicleListState -> {
                // votVehicleVM is cleared, since it takes part only in the single-vehicle state.
                dashboardEmptyVM.setEmptyState(false, false)

                votVehicleVM.selectVehicle(null)
                dashboardVehicleAdapter.setVehicles(vehicleData.data)
                myGarageButton?.visibility = View.VISIBLE

                addVehicleButton?.visibility = View.GONE

                // A ubi notification jumps to the vehicle named by the vin argument, or to page 0
                // if that vehicle is not in the list.
                if (arguments?.getString("category") != null && arguments?.getString("category").isEqualTo("ubi")) {
                    val vehicleClicked = dashboardVehicleAdapter.findVehicleByVin(arguments?.getString("vin"))
                    mPager.currentItem = if (vehicleClicked != null) dashboardVehicleAdapter.indexOfVehicle(vehicleClicked) else 0
                } else {
                    // Otherwise the preselected vehicle's index is used, falling back to 0 when
                    // there is none.
                    mPager.currentItem =
                        preferenceHolder.getAppData2().getPreselectedVehicle()?.let { dashboardVehicleAdapter.indexOfVehicle(it) } ?: 0
                }

                // The preselection is cleared so that it applies to one list load only.
                preferenceHolder.getAppData2().setPreselectedVehicle(null)
                // Called explicitly because ViewPager does not report selection when the current
                // item is unchanged; the cards of an unchanged page would otherwise not reload.
                onPageSelected(mPager.currentItem)
            }
            is GarageState.SingleVehicleState -> {
                dashboardEmptyVM.setEmptyState(false, false)

                vehicleStatusVM.updateVehicle(null)
                telemetryVM.updateVehicle(null)
                getViewModel().selectVehicle(null)

                clearCards()

                dashboardVehicleAdapter.setOrderVehicle(vehicleData.data)
                myGarageButton?.visibility = View.VISIBLE
                addVehicleButton?.visibility = View.GONE
                remoteCardContainer.visibility = View.GONE
                dkNoRemoteCardContainer.visibility = View.GONE
                updateCards()

                // Runs last, after the cards are cleared and the containers hidden.
                votVehicleVM.selectVehicle(vehicleData.data)
            }
        }
    }

    /**
     * Builds the list, pager, refresh and toolbar, selects the stored vehicle, and then replays
     * pending arguments, deep links and notification routes. Subclasses may override it;
     * onViewCreated calls it after the lateinit views are assigned.
     */
    open fun initViews() {
        setupRecyclerView()
        enableVehicleStatusTransitions()
        setupVehiclePager()
        setupSwipeRefresh()
        setupToolbar()

        dashboardEmptyVM.initFromFragment()

        // With no stored vehicle, page 0 is used; otherwise the stored vehicle's index.
        mPager.currentItem = if (preferenceHolder.getVehicleInfo() == null) {
            0
        } else {
            dashboardVehicleAdapter.indexOfVehicle(preferenceHolder.getVehicleInfo())
        }

        // The first view creation runs full page selection. Later recreations keep the selection
        // and only refresh cards, features, telemetry and status.
        if (firstPageSelection) {
            onPageSelected(mPager.currentItem)
            firstPageSelection = false
        } else {
            getViewModel().refreshSelectedVehicleCards()
            getViewModel().getAppFeatures()

            telemetryVM.fetchTelemetry()
            vehicleStatusVM.fetchVehicleStatus()

            updateCards()
        }
        // Runs on every view creation, independent of the branch above.
        getViewModel().checkCalmeLioAvailability()

        val pendingArguments = savedArguments
        if (pendingArguments != null) {
            // The launch's own refresh request (DashboardRefresh: after sign-in, re-accepted terms), which
            // processIntent reads only from a later intent.
            if (pendingArguments.getBoolean("DashboardRefresh")) getViewModel().refreshVehicles()
            handleDeepLink(pendingArguments)
            savedArguments = null
        } else if (hasSmsDkShareExtra() || hasSmsPinResetExtra()) {
            handleDeepLink(activity?.intent?.extras)
        }
        // Uses the live fragment arguments, so the notification route is evaluated on every view
        // creation.
        handleNotificationRoute(arguments)

        manageButton?.setOnClickListener {
            openManageCards()
        }

        notificationBanner?.setOnClickListener {
            notificationBannerVM.onBannerClicked()
        }

        notificationBanner?.setOnActionListener {
            notificationBannerVM.onActionClick()
        }
    }

    fun onAcnCardDismiss() {
    }

    /**
     * The click is tracked before the screen opens.
     */
    override fun onWeHybridClick() {
        getViewModel().trackWeHybridClick()
        context?.let {
            startActivity(navigator.showVehicleDashboard(it))
        }
    }

    override fun onAcnClicked() {
        context?.let {
            startActivity(navigator.showSettingsMenu(it))
        }
    }

    fun onAcnLearnMoreClick() {
        context?.let {
            startActivity(navigator.showCharging(it))
        }
    }

    protected fun resetVehiclePager() {
        // The new adapter starts from the activity, not from the old adapter's contents.
        dashboardVehicleAdapter = DashboardVehicleAdapter(activity, preferenceHolder)

        mPager.adapter = dashboardVehicleAdapter
        mPager.currentItem = dashboardVehicleAdapter.indexOfVehicle(preferenceHolder.getVehicleInfo())
        // Selection is run explicitly so the cards follow the stored vehicle even when its index
        // equals the old page.
        onPageSelected(mPager.currentItem)
    }

    /**
     * The address comes from the current card's home or work location, depending on the
     * destination. Nothing happens when the card is absent.
     */
    override fun editDestination(destination: AlbeLioType) {
        albeLioData?.let {
            val address = if (destination == AlbeLioType.HOME) {
                it.locations?.home
            } else {
                it.locations?.work
            }
            getViewModel().logAlbeLioClick(destination)
            context?.let { context ->
                launchDestinations(navigator.showDestinationDetails(context, address, destination))
            }
        }
    }

    /**
     * Each observer either writes a card field and redraws, or toggles a card through its show or
     * hide helper.
     */
    override fun bindViewModel(model: DashboardOldViewModel) {
        super.bindViewModel(model)

        model.vehicleListState.observe(this) { vehicleData ->
            onVehicleDataChanged(vehicleData)
        }
        // Remote visible hides the DK card. Remote hidden shows the DK card only when EvreZa is
        // visible.
        model.remoteEnabled.observe(this) { isVisible ->
            remoteCardContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                dkNoRemoteCardContainer.visibility = View.GONE
                dkNoRemoteVM.setActive(false)
            } else {
                dkNoRemoteCardContainer.visibility =
                    if (model.evreZaVisible.value.orFalse()) View.VISIBLE else View.GONE
                dkNoRemoteVM.setActive(!model.evreZaVisible.value.orFalse())
            }
            updateCards()
        }
        // Mirrors the rule above from the other side: the DK card shows only while EvreZa is
        // visible and remote is disabled.
        model.evreZaVisible.observe(this) { isVisible ->
            if (isVisible) {
                dkNoRemoteCardContainer.visibility =
                    if (!model.remoteEnabled.value.orFalse()) View.VISIBLE else View.GONE
                dkNoRemoteVM.setActive(model.remoteEnabled.value.orFalse())
            } else {
                dkNoRemoteCardContainer.visibility = View.GONE
                dkNoRemoteVM.setActive(false)
            }
            updateCards()
        }
        // Every card emission, null included, replaces the stored field before redrawing.
        model.draveRiaCard.observe(this) { state ->
            dashboardState = state
            updateCards()
        }
        model.osbCard.observe(this) { state ->
            garageState = state
            updateCards()
        }
        model.evreZaCard.observe(this) {
            evreZaCardData = it
            updateCards()
        }
        model.calmeLioCard.observe(this) { card ->
            osbData = card
            // CalmeLio data is forwarded only when the VIN, wallboxes, charging status and pending
            // commands are all non-null. The card itself is stored regardless.
            safeLet(card?.vin, card?.wallboxes, card?.chargingStatus, card?.pendingCommands) { vin, wallboxes, chargingStatus, pendingCommands ->
                calmeLioVM.onPrivorioDataChanged(vin, wallboxes, chargingStatus, pendingCommands)
            }
            updateCards()
        }
        model.unlockStationCard.observe(this) {
            unlockStationData = it
            updateCards()
        }
        // The callback runs with true once location is granted. A rationale shows the explanation
        // dialog, and outright denial does nothing.
        model.actionEvent.observe(this) { callback ->
            permissionsWizard.requestPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .onGranted { callback(true) }
                .onRationale { showLocationPermissionDialog() }
                .launch()
        }
        // Resolution starts on the host activity with request code 777, so its result goes to the
        // activity rather than to handleActivityResult.
        model.resolvableError.observe(this) { exception ->
            exception.startResolutionForResult(requireActivity(), 777)
        }
        // Only an explicit true refetches the notification history.
        model.notificationsChanged.observe(this) {
            if (it == true) notificationHistoryVM.fetchData()
        }
        model.evreZaRefresh.observe(this) {
            if (it) evreZaVM.refresh()
        }
        // The banner view model receives the product codes of the selected vehicle's
        // subscriptions, skipping null codes, together with its asiCode or an empty string.
        model.subscriptionsChanged.observe(this) {
            if (it) {
                model.selectedVehicle?.let { vehicleInfo ->
                    val subscriptionTypes = ArrayList<String>()
                    for (subscription in vehicleInfo.subscriptions) {
                        subscription.productCode?.let { productCode -> subscriptionTypes.add(productCode) }
                    }
                    notificationBannerVM.initFromFragment(subscriptionTypes, vehicleInfo.asiCode.orEmptyString())
                }
            }
        }
        // A new non-null vehicle detail re-applies the current garage state, which reselects the
        // page and reloads its cards.
        model.vehicleDetail.observe(this) {
            if (it != null) {
                model.vehicleListState.value?.let { vehicleData -> onVehicleDataChanged(vehicleData) }
            }
        }
        // Enabling only starts the load; the card appears when tallaTraVM's UI state emits.
        model.tallaTraEnabled.observe(this) { enabled ->
            if (enabled) tallaTraVM.loadLatestTripAndSummary() else hideTallaTraCard()
        }
        // Enabling shows nothing here; the card appears through insuranceContract.
        model.insuranceEnabled.observe(this) { enabled ->
            if (!enabled) hideInsuranceCard()
        }
        model.insuranceContract.observe(this) {
            showInsuranceCard(it.isLoading, it.contractType, it.contract, it.coverage)
        }
        // Enabling shows a loading placeholder until albeLioCard emits data.
        model.albeLioEnabled.observe(this) { enabled ->
            if (enabled) showAlbeLioCard(isLoading = true) else hideAlbeLioCard()
        }
        model.albeLioData.observe(this) {
            showAlbeLioCard(it.isLoading, it.address)
        }
        model.calmeLioEnabled.observe(this) { enabled ->
            if (!enabled) hideCalmeLioCard()
        }
        model.remoteActive.observe(this) { enabled ->
            if (!enabled) hideUnlockStationCard()
        }
        // Enabled shows the card without a loading state.
        model.weHybridEnabled.observe(this) { enabled ->
            if (!enabled) hideWeHybridCard() else showWeHybridCard(false)
        }
        // Accident assist is shown or hidden purely from the flag.
        model.accidentAssistEnabled.observe(this) { enabled ->
            if (enabled) showAcnCard() else hideAcnCard()
        }
        tallaTraVM.getUiStateLiveData().observe(this) { analytics ->
            if (analytics != null) showTallaTraCard(analytics) else hideTallaTraCard()
        }
        // Invitations are fetched each time availability becomes true, and their results arrive as
        // CalmeLio UI events.
        model.calmeLioAvailable.observe(this) { enabled ->
            if (enabled) calmeLioVM.retrievePrivorioInvitations()
        }
        rewardsVM.uiEvents.observe(this) {
            when (it) {
                RewardsContract.ViewEvent.ShowRewardsDialog -> showRewardsBottomSheet()
            }
        }
    }

    /**
     * FHI opens details with the current contract cast to FhiDetails, or null when the contract is
     * of another kind. UBI opens the main screen.
     */
    override fun onContractSelected(type: ContractType) {
        getViewModel().logInsuranceViewMoreClick()
        when (type) {
            ContractType.FHI -> {
                context?.let {
                    startActivity(
                        navigator.showInsuranceDetails(
                            it,
                            getViewModel().insuranceContract.value?.contract as? ContractDetails.FhiDetails
                        )
                    )
                }
            }
            ContractType.UBI -> {
                context?.let {
                    startActivity(navigator.showMain(it))
                }
            }
        }
    }

    /**
     * Both branches launch through destinationsLauncher, so the returned locations redraw the
     * AlbeLio card.
     */
    override fun selectDestination(type: AlbeLioType) {
        getViewModel().logAlbeLioClick(type)
        context?.let {
            val intent = when (type) {
                AlbeLioType.FAVORITE -> navigator.showTutorial(it)
                else -> navigator.showDestinations(it, type, DestinationsEntryPoint.DASHBOARD)
            }
            launchDestinations(intent)
        }
    }

    /**
     * Opens My Garage on the wallboxes tab, passed by ordinal.
     */
    override fun onTertiaryAction() {
        navigateToMyGarageScreen(
            null,
            bundleOf("REDIRECT_TO_TAB" to MyGarageTabType.WALLBOXES.ordinal)
        )
    }

    override fun onPrimaryAction() {
        context?.let {
            startActivity(navigator.showSupport(it))
        }
    }

    /**
     * Add wallbox: wallboxes are added from the wallbox tab of My Garage, the same screen as
     * manage.
     */
    override fun onSecondaryAction() {
        onTertiaryAction()
    }

    /**
     * The card title opens the same support screen as the find-out-more button.
     */
    override fun onQuaternaryAction() {
        onPrimaryAction()
    }

    protected fun observeEvents() {
        // Server errors show a dialog whose action restarts the app through the splash screen.
        getViewModel().dashboardEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DashboardOldViewModel.DashboardEvent.SwapClimateType -> remoteWrapperVM.setClimateType(event.target)
                is DashboardOldViewModel.DashboardEvent.ShowVehicleServerError -> showVehicleErrorDialog(event.code) { restartApp() }
                is DashboardOldViewModel.DashboardEvent.NavigateToDownloadMyt -> context?.let { IntentLauncher.openUri(it, event.url) }
                DashboardOldViewModel.DashboardEvent.StartAppRating -> showAppRating(appRatingHandler)
            }
        }
        // Observers are registered on viewLifecycleOwner, so observeEvents must run after the view
        // exists; onViewCreated calls it after initViews.
        observeRemoteEvents()
    }

    /**
     * Analytics go straight to the injected logger; the view models also call these through their
     * event streams.
     */
    fun logEvent(event: AnalyticsEventData) {
        analyticsTracker.logEvent(event)
    }

    fun logScreen(screen: AnalyticsScreenData) {
        analyticsTracker.logScreen(screen)
    }

    override fun onDetailsClicked(daType: DAType) {
        context?.let {
            getViewModel().logOverviewClick(daType)
            startActivity(navigator.showInsuranceTab(it, CommonInsuranceDaTabType.OVERVIEW))
        }
    }

    /**
     * Runs once per fragment instance, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are kept for initViews, which replays them once.
        savedArguments = arguments
        remoteWrapperVM.setAdapters(advancedControlsA, advancedControlsB, advancedControlsC)
        dkNoRemoteVM.initFromFragment()
        rewardsVM.initFromFragment()
    }

    /**
     * The remote view model is released before the base class tears down.
     */
    override fun onDestroy() {
        remoteWrapperVM.release()
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Clearing and redrawing first removes the previous vehicle's cards at once. The view models
     * then refill them for the new vehicle.
     */
    override fun onPageSelected(position: Int) {
        clearCards()
        updateCards()

        val vehicleInfo = dashboardVehicleAdapter.getVehicle(position)
        val selectedVin = vehicleInfo?.vin
        // VINs are compared ignoring case. For example, going from VIN1 to VIN2 gives
        // changedVehicle true and firstVehicle false.
        val changedVehicle = !dkSelectedVin.isEqualTo(selectedVin)
        val firstVehicle = dkSelectedVin == null

        // Stored even when the page has no vehicle, so the next selection treats it as the first
        // vehicle.
        dkSelectedVin = selectedVin

        vehicleInfo?.let {
            // Without a vehicle on the page, none of the view models are updated.
            preferenceHolder.getAppData2().setGenerationCode(it.generation)
            getViewModel().selectVehicle(it)
            vehicleStatusVM.updateVehicle(it)
            telemetryVM.updateVehicle(it)

            // Banners load on the first selection, or when the previous selection had no VIN (for
            // example, when vehicles arrived after the first selection).
            if (firstPageSelection || firstVehicle) {
                val subscriptionTypes = ArrayList<String>()
                for (subscription in it.subscriptions) {
                    subscription.productCode?.let { productCode -> subscriptionTypes.add(productCode) }
                }
                notificationBannerVM.initFromFragment(subscriptionTypes, it.asiCode.orEmptyString())
            }
            updateRemoteVehicle(changedVehicle)

            // Runs after the remote update, so a vehicle without a generation ends with both
            // remote containers hidden.
            if (it.generation == null) {
                remoteCardContainer.visibility = View.GONE
                dkNoRemoteCardContainer.visibility = View.GONE
            }
        }
    }

    /**
     * On each resume: refresh the empty state, record the launch action, apply a consent-decline
     * reset, check pending actions once, and refresh invites.
     */
    override fun onResume() {
        super.onResume()

        dashboardEmptyVM.initFromFragment()
        // An empty action or the launcher's MAIN action is not recorded.
        if (activity?.intent?.action != null) {
            val action = activity?.intent?.action ?: ""
            if (action.length != 0 && action != "android.intent.action.MAIN") {
                preferenceHolder.getAppData2().setLaunchAction(action)
            }
        }
        handleConsentDeclineRefresh()

        if (optionalFlag) {
            getViewModel().checkPendingActions()
            optionalFlag = false
        }

        // The invite refresh is skipped while the received-share dialog is open.
        if (childFragmentManager.findFragmentByTag("EvreZaReceivedShareDialogFragment") == null) {
            evreZaGuestInvitesVM.refreshInviteState()
        }
    }

    /**
     * EvreZa data is refreshed on every start, including returns from other screens.
     */
    override fun onStart() {
        super.onStart()
        evreZaVM.refresh()
    }

    /**
     * The order matters: styling and bars, then the lateinit views, then initViews, observers and
     * permissions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowStyling.applyStyle(activity?.window)
        NotchHelper.setStatusBarLightMode(activity, true)

        // These must be assigned before initViews, because page selection and updateCards read
        // them.
        remoteCardContainer = view.findViewById(R.id.OA_RemoteServices_Card_Container)
        dkNoRemoteCardContainer = view.findViewById(R.id.OA_DKNoRemoteServices_Card_Container)
        mPager = view.findViewById(R.id.viewpager)

        initViews()
        observeEvents()
        requestDashboardPermissions()
    }

    /**
     * Same guard as onDetailsClicked: the trips click is logged only when there is a context.
     */
    override fun onShareClicked(daType: DAType) {
        context?.let {
            getViewModel().logTripsClick(daType)
            startActivity(navigator.showInsuranceTab(it, CommonInsuranceDaTabType.ALL_TRIPS))
        }
    }

    override fun onPreCreate() {
        getViewModel().startObserving()
    }

    /**
     * Initializes all [RecyclerView] related variables and configurations.
     */
    protected fun setupRecyclerView() {
        // The item animator is off because updateCards replaces the whole list on each change.
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.apply {
            this.layoutManager = layoutManager
            itemAnimator = null
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size(resources.getDimensionPixelSize(R.dimen.standard_tv_padding))
                    .margin(0)
                    .build()
            )
        }

        // The adapter holds one binder per card item class, and items whose class has no binder
        // have no view.
        dashboardAdapter = DashboardOldAdapter(cardConfig)
        dashboardAdapter.register(
            WarningLightCardItem::class.java,
            DraveRiaCardViewBinder(dateFormatter).apply { setCallback(draveRiaListener) }
        )
        dashboardAdapter.register(
            OSBCardItem::class.java,
            OSBCardViewBinder(unitFormatter, dateFormatter).apply { setCallback(osbListener) }
        )
        dashboardAdapter.register(
            EvreZaCardItem::class.java,
            EvreZaCardViewBinder().apply { setCallback(evreZaListener) }
        )
        dashboardAdapter.register(
            CalmeLioServiceCardItem::class.java,
            CalmeLioServiceViewBinder().apply {
                setViewModel(calmeLioVM)
                setClickListener(this@BaseDashboardOldFragment)
            }
        )
        dashboardAdapter.register(
            UnlockStationCardItem::class.java,
            UnlockStationViewBinder(stringProvider).apply { setCallback(this@BaseDashboardOldFragment) }
        )
        dashboardAdapter.register(
            WeHybridCardItem::class.java,
            WeHybridViewBinder().apply { setClickListener(this@BaseDashboardOldFragment) }
        )
        dashboardAdapter.register(
            AccidentAssistCardItem::class.java,
            ACNViewBinder().apply { setCallback(this@BaseDashboardOldFragment) }
        )
        registerInsuranceBinders()

        recyclerView?.adapter = dashboardAdapter
        // Nested scrolling is off so the outer scrolling layout handles scrolling of the card
        // list.
        recyclerView?.isNestedScrollingEnabled = false

        // Handing the adapter to cardsVM makes updateCards and openManageCards reach it through
        // the view model.
        cardsVM.setAdapter(dashboardAdapter)
        periodicEventsVM.initFromFragment()
    }

    /**
     * The host forwards activity results here. Request code 4 refreshes vehicles whatever the
     * result code. Code 5 comes from navigateToMyGarageScreen.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4) {
            getViewModel().refreshVehicles()
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("DashboardRefresh", false)) {
                processIntent(data)
            } else {
                resetVehiclePager()
            }
        }
    }

    /**
     * Same combination as updateGuestInvitesLoading: the indicator stays while either source is
     * loading.
     */
    protected fun updateScreenLoading(value: Boolean) {
        screenLoading = value
        if (guestInvitesLoading || value) showProgress() else hideProgress()
    }
}
