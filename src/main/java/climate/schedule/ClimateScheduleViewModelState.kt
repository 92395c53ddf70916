/*
 * Exposes a climate schedule's selected temperature as an observable integer.
 */
package climate.schedule

import androidx.databinding.ObservableInt

interface ClimateScheduleViewModelState {
	fun getSelectedTemperature(): ObservableInt
}
