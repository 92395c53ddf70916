/*
 * Creates one fragment per view pager tab, choosing the fragment class from the tab type at that
 * position. It then broadcasts filter changes and tab actions to every fragment it has created.
 * Each new fragment gets the inherited refreshCallback and stateCallback. Its four listeners are
 * appended to the inherited listeners and pageListeners lists and to the local filterListeners and
 * actionListeners lists. filterChangeHandler and actionHandler loop over the local lists in
 * creation order, so a fragment only receives broadcasts once createFragment has built it.
 */
package com.melneren.oneapp.ui.tallatra.adapter.viewpager

import androidx.fragment.app.Fragment
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonViewPagerAdapter
import com.melneren.oneapp.ui.tallatra.fragment.TallaTraOverviewFragment
import com.melneren.oneapp.ui.tallatra.fragment.TallaTraTripsFragment
import jalnonia.FilterMenuState
import app.tabs3.TabActionHandler
import app.tabs3.TabRefreshListener
import app.tabs3.TabSelectListener

class TallaTraViewPagerAdapter(private val fragment: Fragment) : CommonViewPagerAdapter(fragment) {

    /**
     * Copied into each trips fragment's scrollCallback when that fragment is built, so setListener
     * must run before creation; setting it later does not reach fragments already built.
     */
    private var listener: TabSelectListener? = null

    /**
     * One entry is appended per created fragment, and the handlers below call the entries in the
     * order they were added.
     */
    private val filterListeners = ArrayList<TabRefreshListener>()
    private val actionListeners = ArrayList<TabActionHandler>()

    fun setListener(listener: TabSelectListener) {
        this.listener = listener
    }

    /**
     * Both branches wire the same inherited callbacks and register the fragment's listeners; only
     * the trips fragment also receives the scroll listener.
     */
    override fun createFragment(position: Int): Fragment {
        return when (getItemAt(position).type) {
            CommonInsuranceDaTabType.ALL_TRIPS -> {
                TallaTraTripsFragment().also {
                    it.setRefreshCallback(refreshCallback)
                    it.setTabSelectedCallback(stateCallback)

                    listeners += it.getTabLoadingListener()
                    pageListeners += it.getTabSelectListener()
                    filterListeners += it.getFilterListener()
                    actionListeners += it.getActionListener()

                    it.scrollCallback = listener
                }
            }

            CommonInsuranceDaTabType.OVERVIEW -> {
                TallaTraOverviewFragment().also {
                    it.setCloseCallback(refreshCallback)
                    it.setTabChangeListener(stateCallback)

                    listeners += it.getTabLoadingListener()
                    pageListeners += it.getPageSelectListener()
                    filterListeners += it.getLoadingStateListener()
                    actionListeners += it.getTabActionHandler()
                }
            }
        }
    }

    /**
     * Passes the filter state, which may be null, and both reset flags unchanged to every
     * registered filter listener.
     */
    val filterChangeHandler: (FilterMenuState?, Boolean, Boolean) -> Unit = { state, resetTimePeriod, resetTrips ->
        filterListeners.forEach { it.onMenuStateChanged(state, resetTimePeriod, resetTrips) }
    }

    val actionHandler: (TabActionHandler.TabAction) -> Unit = { tabAction ->
        actionListeners.forEach { it.handleAction(tabAction) }
    }
}
