/*
 * Contract between the schedule editing screen and its view model: bound flags, the repeat-day
 * list, cancel and save handlers, and one-off actions the fragment carries out.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify

import androidx.databinding.ObservableBoolean

import app.result.DataAdapter
import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ModifyEvScheduleItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt

import org.joda.time.DateTime

interface ModifyEvScheduleActions {

    val repeatEnabled: ObservableBoolean
    val repeatDays: ObservableFieldKt<DataAdapter<ModifyEvScheduleItemWrapper>>
    val saveEnabled: ObservableBoolean

    fun onCancelClicked()
    fun onSaveClicked()

    sealed class ModifyEvScheduleAction {

        data class OpenTimePicker(
            val date: DateTime,
            val callback: ((time: DateTime) -> Unit)?,
        ) : ModifyEvScheduleAction()

        // When needForceUpdate is true the fragment sets RESULT_OK before finishing; otherwise it
        // finishes without setting a result.
        data class ForceClose(val needForceUpdate: Boolean) : ModifyEvScheduleAction()
    }
}
