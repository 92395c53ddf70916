/*
 * Hosts the old dashboard screen. A bottom navigation bar and a NavHostFragment's controller share
 * one home page view model, which holds the selected destination id and the badge state. Tab taps
 * and the view model's NavigateTo events both go through openDestination. That method logs a
 * profile menu analytics event when entering or leaving the profile page, sets the dashboard mode
 * and then navigates. The destination listener writes each new id back to the view model. Activity
 * results, back presses, new intents and resume are each routed by the type of the nav host's
 * first child fragment.
 */
package com.melneren.oneapp.ui.olddashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsEventData
import analytics3.RegionalSettings
import app.banner2.WelsaVelBinder
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources.ViewIds
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.ui.accountsettings.AccountSettingsFragment
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.welsavel.viewmodel.WelsaVelVM
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaVM
import com.melneren.oneapp.ui.olddashboard.notifications.DashboardNotificationVM
import com.melneren.oneapp.ui.olddashboard.notifications.NotificationBadgeEvents
import com.melneren.oneapp.ui.olddashboard.notifications.NotificationHistoryVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import navigation.navigateSingleTop as navigateTo
import navigation.tabs.BottomNavTab
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.extensions.attachToViewModel
import oneapp.design.widgets.navbar.OABottomNavBarView
import oneapp.utils.extensions.collectFlow
import oneapp.utilsnative.NativeConstants
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardOldActivity : UiBaseActivity() {

    companion object IntentFactory {
        /**
         * Builds a launch intent carrying the "DashboardRefresh" boolean; onCreate passes
         * intent.extras to setGraph, so this flag reaches the nav graph as its start arguments.
         */
        fun createIntent(context: Context, refresh: Boolean): Intent {
            val intent = Intent(context, DashboardOldActivity::class.java).apply {
                putExtra("DashboardRefresh", refresh)
            }
            return intent
        }

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing instance of this screen
         * in the task are finished.
         */
        fun createClearTopIntent(context: Context): Intent =
            Intent(context, DashboardOldActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        /**
         * DashboardOldViewModel.staticFlag is set here, when the intent is built, not when the
         * activity later starts; the "NewVehicle" extra travels alongside the clear-top flag.
         */
        fun createNewVehicleIntent(context: Context): Intent {
            val intent = Intent(context, DashboardOldActivity::class.java).apply {
                DashboardOldViewModel.staticFlag = true
                putExtra("NewVehicle", true)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            return intent
        }
    }

    private val regionalSettings: RegionalSettings by inject()
    /**
     * Lazy so the fragment lookup runs only after setContentView has inflated the nav host;
     * reading it earlier would fail on the cast in findNavHostController.
     */
    val navController: NavController by lazy { findNavHostController() }
    private val accountManager: AccountManager by inject()
    private val notificationVM: DashboardNotificationVM by viewModel()
    private val notificationHistoryVM: NotificationHistoryVM by viewModel()
    private val homePageVM: HomePageContract by viewModel<HomePageVM>()
    private val welsaVelVM: WelsaVelVM by viewModel()
    private val evreZaVM: DashboardEvreZaVM by viewModel()
    private val welsaVelHandler: WelsaVelBinder by inject()
    /**
     * Held in a field so a single listener instance is registered in onCreate.
     */
    private val destinationChangedListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, navDestination, _ ->
            onNavDestinationChanged(navDestination)
        }

    private fun findBottomNav(): OABottomNavBarView {
        return findViewById(ViewIds.bottom_nav)
    }

    // find the page nav controller
    private fun findNavHostController(): NavController {
        // The unchecked cast throws if no fragment has this id or it is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.dashboard_navigation) as NavHostFragment
        return navHostFragment.navController
    }


    /**
     * Any nonzero unread count enables the badge: a count of 3 turns it on, 0 turns it off, and a
     * negative count would also turn it on.
     */
    private fun onNotificationBadgeEvent(event: NotificationBadgeEvents.BadgeEvent) {
        return when (event) {
            is NotificationBadgeEvents.BadgeEvent.RefreshNotificationBadge -> {
                updateDashboardVisibility(event.unreadNotificationCount != 0)
            }
        }
    }

    private fun onNavDestinationChanged(navDestination: NavDestination) {
        homePageVM.setSelectedDestinationId(navDestination.id)
    }

    /**
     * Example: leaving the profile page for the vehicle page logs Close, going from the vehicle
     * page to the profile page logs Open, and reselecting the profile page while on it logs Close.
     */
    private fun openDestination(destinationId: Int) {
        val currentDestinationId = homePageVM.getSelectedDestinationId()
        val profilePageId = ViewIds.profilePage
        val bundle = Bundle()
        if (currentDestinationId == profilePageId || destinationId == profilePageId) {
            regionalSettings.logEvent(
                AnalyticsEventData(
                    analyticsEvent = AnalyticsEvent.MenuInteraction,
                    analyticsScreen = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.DefaultRoute),
                    assetType = ProfileAnalyticsFlow.AssetType.ProfileMenu.type,
                    actionType = if (currentDestinationId == profilePageId) ActionType.Close.id else ActionType.Open.id
                )
            )
        }
        // Only the vehicle page passes true to setDashboardMode; every other destination passes
        // false.
        val showFullScanButton = destinationId == ViewIds.vehiclePage
        setDashboardMode(showFullScanButton)
        navController.navigateTo(destinationId, bundle)
    }

    private fun updateDashboardVisibility(isVisible: Boolean) {
        homePageVM.setBadgeEnabled(isVisible)

    }

    fun onTabSelected(item: BottomNavTab) {
        openDestination(item.id)
    }

    /**
     * Pull-to-refresh of the dashboard: the activity's digital key and notification state is
     * reloaded along with the fragment's vehicles.
     */
    fun refreshVehicleList() {
        evreZaVM.refresh()
        notificationHistoryVM.fetchData()
    }

    /**
     * Repeats the same start call that onCreate makes on the home page view model.
     */
    fun startHomePage() {
        homePageVM.onViewCreated()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // first() throws NoSuchElementException when the activity holds no fragments; if the first
        // fragment is not a NavHostFragment, the result is not forwarded at all.
        val navHost = supportFragmentManager.fragments.first() as? NavHostFragment
        navHost?.childFragmentManager?.fragments?.getOrNull(0)?.let {
            when (it) {
                is DashboardOldFragment -> it.handleActivityResult(requestCode, resultCode, data)
                is AccountSettingsFragment -> it.onConsentResult(requestCode)
            }
        }
    }

    /**
     * If the fragment handles the press (returns true), nothing more happens. If it returns false,
     * or no nav host is found, the app is sent to the home screen. Any other fragment switches to
     * the vehicle tab instead. super.onBackPressed is never called, so back never finishes this
     * activity.
     */
    override fun onBackPressed() {
        var isBackStackPopped = false
        val navHost = supportFragmentManager.fragments.first() as? NavHostFragment
        navHost?.childFragmentManager?.fragments?.getOrNull(0)?.let {
            when (it) {
                is DashboardOldFragment -> {
                    isBackStackPopped = it.handleBackPress()
                }
                is UnifiedMapFragment -> {
                    isBackStackPopped = it.handleBackPress()
                }
                else -> {
                    onTabSelected(BottomNavTab.VehicleTab)
                    return
                }
            }
        }
        // Launching the home category moves this task to the background rather than finishing the
        // activity.
        if (!isBackStackPopped) {
            // Forward the request to the OS with an intent to move our app to background
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startMain.addCategory(Intent.CATEGORY_HOME)
            startActivity(startMain)
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_dashboard_old)
        // Starts in the mode openDestination uses for the vehicle page.
        setDashboardMode(true)

        // setup the page navigation logic
        val navController = navController
        // The launching intent's extras become the start destination's arguments.
        navController.setGraph(NavigationIds.dashboard_nav_old, intent.extras)
        // Needs the graph set first; from then on each destination change updates the view model's
        // selected id.
        navController.addOnDestinationChangedListener(destinationChangedListener)

        // setup the bottom nav
        val bottomNav = findBottomNav()
        bottomNav.attachToViewModel(this, homePageVM)


        notificationVM.start()
        notificationHistoryVM.startListening()
        homePageVM.onViewCreated()
        evreZaVM.startObserving()



        // Bound to this activity's lifecycle, so badge events arrive only while it is active.
        notificationVM.notificationsEvent.observe(this) {
            onNotificationBadgeEvent(it)
        }

        // View-model-driven navigation enters the same path as a tab tap, so analytics and mode
        // handling stay identical.
        collectFlow(this, homePageVM.events) {
            when (it) {
                is HomePageContract.Event.NavigateTo -> openDestination(it.destinationId)
            }
        }

        welsaVelHandler.show(toastManager, welsaVelVM, this)


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see the newest extras.
        this.intent = intent
        val navHost = supportFragmentManager.fragments.first() as? NavHostFragment
        navHost?.childFragmentManager?.fragments?.getOrNull(0)?.let {
            when (it) {
                is DashboardOldFragment -> it.handleIntent(intent)
                else -> {
                    // A true SMS_DK_SHARE extra sends the view model to the vehicle tab when the
                    // dashboard fragment is not showing.
                    if (intent?.extras?.getBoolean(NativeConstants.DeepLinks.SMS_DK_SHARE.value, false) == true) {
                        homePageVM.navigateTo(BottomNavTab.VehicleTab.id)
                    }
                }
            }
        }
    }

    /**
     * If the map fragment is showing but the stored selection is not the map tab, selecting the
     * map tab brings the id back in line; this runs before super.onResume.
     */
    override fun onResume() {
        val navHost = supportFragmentManager.fragments.first() as? NavHostFragment
        val activeChildFragment = navHost?.childFragmentManager?.fragments?.getOrNull(0)
        if (activeChildFragment is UnifiedMapFragment) {
            val currentDestinationId = homePageVM.getSelectedDestinationId()
            if (currentDestinationId != BottomNavTab.MapTab.id) {
                onTabSelected(BottomNavTab.MapTab)
            }
        }

        super.onResume()
        // Any shown banner is dismissed on every resume.
        welsaVelVM.dismissBanner()
    }
}
