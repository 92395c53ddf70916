/*
 * Clears the stored MelraNix time stamp for a vehicle through the repository and reports the
 * outcome as ClearMelraNixTimeStampState values in a flow.
 */
package oneapp.usecases.melranix

import kotlinx.coroutines.flow.Flow
import mileage.VehicleMileageResult
import mileage.VehicleMileageUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.mileage.MelraNixRepository2

class ClearMelraNixTimeStampUC(
    private val melraNixRepository: MelraNixRepository2,
) : VehicleMileageUseCase {

    /**
     * runSuspend gets a loading state, a lambda that wraps any throwable into one Resource.Error
     * tagged as a use-case source, and the block that does the deletion.
     */
    override fun fetchMileage(vin: String): Flow<VehicleMileageResult> =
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
            // The vin goes through orEmpty unchanged. The repository result's errors become the
            // emitted state.
            val result = melraNixRepository.deleteTimeStamp(vin.orEmpty())
            // Only errors are set here, so isLoading keeps the state's default.
            ClearMelraNixTimeStampState(
                errors = result.collectSources()
            )
        }
}
