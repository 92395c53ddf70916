package oneapp.usecases.melranix

import kotlinx.coroutines.flow.Flow
import mileage.VehicleMileageResult
import mileage.VehicleMileageUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import repository.MileageVerificationRepository

class ClearMelraNixTimeStampUC(
    private val melraNixRepository: MileageVerificationRepository,
) : VehicleMileageUseCase {

    /**
     * Starts from a loading state; a thrown error is mapped to a single error resource whose
     * source is UseCase.
     */
    override fun fetchMileage(vin: String?): Flow<VehicleMileageResult> =
        runSuspend(
            ClearMelraNixTimeStampState(isLoading = true),
            { t ->
                ClearMelraNixTimeStampState(
                    listOf(
                        Resource.Error<Nothing>(
                            throwable = t,
                            type = DataSource2.UseCase()
                        )
                    )
                )
            }
        ) {
            // A null vin is still passed on, as an empty string. The repository result's
            // aggregators become the emitted state.
            val result = melraNixRepository.deleteTimeStamp(vin.orEmpty())
            ClearMelraNixTimeStampState(
                aggregators = result.buildAggregators()
            )
        }
}
