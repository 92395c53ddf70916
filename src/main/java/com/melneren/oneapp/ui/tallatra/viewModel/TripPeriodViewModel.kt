/*
 * Defines the trip period tab's view model: a bindable data adapter of overview items, a scroll
 * listener, refresh calls, and an init call that receives the adapter from the fragment.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import androidx.annotation.StringRes

import app.result.DataAdapter
import app.rowlist.ScrollListener
import app.tabs3.TabLoadingView

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper

import oneapp.utils.bases.binding.ObservableFieldKt

import org.joda.time.DateTime
import org.joda.time.YearMonth

interface TripPeriodViewModel: TabLoadingView {
    val items: ObservableFieldKt<DataAdapter<CommonItemWrapper>>
    val periodModel: ScrollListener
    fun onRefresh()
    fun initFromFragment(adapter: DataAdapter<CommonItemWrapper>)
    fun refreshData()

    /**
     * OpenPicker carries the current date together with the selectable months, and SetTitle holds
     * a string resource id rather than text.
     */
    sealed class PeriodUiState{
        data class OpenPicker(val date: DateTime, val periods:List<YearMonth>): PeriodUiState()
        data class SetTitle(@StringRes val title: Int): PeriodUiState()
        data class Loading(val isLoading: Boolean): PeriodUiState()
        object Idle: PeriodUiState()
        object Closed: PeriodUiState()
    }
}
