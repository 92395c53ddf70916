/*
 * Declares the full schedule settings editor: loadSchedule starts a flow of edit results from an
 * optional schedule, and the setters take climate options by category and parameter, a
 * temperature, an option flag, a UTC start time and days.
 */
package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.DateTime

/**
 * Climate settings use case
 */
interface ClimateSettingsUseCase: UseCase {
    fun loadSchedule(initialData: ClimateSchedule?):  Flow<ClimateScheduleEditResult>
    fun setParameter(category: ClimateCategory?, param: ClimateParameter?, isChecked:Boolean)
    fun setTemperature(temperature: Int)
    fun setOptionFlag(flag:Boolean)

    fun setStartTime(dateTimeUTC: DateTime)
    fun setDays(list: List<Day>)
}
