/*
 * Declares what the climate schedule list view binds to: observable loading, state-view,
 * empty-state and adapter fields, plus callbacks for scrolling, reordering and adding. UiEvent
 * holds the one-shot actions a view model emits for the view to carry out.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

import androidx.databinding.ObservableBoolean
import app.result.DataAdapter
import climate.schedule.ClimateScheduleItemWrapper
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.utils.bases.binding.ObservableFieldKt

interface ClimateScheduleContract {
    sealed class UiEvent {
        object Loading : UiEvent()
        object AddSchedule : UiEvent()
        data class OpenEditSchedule(val item: ClimateSchedule) : UiEvent()
        data class SetDisclaimerData(val countryCode: String, val hasClimateStartEngine: Boolean) : UiEvent()
    }

    val isLoading: ObservableBoolean
    val stateView: ObservableFieldKt<OAStateView.IconState>
    val schedules: ObservableFieldKt<DataAdapter<ClimateScheduleItemWrapper>>
    fun onScrollStateChanged(isMoving: Boolean)
    fun onItemMoved(adapterPosition: Int, itemId: Any?)
    val emptyState: ObservableBoolean
    fun onAddSchedule()
}
