/*
 * Base fragment adapter for a tab pager that fans events out to listeners. refreshCallback
 * forwards a refresh to every TabLoadingListener. stateCallback copies the tab type and loading
 * flag into a new TabLoadingConfig and hands it to each listener. dispatchPageSelected notifies
 * the PageSelectListeners. The lists are protected, so only subclasses can register listeners, and
 * clearListeners empties both lists.
 */
package com.melneren.oneapp.ui.commondafhiubi.viewpager

import androidx.fragment.app.Fragment
import app.insurance.tabs.CommonInsuranceTabItem
import app.tabs3.PageSelectListener
import app.tabs3.TabLoadingConfig
import app.tabs3.TabLoadingListener
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter

abstract class CommonViewPagerAdapter(fragment: Fragment) : BaseVPFragmentAdapter<CommonInsuranceTabItem>(fragment) {

    protected val listeners = mutableListOf<TabLoadingListener>()
    protected val pageListeners = mutableListOf<PageSelectListener>()

    protected val refreshCallback: () -> Unit = {
        listeners.forEach { it.onRefresh() }
    }

    protected val stateCallback: (TabLoadingConfig) -> Unit = {
        val tabType = it.tabType
        val isLoadingState = it.isLoading
        listeners.forEach { l -> l.onTabLoadingChanged(TabLoadingConfig(tabType, isLoadingState)) }
    }

    fun dispatchPageSelected(position: Int) {
        pageListeners.forEach { it.onPageSelected(position) }
    }

    fun clearListeners() {
        listeners.clear()
        pageListeners.clear()
    }

}
