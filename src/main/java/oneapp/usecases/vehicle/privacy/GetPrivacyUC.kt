/*
 * Exposes the vehicle's privacy setting as a flow of states that reloads whenever refresh()
 * replaces the trigger value. Each load emits a loading state, fetches privacy info for the
 * vehicle name, then emits either the returned flag or a disabled fallback with errors. A thrown
 * exception ends the flow with an error-only state.
 */
package oneapp.usecases.vehicle.privacy

import app.vehicle.compat.LegacyVehicleInfo
import app.privacy.PrivacyInfoRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import java.util.UUID
import usecases3.FlowRefreshUseCase

class GetPrivacyUC(
    private val repository: PrivacyInfoRepository2,
    private val vehicleProvider: LegacyVehicleInfo
) : FlowRefreshUseCase {

    /**
     * Seeded with a random UUID so collection starts a load at once; StateFlow skips equal values,
     * so each refresh needs a fresh UUID.
     */
    private val refreshTrigger = MutableStateFlow(
        UUID.randomUUID()
    )

    override fun invoke(): Flow<GetPrivacyUCState> {
        return flow {
            val vehicle = vehicleProvider.getPrimaryService()
            // Computed once per collection, so a refresh does not re-read the head unit; a null
            // vehicle or head unit gives false.
            val isHeadUnitEnabled = vehicle?.headUnit?.isMM21() == true || vehicle?.headUnit?.isTAS600() == true

            val vehicleName = vehicleProvider.getVehicleName()

            // Every new trigger value reloads the privacy state
            refreshTrigger.collect {
                emit(GetPrivacyUCState(isLoading = true))

                val privacy = repository.fetchPrivacyInfo(vehicleName)
                val hasPrivacyEnabled: Boolean? = privacy.privacySource.data?.hasPrivacyEnabled

                // A present flag is used as is, with read-only set by the head unit; a missing
                // flag falls back to disabled and writable.
                hasPrivacyEnabled?.let { isPrivacyEnabled ->
                    emit(
                        GetPrivacyUCState(
                            isPrivacyEnabled = isPrivacyEnabled,
                            isReadOnly = isHeadUnitEnabled,
                            errors = privacy.collectSources(),
                            isLoading = false
                        )
                    )
                }
                    ?: emit(
                        GetPrivacyUCState(
                            isPrivacyEnabled = false,
                            isReadOnly = false,
                            errors = privacy.collectSources()
                                .ifEmpty {
                                    // Ensures a missing flag never comes with an empty error list.
                                    listOf(
                                        Resource.Error<Nothing>(
                                            NullPointerException("Privacy state not retrieved"),
                                            DataSource2.UseCase()
                                        )
                                    )
                                },
                            isLoading = false,
                        )
                    )

            }
        }
            .onStart { emit(GetPrivacyUCState(isLoading = true)) }
            .catch { error ->
                emit(
                    GetPrivacyUCState(
                        errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
                    )
                )
            }
    }

    override fun refresh() {
        // A new UUID always differs from the current value, so the collector in invoke reloads.
        refreshTrigger.value = UUID.randomUUID()
    }
}
