/*
 * Starts a verification for a vehicle. If the start succeeds or conflicts with one already in
 * progress, it also fetches the current state. requestMileage calls startVerification and then, in
 * those cases, getState on the repository. It folds their errors and any state data into one
 * StartMelraNixState. runSuspend gets a loading start state and a throwable-to-Failure mapper.
 */
package oneapp.usecases.melranix

import kotlinx.coroutines.flow.Flow
import mileage.MileageRequestUseCase
import mileage.MileageStatusInfo
import oneapp.usecases.melranix.StartMelraNixState
import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.MelraNixType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.api.errors.ConflictError
import oneapp.utilsnative.extensions.orEmpty
import app.mileage.MelraNixRepository2

class StartMelraNixUC(
    private val melraNixRepository: MelraNixRepository2,
): MileageRequestUseCase {

    override fun requestMileage(
        vin: String,
        requestType: MelraNixType,
    ): Flow<MileageStatusInfo> {

         return runSuspend(
             StartMelraNixState(
                 isLoading = true,
             ),
             { t ->
                 StartMelraNixState(
                     errors = listOf(Resource.Error<Nothing>(t, DataSource2.Failure())),
                 )
             },
         ) {

             val safeVin = vin.orEmpty()

             val startMvFlowAgg = melraNixRepository.startVerification(safeVin, requestType)
             val startMvSources = startMvFlowAgg.collectSources()

             // Only this first error decides the branch below, so a conflict counts only when it
             // is the first entry.
             val startMvResourceError: Resource.Error<*>? = startMvSources.firstOrNull()


             /**
              * When starting returned no errors or a 409 (Conflict) error, the current state is fetched.
              * */
             val startMvSourcesErrors: List<Resource.Error<*>>
             val stateMvSourcesAggregated: List<Resource.Error<*>>
             val stateMvAggregatedDataSource: Resource<MelraNixStatus>?
             if (startMvSources.isEmpty() || startMvResourceError?.throwable is ConflictError) {
                 // Start errors are dropped here: for example, start gives [Conflict] and getState
                 // gives no errors, so the result has no errors plus the fetched status.
                 startMvSourcesErrors = emptyList<Resource.Error<*>>()

                 val stateMvFlowAgg = melraNixRepository.getState(safeVin)
                 stateMvSourcesAggregated = stateMvFlowAgg.collectSources()
                 stateMvAggregatedDataSource = stateMvFlowAgg.sourceData
             } else {
                 // Any other first error skips getState, so melraNixStatus stays null.
                 startMvSourcesErrors = startMvSources
                 stateMvSourcesAggregated = emptyList<Resource.Error<*>>()
                 stateMvAggregatedDataSource = null
             }

             // One side of this sum is always empty, so the errors are those of whichever branch
             // ran.
             val mergedMvSources = startMvSourcesErrors + stateMvSourcesAggregated
             StartMelraNixState(
                 errors = mergedMvSources,
                 melraNixStatus = stateMvAggregatedDataSource?.data
             )
         }

    }

    companion object


}
