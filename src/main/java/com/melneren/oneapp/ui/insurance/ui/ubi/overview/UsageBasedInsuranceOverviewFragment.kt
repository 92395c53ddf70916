/*
 * Drives the usage-based insurance overview tab. Once the binding is ready, it gives the view
 * model an adapter, binds it and observes its events. Those events show an info dialog, report
 * loading to the host or forward a refresh. The host calls back through tabLoadingListener, which
 * sets tab visibility and reloads data in the view model. The screen log taken when the dialog
 * closes waits in a single pending slot until onResume if the fragment isn't resumed.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.overview

import app.resources.LayoutIds
import app.tabs3.PageSelectListener
import app.tabs3.TabActionHandler
import app.tabs3.TabLoadingConfig
import app.tabs3.TabLoadingListener
import app.tabs3.TabRefreshListener
import app.util4.AnalyticsTracker
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceOverviewBinding
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonOverviewAdapter
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.insurance.ui.ubi.overview.info.UsageBasedInsuranceInfoFragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow

class UsageBasedInsuranceOverviewFragment :
    UIDataBindingFragment<FragmentUsageBasedInsuranceOverviewBinding>(
        ViewModelConfig(UsageBasedInsuranceOverviewVM::class),
    ) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_usage_based_insurance_overview

    override fun navigateUp(): Boolean = false

    /**
     * Searched anew on every access in the base class's viewModels list; first throws
     * NoSuchElementException if no entry matches.
     */
    private val viewModel: UsageBasedInsuranceOverviewVM
        get() = viewModels.first { it is UsageBasedInsuranceOverviewVM } as UsageBasedInsuranceOverviewVM

    /**
     * Assigned by the host; while null, loading events are dropped silently.
     */
    var tabSelectedListener: ((TabLoadingConfig) -> Unit)? = null
    var infoDismissedCallback: (() -> Unit)? = null

    // Screen log held back until the fragment is resumed
    private var pendingScreenLog: AnalyticsScreenData? = null

    override fun onBindingReady(dataBinding: FragmentUsageBasedInsuranceOverviewBinding) {
        viewModel.bindAdapter(CommonOverviewAdapter())
        dataBinding.setViewModel(viewModel)
        observeEvents()
    }

    private fun observeEvents() {
        // Bound to viewLifecycleOwner, so events stop arriving once the fragment's view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Any dialog already shown under the same tag is dismissed first, so repeated
                // Navigate events leave just one copy on screen.
                UsageBasedInsuranceOverviewContract.UiEvent.Navigate -> {
                    (childFragmentManager.findFragmentByTag("USAGE_BASED_INSURANCE_INFO") as UsageBasedInsuranceInfoFragment?)
                        ?.dismiss()
                    UsageBasedInsuranceInfoFragment
                        .createFragment()
                        .apply {
                            setDismissListener {
                                // The overview screen is logged when the user closes the info
                                // dialog, not when it opens.
                                logOverviewScreen()
                            }
                        }.show(
                            childFragmentManager,
                            "USAGE_BASED_INSURANCE_INFO",
                        )
                }

                is UsageBasedInsuranceOverviewContract.UiEvent.Loading -> {
                    // The tab type OVERVIEW tells the host which tab the loading flag belongs to.
                    tabSelectedListener?.invoke(
                        TabLoadingConfig(
                            tabType = CommonInsuranceDaTabType.OVERVIEW,
                            isLoading = event.isLoading,
                        ),
                    )
                }

                UsageBasedInsuranceOverviewContract.UiEvent.Refresh -> {
                    infoDismissedCallback?.invoke()
                }
            }
        }
    }

    private fun logOverviewScreen() {
        val analyticsScreenData = AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.UbiOverviewRoute,
            ),
        )

        // A dismissal can arrive while the fragment is paused; the data is then parked, and a
        // second dismissal before resuming overwrites the first, so just one log goes out.
        if (isResumed) {
            logScreen(screen = analyticsScreenData)
        } else {
            pendingScreenLog = analyticsScreenData
        }
    }

    private fun logPendingScreen() {
        pendingScreenLog?.let { logScreen(it) }
        // Cleared so a later resume does not log the same screen again.
        pendingScreenLog = null
    }

    val tabLoadingListener: TabLoadingListener = object : TabLoadingListener {
        override fun onTabLoadingChanged(config: TabLoadingConfig) {
            viewModel.setTabsVisible(config.isLoading, config.tabType)
        }

        override fun onRefresh() {
            viewModel.refreshData()
        }
    }

    val pageSelectedListener: PageSelectListener =
        PageSelectListener { AnalyticsTracker.noOp() }

    private val filterChangeListener: TabRefreshListener =
        TabRefreshListener { _, _, _ -> AnalyticsTracker.noOp() }

    private val itemClickListener: TabActionHandler =
        TabActionHandler { _ -> AnalyticsTracker.noOp() }

    override fun onResume() {
        super.onResume()
        // By this point isResumed is true, so the parked log is sent instead of parked again.
        logPendingScreen()
    }
}
