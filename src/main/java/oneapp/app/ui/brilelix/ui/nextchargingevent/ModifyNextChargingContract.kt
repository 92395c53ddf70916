/*
 * Declares what the next-charging edit screen's view model offers the view. It exposes a one-shot
 * event stream, an observable adapter of item wrappers, a selected status, a tab listener, the day
 * tabs and a loading flag. The view first passes its adapter, the current next-charging event
 * (possibly null) and the screen type to bindState.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.result.DataAdapter
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.ModifyNextChargingItemWrapper
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import org.joda.time.DateTime
import ui.tabs.TabItem

interface ModifyNextChargingContract {

    sealed class ModifyNextChargingEvent {

        /**
         * Carries the time to show first in the picker, plus an optional callback that receives
         * the chosen DateTime; a null callback means nobody is told the result.
         */
        data class OpenTimePicker(val date: DateTime, val callback: ((DateTime) -> Unit)?) : ModifyNextChargingEvent()
        /**
         * Asks the view to close, with a flag saying whether a forced update should follow.
         */
        data class ForceClose(val needForceUpdate: Boolean) : ModifyNextChargingEvent()
    }

    fun getEvents(): SingleLiveEvent<ModifyNextChargingEvent>

    fun getItems(): ObservableFieldKt<DataAdapter<ModifyNextChargingItemWrapper>>

    /**
     * Both the event and the screen type are nullable, so implementations must handle binding with
     * no existing charging event.
     */
    fun bindState(adapter: DataAdapter<ModifyNextChargingItemWrapper>, data: EvPhevStatus.NextChargingEvent?, screenType: BrileLixType?)

    fun isSaveEnabled(): Boolean

    fun getSelectedStatus(): ObservableInt

    fun getTabSelectedListener(): TabLayout.OnTabSelectedListener

    fun getDaysList(): ObservableFieldKt<List<TabItem>>

    fun getLoadingState(): ObservableBoolean

    fun finishScreen()

}
