/*
 * Declares what the overview tab's view model exposes to its screen: tab loading support, a scroll
 * listener, an observable adapter holder and a refresh hook.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.overview

import app.result.DataAdapter
import app.rowlist.ScrollListener
import app.tabs3.TabLoadingView

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper

import oneapp.utils.bases.binding.ObservableFieldKt

interface UsageBasedInsuranceOverviewContract : TabLoadingView {

    val scrollListener: ScrollListener
    val adapterState: ObservableFieldKt<DataAdapter<CommonItemWrapper>>

    /**
     * Events for the screen to react to. Loading carries the current loading flag, while Navigate
     * and Refresh carry no data.
     */
    sealed class UiEvent {
        object Navigate : UiEvent()
        data class Loading(val isLoading: Boolean) : UiEvent()
        object Refresh : UiEvent()
    }

    fun onRefresh()
}
