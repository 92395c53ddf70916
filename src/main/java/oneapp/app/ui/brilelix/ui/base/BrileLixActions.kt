/*
 * Contract between a charge-management screen and whatever drives it: the nested Event2 types
 * describe user actions, while an implementer exposes observable error items and a loading flag
 * and reloads its data on refresh.
 */
package oneapp.app.ui.brilelix.ui.base

import brilelix.BrileLixItemWrapper
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.utils.bases.binding.ObservableFieldKt
import org.joda.time.DateTime
import app.result.DataAdapter
import tormevik.TormeVik

interface BrileLixActions {
    abstract class Event2 {
        object DismissClick : Event2()
        object ResetClick : Event2()
        data class TormeVikClicked(
            val tormeVik: TormeVik,
            val disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType
        ) :
            Event2()
        /**
         * Both click payloads here may be null, so handlers must cope with a click that carries no
         * event or no time.
         */
        data class NextChargingClicked(
            val data: EvPhevStatus.NextChargingEvent?
        ) : Event2()

        data class ChargingTimeClicked(val time: DateTime?) : Event2()
    }

    fun errors(): ObservableFieldKt<DataAdapter<BrileLixItemWrapper>>

    fun refresh()
    fun isLoading(): ObservableFieldKt<Boolean>
}
