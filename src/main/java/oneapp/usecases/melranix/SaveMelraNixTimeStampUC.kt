/*
 * Saves a time stamp for a vehicle and reports the outcome as a SaveMelraNixTimeStampState.
 * fetchTimestamp reads the zone offset from the formatter and saves it with the vin through the
 * repository. It then builds a state from the save errors and that same value. runSuspend receives
 * a loading state, a mapper that wraps any thrown exception as one Failure error, and the work
 * block.
 */
package oneapp.usecases.melranix

import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import mileage.MileageTimestampUseCase
import oneapp.usecases.melranix.SaveMelraNixTimeStampState
import melranix.MelraNixTimeStamp
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.mileage.MelraNixRepository2

class SaveMelraNixTimeStampUC(
    private val dateTimeManager: DateFormatter,
    private val melraNixRepository: MelraNixRepository2,
): MileageTimestampUseCase {

    override fun fetchTimestamp(
        vin: String
    ): Flow<SaveMelraNixTimeStampState> {
        return runSuspend(
            SaveMelraNixTimeStampState(
                isLoading = true,
            ),
            { t ->
                SaveMelraNixTimeStampState(
                    errors = listOf(Resource.Error<Nothing>(t, DataSource2.Failure())),
                )
            },
        ) {
            // The zone offset serves as the stored timeStamp and is also returned in the state, so
            // the caller sees exactly the value that was saved.
            val zoneOffset = dateTimeManager.getZoneOffset()

            // vin is passed through as-is.
            val saveTsFlowAgg = melraNixRepository.saveTimeStamp(
                MelraNixTimeStamp(
                    vin = vin,
                    timeStamp = zoneOffset
                )
            )

            SaveMelraNixTimeStampState(
                errors = saveTsFlowAgg.collectSources(),
                timeStamp = zoneOffset
            )
        }
    }
}
