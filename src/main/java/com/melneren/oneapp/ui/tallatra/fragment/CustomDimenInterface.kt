package com.melneren.oneapp.ui.tallatra.fragment

import app.tabs3.PageSelectListener
import app.tabs3.TabActionHandler
import app.tabs3.TabLoadingListener
import app.tabs3.TabRefreshListener

/**
 * The listeners a driving-analytics page hands to its view pager adapter, and the close callback
 * the adapter hands back.
 */
interface CustomDimenInterface {
    fun getTabActionHandler(): TabActionHandler
    fun getTabLoadingListener(): TabLoadingListener
    fun getPageSelectListener(): PageSelectListener
    fun getLoadingStateListener(): TabRefreshListener
    fun setCloseCallback(x: (() -> Unit)?)
}
