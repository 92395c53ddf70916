/*
 * Hosts the all-trips tab of the UBI insurance pager. It wires UsageBasedInsuranceAllTripsVM to
 * the trips and loading adapters, observes its TripsState stream and turns each state into a
 * parent callback, a navigation step or an analytics log. The parent talks to this fragment
 * through tabLoadingListener and tabSelectedCallback. It hears back through tabSelectedListener
 * and onDismissAction, which it sets itself. Screen logs are sent only while the fragment is
 * resumed. Otherwise the latest one is held in pendingScreenLog and handled on the next onResume.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.trips

import androidx.activity.result.contract.ActivityResultContracts
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceTripsBinding
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.CommonTripsAdapter
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.CommonTripsLoadingAdapter
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel.TripsState
import app.resources.LayoutIds
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import app.tabs3.PageSelectListener
import app.tabs3.TabActionHandler
import app.tabs3.TabLoadingConfig
import app.tabs3.TabLoadingListener
import app.tabs3.TabRefreshListener
import app.util4.AnalyticsTracker
import app.viewmodel2.ViewModelConfig

class UsageBasedInsuranceAllTripsFragment : UIDataBindingFragment<FragmentUsageBasedInsuranceTripsBinding>(
    ViewModelConfig(viewModelClass = UsageBasedInsuranceAllTripsVM::class),
) {

    /**
     * Set by the parent. Loading changes for this tab are passed to it. While it is null they go
     * nowhere.
     */
    var tabSelectedListener: ((TabLoadingConfig) -> Unit)? = null

    /**
     * Invoked when the view model reports Done. While it is null, Done has no effect.
     */
    var onDismissAction: (() -> Unit)? = null

    override fun getLayoutResId(): Int = LayoutIds.fragment_usage_based_insurance_trips

    private var pendingScreenLog: AnalyticsScreenData? = null

    /**
     * Built when the fragment is constructed, using the fragment's lifecycle rather than the
     * view's.
     */
    private val tripsAdapter = CommonTripsAdapter(lifecycle)

    private val loadingAdapter = CommonTripsLoadingAdapter()

    /**
     * Both handlers look up the view model on every call and would throw if none were present in
     * viewModels.
     */
    val tabLoadingListener: TabLoadingListener = object : TabLoadingListener {
        override fun onTabLoadingChanged(tabLoadingConfig: TabLoadingConfig) {
            viewModels.filterIsInstance<UsageBasedInsuranceAllTripsVM>().first().let { vm ->
                vm.setTabsVisible(tabLoadingConfig.isLoading, tabLoadingConfig.tabType)
            }
        }

        override fun onRefresh() {
            viewModels.filterIsInstance<UsageBasedInsuranceAllTripsVM>().first().let { vm ->
                vm.refreshTrips()
            }
        }
    }

    /**
     * Logs only when the selected page is the all-trips position. Other positions are ignored.
     */
    val tabSelectedCallback: PageSelectListener = PageSelectListener { position ->
        if (position == CommonInsuranceDaTabType.ALL_TRIPS.position) logTripsScreen()
    }
    private val filterChangeCallback: TabRefreshListener = TabRefreshListener { _, _, _ -> AnalyticsTracker.track() }
    private val ignoredEventHandler: TabActionHandler = TabActionHandler { _ -> AnalyticsTracker.track() }

    override fun onResume() {
        super.onResume()
        // Handles a screen log that was queued while the fragment was not resumed.
        flushPendingScreenLog()
    }

    override fun onBindingReady(dataBinding: FragmentUsageBasedInsuranceTripsBinding) {
        viewModels.filterIsInstance<UsageBasedInsuranceAllTripsVM>().first().let { vm ->
            vm.initialize()
            vm.bind(tripsAdapter, loadingAdapter)
            dataBinding.setViewModel(vm)
            observeEvents()
        }
    }

    private fun observeEvents() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModels.filterIsInstance<UsageBasedInsuranceAllTripsVM>().first().let { vm -> vm.tripsState.observe(viewLifecycleOwner, ::handleAction) }
    }

    private fun handleAction(action: TripsState) {
        when (action) {
            // Idle logs the screen only when the fragment is resumed. Otherwise nothing is queued
            // at this point.
            TripsState.Idle -> if (isResumed) logTripsScreen()

            TripsState.Done -> {
                onDismissAction?.invoke()
            }

            is TripsState.Loading -> {
                // Forwards the loading flag tagged with ALL_TRIPS. For example, Loading with
                // isLoading true tells the parent that this tab is loading.
                tabSelectedListener?.invoke(
                    TabLoadingConfig(
                        tabType = CommonInsuranceDaTabType.ALL_TRIPS,
                        isLoading = action.isLoading
                    )
                )
            }

            is TripsState.GoToTripDetails -> {
                // Skipped when there is no context. The intent goes through tripsLauncher so that
                // coming back from trip details triggers a new screen log.
                context?.let { ctx ->
                    navigator.showTripDetails(
                        context = ctx,
                        tripId = action.tripId,
                        tripDate = action.tripDate,
                    ).also { intent ->
                        tripsLauncher.launch(intent)
                    }
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //  Analytics
    //////////////////////////////////////////////////////////////////////////////////////////

    private fun flushPendingScreenLog() {
        // The stored screen data is not sent as is. logTripsScreen rebuilds it with the current
        // page index.
        pendingScreenLog?.let { logTripsScreen() }
        pendingScreenLog = null
    }

    private fun logTripsScreen() {
        viewModels.filterIsInstance<UsageBasedInsuranceAllTripsVM>().first().let { vm ->
            val screen = AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.UsageBasedInsuranceTrips(page = vm.lastPageIndex())
                ),
            )
            // When resumed, the log is sent at once. Otherwise only the latest screen is kept,
            // overwriting any earlier pending one.
            if (isResumed) {
                logScreen(screen)
            } else {
                pendingScreenLog = screen
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //  Navigation
    //////////////////////////////////////////////////////////////////////////////////////////

    /** Logs the trips screen again when returning from trip details. */

    private val tripsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code and data are ignored. If the fragment is not yet resumed when the result
        // arrives, the log is queued instead.
        logTripsScreen()
    }
}
