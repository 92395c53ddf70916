/*
 * Describes a schedule row state: observable loading, enabled, text and nullable subtitle values,
 * plus click and refresh actions.
 */
package app.ui.evschedule

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

interface ScheduleItemState {
    fun onClick()

    val isLoading: ObservableBoolean
    val isEnabled: ObservableBoolean

    val text: ObservableFieldKt<String>
    val subtitle: ObservableFieldKt<String?>

    fun refresh()
}
