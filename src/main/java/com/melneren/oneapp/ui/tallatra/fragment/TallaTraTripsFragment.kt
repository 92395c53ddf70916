/*
 * Shows the TallaTra trip list inside a tabbed host and passes events between that host and
 * TallaTraAllTripsVM. The host takes the listener objects through the getters and hands in
 * callbacks. The view model's uiEvent stream then drives navigation to trip details, the
 * trip-settings sheet, loading reports and the empty state. Screen logging for All Trips goes
 * through logAllTripsScreen. That method holds the log in pendingScreenData while the fragment is
 * not resumed, and onResume flushes it. onBindingReady must run before the view model is
 * initialized, given its adapters and observed.
 */
package com.melneren.oneapp.ui.tallatra.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tallatra.TripCategoryCallback
import app.resources.LayoutIds
import app.tabs3.PageSelectListener
import app.tabs3.TabActionHandler
import app.tabs3.TabLoadingConfig
import app.tabs3.TabLoadingListener
import app.tabs3.TabRefreshListener
import app.tabs3.TabSelectListener
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentTallaTraTripsBinding
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.CommonTripsAdapter
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.CommonTripsLoadingAdapter
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.tallatra.tripsettings.TallaTraTripSettingFragment
import com.melneren.oneapp.ui.tallatra.view.TallaTraTripDetailActivity
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraAllTripsVM
import com.melneren.oneapp.ui.tallatra.viewModel.TripListViewModel
import jalnonia.FilterMenuState
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.TallaTraTripsScreenType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.extensions.runDelayedOnMainThread
import oneapp.utilsnative.extensions.orZero
import app.util4.AnalyticsTracker

class TallaTraTripsFragment : UIDataBindingFragment<FragmentTallaTraTripsBinding>(
    ViewModelConfig(TallaTraAllTripsVM::class)
) {
    /**
     * The host sets this. It is called on every scroll with the position of the first fully
     * visible item, or 0 when that position cannot be found.
     */
    var scrollCallback: TabSelectListener? = null
    private var refreshCallback: (() -> Unit)? = null
    private var tabSelectedCallback: ((TabLoadingConfig) -> Unit)? = null
    /**
     * Set only by logAllTripsScreen while the fragment is not resumed. flushPendingLog checks only
     * whether it is non-null, then logs fresh data.
     */
    private var pendingScreenData: AnalyticsScreenData? = null

    /**
     * Both adapters are handed to the view model in onBindingReady. The fragment does not fill
     * them itself.
     */
    private val tripsAdapter = CommonTripsAdapter(lifecycle)
    private val loadingAdapter = CommonTripsLoadingAdapter()

    override fun getLayoutResId(): Int = LayoutIds.fragment_driving_analytics_trips

    /**
     * When the loading state changes, the OVERVIEW and ALL_TRIPS tabs are shown or hidden through
     * the view model. A refresh request reloads the trips.
     */
    private val tabLoadingListener = object : TabLoadingListener {
        override fun onTabLoadingChanged(tabLoadingConfig: TabLoadingConfig) {
            // first throws if no TallaTraAllTripsVM is present in viewModels.
            val vm = viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM
            vm.setTabsVisible(
                tabLoadingConfig.isLoading,
                CommonInsuranceDaTabType.OVERVIEW,
                CommonInsuranceDaTabType.ALL_TRIPS
            )
        }

        override fun onRefresh() {
            (viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM).refreshTrips()
        }
    }

    /**
     * The host reports page changes here. Only the ALL_TRIPS position leads to a log.
     */
    private val tabSelectListener = PageSelectListener(::onTabSelected)

    private val filterListener = TabRefreshListener(::onFilterChanged)

    private val actionListener = TabActionHandler(::handleAction)

    /**
     * This is registered as a field initializer so it is in place before the fragment starts, as
     * the Activity Result API requires. The result is handled in onTripDetailResult.
     */
    private val tripDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onTripDetailResult(it) }

    /**
     * ReloadAction logs the FILTER variant of the trips screen for the current page. ClearAction
     * and SelectAction log the plain All Trips screen, and any other action does nothing.
     */
    private fun handleAction(action: TabActionHandler.TabAction) {
        when (action) {
            TabActionHandler.TabAction.ReloadAction -> {
                val route = VehicleAnalyticsFlow.FlowRoute.TallaTraTrips(
                    (viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM).getTripPage(),
                    TallaTraTripsScreenType.FILTER.screen
                )
                // This logs at once, even when the fragment is not resumed, unlike
                // logAllTripsScreen.
                logScreen(AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(route)))
            }
            TabActionHandler.TabAction.ClearAction -> logAllTripsScreen()
            TabActionHandler.TabAction.SelectAction -> logAllTripsScreen()
            else -> AnalyticsTracker.noOp()
        }
    }

    private fun onTabSelected(position: Int) {
        if (position == CommonInsuranceDaTabType.ALL_TRIPS.position) logAllTripsScreen()
    }

    private fun onFilterChanged(menuState: FilterMenuState?, allSelected: Boolean, hasActiveFilter: Boolean) {
        val vm = viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM
        vm.setMenuState(menuState, allSelected, hasActiveFilter)
    }

    private fun observeViewModel() {
        val vm = viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM
        // Tied to viewLifecycleOwner, so events stop when the view is destroyed. onBindingReady
        // calls this once per binding.
        vm.uiEvent.observe(viewLifecycleOwner, ::handleViewEvent)
    }

    private fun handleViewEvent(action: TripListViewModel.TripListUiState) {
        when (action) {
            is TripListViewModel.TripListUiState.GoToTripDetails -> openTripDetail(action.tripId, action.daType, action.tripDate)
            is TripListViewModel.TripListUiState.Loading -> tabSelectedCallback?.let { it(TabLoadingConfig(CommonInsuranceDaTabType.ALL_TRIPS, action.isLoading)) }
            TripListViewModel.TripListUiState.PagedDataIsVisible -> {
                // Unlike logAllTripsScreen, this check drops the log when the fragment is not
                // resumed instead of holding it for onResume.
                if (isResumed) logAllTripsScreen() else AnalyticsTracker.noOp()
            }
            is TripListViewModel.TripListUiState.EmptyList -> runDelayedOnMainThread(500) {
                val vm = viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM
                vm.setNoTripsVisible(action.show)
            }
            is TripListViewModel.TripListUiState.TripSettings -> showTripSettings(action.tripId, action.currentCategory)
            TripListViewModel.TripListUiState.StartAppRating -> showExitDialog()
        }
    }

    private fun openTripDetail(tripId: String, daType: DAType, tripDate: String) {
        // When the fragment has no context, nothing is launched and no detail screen opens.
        context?.let {
            val intent = TallaTraTripDetailActivity.createIntent(it, tripId, daType, tripDate)
            tripDetailLauncher.launch(intent)
        }
    }

    private fun flushPendingLog() {
        // The stored data is not reused. logAllTripsScreen rebuilds the route with the trip page
        // current at flush time, and the field is cleared after that call.
        pendingScreenData?.let { logAllTripsScreen() }
        pendingScreenData = null
    }

    private fun logAllTripsScreen() {
        val route = VehicleAnalyticsFlow.FlowRoute.TallaTraTrips(
            (viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM).getTripPage()
        )
        val screenData = AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(route))
        // For example, a log raised while the trip-detail activity covers this fragment is kept
        // here. It is then sent by the onResume that follows.
        if (isResumed) logScreen(screenData) else pendingScreenData = screenData
    }

    private fun onTripDetailResult(result: ActivityResult) {
        // Any result, including a cancelled one, logs the All Trips screen again. The result
        // contents are not read.
        logAllTripsScreen()
    }

    companion object {}

    /**
     * Any sheet already shown under the same tag is dismissed first, so taps in quick succession
     * do not stack sheets.
     */
    private fun showTripSettings(tripId: String, tripCategory: TripCategory?) {
        (childFragmentManager.findFragmentByTag("DRIVING_ANALYTICS_TRIP_SETTINGS") as TallaTraTripSettingFragment?)?.dismiss()

        // Stays true unless a category gets picked before the sheet is dismissed
        var dismissOnly = true
        val fragmentInventory = TallaTraTripSettingFragment.create()
        // The sheet opens with the tapped trip and its current category, which may be null,
        // preselected.
        fragmentInventory.setSelection(tripId, tripCategory)
        fragmentInventory.categoryListener = object : TripCategoryCallback {
            override fun onTripCategorySelected(tripId: String, category: TripCategory) {
                dismissOnly = false
                val vm = viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM
                vm.changeTripCategory(tripId, category)
            }
        }
        // After a category is picked, closing the sheet logs nothing here. A plain dismissal logs
        // the All Trips screen again.
        fragmentInventory.setDismissListener { if (dismissOnly) logAllTripsScreen() }
        fragmentInventory.show(childFragmentManager, "DRIVING_ANALYTICS_TRIP_SETTINGS")

        val vm = viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM
        val route = VehicleAnalyticsFlow.FlowRoute.TallaTraTrips(
            vm.getTripPage(),
            TallaTraTripsScreenType.SETTINGS.screen
        )
        // The SETTINGS variant is logged right after show, whether or not the fragment is resumed.
        logScreen(AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(route)))
    }

    /**
     * The steps run in order: initialize, attach adapters, bind the view model to the layout, add
     * the scroll listener, then start observing events. Observing comes last, so events are
     * handled only after the list is wired.
     */
    override fun onBindingReady(dataBinding: FragmentTallaTraTripsBinding) {
        val vm = viewModels.first { it is TallaTraAllTripsVM } as TallaTraAllTripsVM
        vm.initialize()
        vm.setAdapters(tripsAdapter, loadingAdapter)
        dataBinding.setViewModel(vm)

        dataBinding.tripsRecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A layout manager that is not a LinearLayoutManager yields null here,
                    // which orZero handles.
                    scrollCallback?.onTabSelected(
                        (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstCompletelyVisibleItemPosition()
                            .orZero()
                    )
                }
            }
        )

        observeViewModel()
    }

    /**
     * The host gets the same listener instance on every call, created with the fragment.
     */
    fun getActionListener(): TabActionHandler {
        return actionListener
    }

    fun getTabLoadingListener(): TabLoadingListener {
        return tabLoadingListener
    }

    fun getTabSelectListener(): PageSelectListener {
        return tabSelectListener
    }

    fun getFilterListener(): TabRefreshListener {
        return filterListener
    }

    /**
     * Each Loading event from the view model is passed here as a TabLoadingConfig for ALL_TRIPS.
     * When this is null, the event is ignored.
     */
    fun setTabSelectedCallback(callback: ((TabLoadingConfig) -> Unit)?) {
        tabSelectedCallback = callback
    }

    fun setRefreshCallback(callback: (() -> Unit)?) {
        refreshCallback = callback
    }

    override fun onResume() {
        super.onResume()
        // Called after super.onResume, so a log held while the fragment was paused or covered is
        // sent once the fragment is back.
        flushPendingLog()
    }
}
