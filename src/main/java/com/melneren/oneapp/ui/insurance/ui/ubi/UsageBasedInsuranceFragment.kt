/*
 * Shows the usage-based insurance tabs, overview and trips, in a ViewPager2 linked to a TabLayout.
 * onBindingReady gives the view model a new two-page adapter and listens for tab taps. selectTab
 * moves the pager, keeps the tab strip in step and logs the page. Swipes reach the fragment
 * through the page callback, which is registered only between onStart and onStop. The overview
 * page logs its analytics screen itself and defers it to onResume when the fragment is not resumed
 * yet. The trips page is handed to the view model instead.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsScreenData
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceViewBinding
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.insurance.ui.ubi.viewpager.UsageBasedInsuranceViewPagerAdapter
import app.insurance.tabs.CommonInsuranceTabItem
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getFragmentString
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

/**
 * Class created to deal with navigation tab content using ViewPager2
 *
 */
class UsageBasedInsuranceFragment : UIDataBindingFragment<FragmentUsageBasedInsuranceViewBinding>(
    ViewModelConfig(UsageBasedInsuranceVM::class)
) {

    /**
     * Returns the layout resource ID for this Fragment's view.
     *
     * @return The layout resource ID used to inflate the UI.
     */
    override fun getLayoutResId(): Int = LayoutIds.fragment_usage_based_insurance_view

    /**
     * Kept on the fragment instance, so a recreated view reopens the last tab.
     */
    private var selectedTab = TAB_OVERVIEW
    /**
     * Holds at most one overview screen waiting for onResume; a newer one replaces an older one.
     */
    private var pendingScreen: AnalyticsScreenData? = null

    private val pageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Updating selectedTab before refreshing makes the tab strip follow a swipe. Selecting
            // a different tab can fire the tab listener, which then logs the page.
            selectedTab = position
            refreshTabSelection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabTitles()
        selectTab(selectedTab)
        refreshTabSelection()
    }

    /**
     * Finishes the whole activity instead of stepping back inside it, and true reports the up
     * action as handled.
     */
    override fun navigateUp(): Boolean {
        activity?.finish()
        return true
    }

    override fun onBindingReady(dataBinding: FragmentUsageBasedInsuranceViewBinding) {
        dataBinding.setViewModel(findViewModel())
        findViewModel().setAdapter(createAdapter())
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any tab other than the overview, including a null tab, is treated as the trips
                // tab.
                if (tab?.position == TAB_OVERVIEW) selectTab(TAB_OVERVIEW)
                else selectTab(TAB_TRIPS)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        flushPendingScreen()
    }

    /**
     * Each registration here is paired with an unregistration in onStop.
     */
    override fun onStart() {
        super.onStart()
        dataBinding.viewPager.registerOnPageChangeCallback(pageChangedCallback)
    }

    override fun onStop() {
        dataBinding.viewPager.unregisterOnPageChangeCallback(pageChangedCallback)
        super.onStop()
    }

    /**
     * The item order fixes the page indexes: overview is page 0 and trips is page 1, matching
     * TAB_OVERVIEW and TAB_TRIPS.
     */
    private fun createAdapter() = UsageBasedInsuranceViewPagerAdapter(this).apply {
        onDataChanged(
            listOf(
                CommonInsuranceTabItem(
                    tabTitle = getFragmentString(StringResourceIds.drivepulse_overview_tab),
                    type = CommonInsuranceDaTabType.OVERVIEW
                ),
                CommonInsuranceTabItem(
                    tabTitle = getFragmentString(StringResourceIds.drivepulse_trips_tab),
                    type = CommonInsuranceDaTabType.ALL_TRIPS
                )
            )
        )
    }

    /**
     * Throws if no UsageBasedInsuranceVM is among the view models.
     */
    private fun findViewModel() = viewModels.first { it is UsageBasedInsuranceVM } as UsageBasedInsuranceVM

    private fun flushPendingScreen() {
        // Clearing after logging stops a later resume from logging the same screen again.
        pendingScreen?.let(::logScreen)
        pendingScreen = null
    }

    private fun logCurrentTab() {
        if (selectedTab == TAB_OVERVIEW) {
            val screenData =
                AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(path = VehicleAnalyticsFlow.FlowRoute.UbiOverviewRoute))
            // Before onResume the screen is parked in pendingScreen and later logged by
            // flushPendingScreen.
            if (isResumed) {
                logScreen(screenData)
            } else {
                pendingScreen = screenData
            }
        } else {
            findViewModel().selectTab(selectedTab)
        }
    }

    /**
     * selectedTab is written first so that the refresh below and logCurrentTab both see the new
     * position.
     */
    private fun selectTab(position: Int) {
        selectedTab = position
        dataBinding.viewPager.currentItem = position
        refreshTabSelection()
        logCurrentTab()
    }

    private fun setupTabTitles() {
        dataBinding.tabLayout.getTabAt(TAB_OVERVIEW)
            ?.setText(context?.getContextString(resId = StringResourceIds.insurance_overview_tab))
        dataBinding.tabLayout.getTabAt(TAB_TRIPS)
            ?.setText(context?.getContextString(resId = StringResourceIds.insurance_trips_tab))
    }

    private fun refreshTabSelection() {
        dataBinding.tabLayout.getTabAt(selectedTab)?.select()
    }

    companion object {
        const val TAB_OVERVIEW = 0
        const val TAB_TRIPS = 1
    }
}
