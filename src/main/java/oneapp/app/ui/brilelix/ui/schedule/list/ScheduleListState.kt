/*
 * Declares the contract for a schedule list screen: an observable loading flag and item adapter
 * for data binding, refresh calls, item action handling and one-time setup from the fragment with
 * an adapter and a BrileLixType, plus the navigation events the screen can emit.
 */
package oneapp.app.ui.brilelix.ui.schedule.list

import androidx.databinding.ObservableBoolean
import app.ui.evschedule.EvScheduleItemWrapper
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utils.bases.binding.ObservableFieldKt
import app.res.DrawableIds
import app.result.DataAdapter
import com.melneren.oneapp.navigator.BrileLixType

interface ScheduleListState {

    val isLoading: ObservableBoolean

    val items: ObservableFieldKt<DataAdapter<EvScheduleItemWrapper>>

    /**
     * Default empty-state icon, which implementers may override.
     */
    val emptyState: OAStateView.IconState
        get() = OAStateView.IconState.Custom(DrawableIds.oa_ic_no_schedules)

    fun refresh()

    fun onItemAction(adapterPosition: Int, itemId: Any?)

    fun initFromFragment(adapter: DataAdapter<EvScheduleItemWrapper>, statusType: BrileLixType)

    fun refreshSchedules()

    sealed class ScheduleListEvent {
        object AddScheduleEvent : ScheduleListEvent()

        object BackEvent : ScheduleListEvent()

        data class OpenEditSchedule(
            val schedule: EvPhevStatus.ChargingSchedule
        ) : ScheduleListEvent()
    }
}
