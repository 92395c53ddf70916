/*
 * Writes the requested privacy flag for the vehicle name and wraps the result as a flow of
 * SetPrivacyUCState through runSuspend, which is given a loading start state and a mapper that
 * turns a throwable into an error-only state.
 */
package oneapp.usecases.vehicle.privacy

import app.vehicle.compat.LegacyVehicleInfo
import app.privacy.PrivacyInfoRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import usecases3.PrivacyUseCase

class SetPrivacyUC(
    private val repository: PrivacyInfoRepository2,
    private val vehicleProvider: LegacyVehicleInfo
) : PrivacyUseCase {

    override fun observe(isPrivacyEnabled: Boolean): Flow<SetPrivacyUCState> {
        return runSuspend(
            startWith = SetPrivacyUCState(isLoading = true),
            onError = {
                SetPrivacyUCState(
                    errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase()))
                )
            }
        ) {
            val vehicleName = vehicleProvider.getVehicleName()
            val privacy = repository.updatePrivacyInfo(vehicleName, isPrivacyEnabled)
            val privacyMode = privacy.privacySource.data

            // The flag comes from the repository's answer, not the requested value, and is null
            // when no data came back.
            return@runSuspend SetPrivacyUCState(
                isPrivacyEnabled = privacyMode?.hasPrivacyEnabled,
                errors = privacy.collectSources(),
                isLoading = false
            )
        }
    }
}
