/*
 * Submits a mileage reading for the vin taken from the caller's status and emits the outcome as a
 * SubmitMelraNixState flow. It first reads the stored state and, when that is EXPIRED, returns it
 * without submitting. Otherwise it submits the mileage and unit and, only when the submit reports
 * no error sources, reads the state again to pick up a fresher status. Submit errors and
 * state-read errors are kept in separate fields.
 */
package oneapp.usecases.melranix

import kotlinx.coroutines.flow.Flow
import mileage.MileageUpdateResult
import mileage.MileageUpdateUseCase
import app.mileage.MVStateSourceAggregator
import app.mileage.MelraNixRepository2
import app.mileage.SubmitMVSourceAggregator
import melranix.MelraNixData
import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.MelraNixStatusState
import oneapp.domain.dto.melranix.SubmitMelraNixStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero

class SubmitMelraNixUC(
    private val repository: MelraNixRepository2,
) : MileageUpdateUseCase {

    /**
     * Wraps the throwable as a single UseCase-typed error, used by onError for anything thrown in
     * the block.
     */
    private fun Throwable.toErrorState(): SubmitMelraNixState =
        SubmitMelraNixState(
            errors = listOf(Resource.Error<Nothing>(throwable = this, type = DataSource2.UseCase())),
        )

    override fun updateMileage(
        mileage: String,
        distanceUnit: String,
        currentStatus: MelraNixStatus?
    ): Flow<MileageUpdateResult> =
        runSuspend(
            startWith = SubmitMelraNixState(isLoading = true),
            onError = { it.toErrorState() },
        ) {
            val state = repository.getState(currentStatus?.vin.orEmpty())
            val storedStatus = state.sourceData.data
            // An expired stored state ends the flow early: no submit is sent, the read's sources
            // go to errorsFromMVState and isCorrectMileage is false.
            if (storedStatus?.state == MelraNixStatusState.EXPIRED)
                return@runSuspend SubmitMelraNixState(
                    errors = listOf(),
                    errorsFromMVState = state.collectSources(),
                    melraNixStatus = storedStatus,
                    isCorrectMileage = false
                )
            // The mileage string is sent as a number; a non-numeric string makes toInt throw
            // NumberFormatException.
            val melraNixData = MelraNixData(mileage?.toInt().orZero(), distanceUnit)
            // The submit uses the same vin expression as both state reads.
            val submitResult: SubmitMVSourceAggregator =
                repository.submitVerification(currentStatus?.vin.orEmpty(), melraNixData)
            //When the submit reports no errors, get latest state
            var latestStatus: MelraNixStatus? = currentStatus
            // This stays null unless the refresh runs, which leaves errorsFromMVState empty.
            var latestMVState: MVStateSourceAggregator? = null
            if (submitResult.collectSources().isEmpty()) {
                latestMVState = repository.getState(currentStatus?.vin.orEmpty())
                if (latestMVState.collectSources().isEmpty()) {
                    // If the refresh reports errors, latestStatus keeps the caller's status; for
                    // example, a successful submit followed by a failed refresh returns
                    // currentStatus with the refresh failure in errorsFromMVState.
                    latestStatus = latestMVState.sourceData.data
                }
            }

            // errors carry only the submit sources, and refresh sources go to errorsFromMVState. Only a
            // SUCCESS result from the submit counts as correct.
            SubmitMelraNixState(
                errors = submitResult.collectSources(),
                errorsFromMVState = latestMVState?.collectSources().orEmpty(),
                melraNixStatus = latestStatus,
                isCorrectMileage = (submitResult.sourceData.data == SubmitMelraNixStatus.SUCCESS),
            )
        }
}
