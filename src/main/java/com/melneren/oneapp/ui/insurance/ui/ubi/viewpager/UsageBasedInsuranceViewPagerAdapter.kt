/*
 * Creates the fragment for each page of the usage-based insurance pager. The tab type at a
 * position picks either an overview fragment or an all-trips fragment. Each new instance is wired
 * to refresh, tab-state, loading and page-selection callbacks, so its events reach the pager's
 * listeners.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.viewpager

import androidx.fragment.app.Fragment
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonViewPagerAdapter
import com.melneren.oneapp.ui.insurance.ui.ubi.overview.UsageBasedInsuranceOverviewFragment
import com.melneren.oneapp.ui.insurance.ui.ubi.trips.UsageBasedInsuranceAllTripsFragment

class UsageBasedInsuranceViewPagerAdapter(fragment: Fragment) : CommonViewPagerAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // The when is used as an expression with no else branch, so it must cover every tab type;
        // adding a type will not compile until a branch is added here.
        val fragment = when (getItemAt(position).type) {
            CommonInsuranceDaTabType.OVERVIEW -> {
                UsageBasedInsuranceOverviewFragment().apply {
                    infoDismissedCallback = refreshCallback
                    tabSelectedListener = stateCallback
                    listeners.add(tabLoadingListener)
                    pageListeners.add(pageSelectedListener)
                }
            }

            CommonInsuranceDaTabType.ALL_TRIPS -> {
                UsageBasedInsuranceAllTripsFragment().apply {
                    onDismissAction = refreshCallback
                    tabSelectedListener = stateCallback
                    listeners.add(tabLoadingListener)
                    // This branch registers tabSelectedCallback for page events, where the
                    // overview branch registers pageSelectedListener, so the two pages report page
                    // changes to different callbacks.
                    pageListeners.add(tabSelectedCallback)
                }
            }

        }

        return fragment
    }
}
