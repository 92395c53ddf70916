package oneapp.usecases.climate

import app.vehicle.aggregators.VehicleRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateSchedule.ScheduleType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.climate.ClimateScheduleObserveUseCase
import app.climate.ClimateSchedulesResult

/** Uc for [ClimateScheduleObserveUseCase] */
public class GetClimateScheduleListUC(
    private val remoteFeaturesRepository: VehicleRepository2,
) : ClimateScheduleObserveUseCase {

    private companion object {
        /**
         * Reports the throwable as the only error, sourced from the use case, with no data.
         */
        fun errorState(error: Throwable): GetClimateScheduleListUCState = GetClimateScheduleListUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
        )

        /** extract hour of day key from [ClimateSchedule] for sorting purposes */
        fun hourKey(schedule: ClimateSchedule) = with(schedule) {
            // Null when dateUTC is absent. compareBy puts nulls first, but filtered lists never
            // contain them.
            dateUTC?.hourOfDay
        }

        /** extract minute of hour key from [ClimateSchedule] for sorting purposes */
        fun minuteKey(schedule: ClimateSchedule) = with(schedule) {
            dateUTC?.minuteOfHour
        }
    }

    /** keep one-time schedules with a start time and repeating schedules with a start time and at least one day */
    private fun List<ClimateSchedule>.filterValidSchedules() = filter { schedule ->
        when (schedule.scheduleType) {
            // Schedule types other than these two are dropped.
            ScheduleType.ONE_TIME -> {
                schedule.dateUTC != null
            }
            ScheduleType.REPETITION -> {
                schedule.dateUTC != null && schedule.daysUTC.isNullOrEmpty().not()
            }
            else -> false
        }
    }

    /** sort schedules by start time */
    private fun List<ClimateSchedule>.sortByStartTime(): List<ClimateSchedule> = sortedWith(
        compareBy(::hourKey, ::minuteKey),
    )

    override fun invoke(): Flow<ClimateSchedulesResult> {
        return runSuspend(GetClimateScheduleListUCState(isLoading = true), ::errorState) {
            val result = remoteFeaturesRepository.getClimateScheduleList()
            val errors = result.errors
            // Filtering first keeps null times out of the sort. Order uses time of day only, so a
            // 07:30 schedule on a later date sorts before 08:00. Null data gives an empty list,
            // and repository errors still pass through.
            val climateSchedules = result.remoteSource.data
                ?.filterValidSchedules()
                ?.sortByStartTime()
                ?: emptyList()
            GetClimateScheduleListUCState(
                errors = errors,
                data = climateSchedules,
            )
        }
    }

}
