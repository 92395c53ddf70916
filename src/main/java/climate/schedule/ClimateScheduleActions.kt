/*
 * Lets a schedule editor save or cancel, and observe its time, label and enabled, loading and
 * dirty flags.
 */
package climate.schedule

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

interface ClimateScheduleActions {

    fun onSaveClicked()

    fun onCancelClicked()

    fun getTime(): ObservableFieldKt<String>

    fun isEnabled(): ObservableBoolean

    fun isLoading(): ObservableBoolean

    fun getLabel(): ObservableFieldKt<String>

    fun isDirty(): ObservableBoolean
}
