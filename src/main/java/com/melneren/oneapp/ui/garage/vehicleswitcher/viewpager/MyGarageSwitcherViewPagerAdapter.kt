/*
 * Pager adapter for the garage tabs. createFragment picks a fragment by the tab type at each
 * position. For the owned and purchased tabs it also keeps a callback to that fragment, so
 * notifyTabSelected can log analytics when the tab is selected.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager

import androidx.fragment.app.Fragment
import com.melneren.oneapp.ui.garage.evreza.SharedAndAcceptedDigitalKeysFragment
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleFragment
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleDetailsFragment
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import app.garage.tabs.MyGarageTabItem
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter

class MyGarageSwitcherViewPagerAdapter constructor(fragment: Fragment) :
    BaseVPFragmentAdapter<MyGarageTabItem>(fragment) {

    /**
     * Each holds a lambda over the last fragment created for its tab type; a later creation
     * replaces it.
     */
    private var purchasedCallback: (() -> Unit)? = null
    private var ownedCallback: (() -> Unit)? = null

    override fun createFragment(position: Int): Fragment =
        when (getItemAt(position).type) {
            // The owned fragment logs a screen view as soon as it is created, while the purchased
            // one logs only through its callback.
            MyGarageTabType.OWNED -> VehicleDetailsFragment().also {
                it.logScreenView()
                ownedCallback = { it.logScreenView() }
            }
            MyGarageTabType.PURCHASED -> VOTVehicleFragment().also {
                purchasedCallback = { it.logScreenAnalytics() }
            }
            MyGarageTabType.SHARED -> SharedAndAcceptedDigitalKeysFragment()
            MyGarageTabType.WALLBOXES -> WallBoxesFragment()

        }

    /**
     * Until the owned or purchased fragment has been created its callback is null, so selecting
     * that tab logs nothing.
     */
    fun notifyTabSelected(position: Int) {
        when (getItemAt(position).type) {
            MyGarageTabType.OWNED -> {
                ownedCallback?.invoke()
            }
            MyGarageTabType.PURCHASED -> {
                purchasedCallback?.invoke()
            }
            MyGarageTabType.SHARED -> {}
            MyGarageTabType.WALLBOXES -> {}
        }
    }
}
