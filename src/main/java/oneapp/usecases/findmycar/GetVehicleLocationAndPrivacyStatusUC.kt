/*
 * Builds one privacy-and-location state for the selected vehicle by chaining three streams: the
 * vehicle stream for the FindMyCar rule, then the privacy stream once the vehicle is ready, then
 * the location stream only when privacy is ready and disabled. Each layer is switched with
 * flatMapLatest, so a new upstream value cancels the work below it. createState merges whatever
 * layers have arrived into one value. refresh restarts the whole chain through a shared state
 * flow.
 */
package oneapp.usecases.findmycar

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import vehicle.LocationFlowUseCase
import vehicle.PrivacyState
import vehicle.PrivacyStatusUseCase
import vehicle.VehicleLocationState
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.validNickname
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.usecases.vehicle.privacy.PrivacyStatus
import oneapp.utilsnative.extensions.orEmpty
import usecases3.FlowRefreshUseCase
import usecases3.ReadOnlyStatus
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleStreamsUseCase

/**
 * Implementation of [PrivacyStatusUseCase] that combines the selected vehicle, its privacy
 * status and, while privacy is not enabled, its location into one state.
 */
class GetVehicleLocationAndPrivacyStatusUC(
    private val getPrivacyUC: FlowRefreshUseCase,
    private val getVehicleLocationUC: LocationFlowUseCase,
    private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase
) : PrivacyStatusUseCase {

    /**
     * Starts as null, so the first pass through the chain reports afterRefresh as false; each
     * refresh stores a new random UUID, so the state flow does not drop it as a duplicate.
     */
    private val refreshRequests: MutableStateFlow<UUID?> = MutableStateFlow(null)

    override operator fun invoke(): Flow<PrivacyState> {
        val initialState = GetVehicleLocationAndPrivacyStatusState(isLoading = true)
        // A new UUID cancels the running vehicle, privacy and location streams and restarts them
        // from the vehicle stream.
        val defaultValue: Flow<GetVehicleLocationAndPrivacyStatusState> = refreshRequests.flatMapLatest { refreshableUuid ->
            observeSelectedVehicleUC.observeRuleStreams(
                forceUpdate = false,
                rule = VehicleAggregatorRule.FindMyCar
            )
                .loadingFlow()
                .flatMapLatest { selectedVehicleState ->
                    when {
                        // Until the vehicle is ready, privacy and location are not requested. A
                        // single state with privacyStatus UNKNOWN and no location is emitted
                        // instead.
                        selectedVehicleState.isReady -> getPrivacyStream(
                            refreshableUuid = refreshableUuid,
                            selectedVehicleState = selectedVehicleState
                        )
                        else -> flowOf(
                            createState(
                                refreshableUuid = refreshableUuid,
                                selectedVehicleState = selectedVehicleState,
                                privacyState = null,
                                locationState = null
                            )
                        )
                    }
                }
        }.onStart { emit(initialState) }
        // initialState is passed both here and through onStart above. Thrown errors are mapped by
        // errorState.
        return this.runFlow(
            startWith = initialState,
            onError = ::errorState,
            stream = { defaultValue }
        )
    }

    private fun getPrivacyStream(
        refreshableUuid: UUID?,
        selectedVehicleState: VehicleAggregatorProvider
    ) = getPrivacyUC().flatMapLatest { privacyState ->
        when {
            // Location is collected only in this case. When privacy is enabled or not yet ready,
            // locationState stays null, so no location is reported.
            privacyState.isReady && !privacyState.isPrivacyEnabled -> {
                // Each location update yields a new state that carries the same vehicle and
                // privacy values.
                getVehicleLocationUC().map { locationState ->
                    createState(
                        refreshableUuid = refreshableUuid,
                        selectedVehicleState = selectedVehicleState,
                        privacyState = privacyState,
                        locationState = locationState
                    )
                }
            }

            else -> flowOf(
                createState(
                    refreshableUuid = refreshableUuid,
                    selectedVehicleState = selectedVehicleState,
                    privacyState = privacyState,
                    locationState = null
                )
            )
        }
    }

    override fun refresh() {
        refreshRequests.value = UUID.randomUUID()
    }

    private fun createState(
        refreshableUuid: UUID?,
        selectedVehicleState: VehicleAggregatorProvider,
        privacyState: ReadOnlyStatus?,
        locationState: VehicleLocationState?
    ): GetVehicleLocationAndPrivacyStatusState {
        return GetVehicleLocationAndPrivacyStatusState(
            errors = UseCaseState.combineErrors(selectedVehicleState, privacyState, locationState),
            isLoading = UseCaseState.anyLoading(selectedVehicleState, privacyState, locationState),
            privacyStatus = when (privacyState?.isPrivacyEnabled) {
                null -> PrivacyStatus.UNKNOWN
                true -> PrivacyStatus.ENABLED
                false -> PrivacyStatus.DISABLED
            },
            vehicleLocation = locationState?.location,
            vehicleAlias = selectedVehicleState.aggregator?.validNickname.orEmpty(),
            afterRefresh = refreshableUuid != null
        )
    }

    /**
     * Replaces the stream output with a state holding only this error, wrapped with a generic data
     * source.
     */
    private fun errorState(error: Throwable) =
        GetVehicleLocationAndPrivacyStatusState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic()))
        )
}
