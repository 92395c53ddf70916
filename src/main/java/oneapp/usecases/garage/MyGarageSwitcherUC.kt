/*
 * Builds the garage switcher state as a flow from three sources: the state from
 * canUserAddMoreVehicleUC, the VEHICLE_ORDER_TRACKER and HOME_CHARGING feature states, and the
 * guest key status from the inherited checkGuestDKEnabled. runFlow receives a loading start state
 * and toErrorState for thrown failures.
 */
package oneapp.usecases.garage

import app.appfeatures.AppFeatureStreamUseCase
import app.garage.usecase.OrdersFlowUseCase
import app.garage.usecase.VehicleStatusUseCase
import app.garage.usecase.VehicleStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.usecases.evreza.AEvreZaGuestEnabledBaseUC

class MyGarageSwitcherUC(
    private val canUserAddMoreVehicleUC: OrdersFlowUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck
) : AEvreZaGuestEnabledBaseUC(observeAppFeaturesUC, dkSupportCheck),
    VehicleStreamUseCase {

    /**
     * Turns any thrown failure into a state that holds only that error, tagged with a use-case
     * data source. Loading is off and all four flags are false, so every gated option reads as
     * unavailable.
     */
    private fun toErrorState(it: Throwable) = MyGarageSwitcherUCState(
        listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())),
        false,
        false,
        false,
        false,
        false
    )

    /**
     * combine emits only after all three flows have emitted, then again whenever any one of them
     * emits. Errors from the first two sources are concatenated, and loading is true if either
     * source is loading. For example, a loading limit state with no errors plus a loaded feature
     * state with one error gives isLoading true and one error. The guest status adds no errors or
     * loading; it only sets its flag when it equals ENABLED.
     */
    override operator fun invoke(): Flow<VehicleStatusUseCase> =
        runFlow(
            MyGarageSwitcherUCState(listOf(), true),
            { toErrorState(it) }) {
            // Merges the vehicle limit, the app feature flags and the guest key status into one state
            combine(
                canUserAddMoreVehicleUC.invoke(),
                observeAppFeaturesUC.observeFeatures(
                    FeatureKey.VEHICLE_ORDER_TRACKER,
                    FeatureKey.HOME_CHARGING
                ),
                checkGuestDKEnabled()
            ) { canUserAddMoreVehicleState, orderState, status ->
                MyGarageSwitcherUCState(
                    listOf(
                        *canUserAddMoreVehicleState.errors.toTypedArray(),
                        *orderState.errors.toTypedArray()
                    ),
                    isLoading = canUserAddMoreVehicleState.isLoading ||
                        orderState.isLoading,
                    canAddMoreVehicles = canUserAddMoreVehicleState.response,
                    isVOTEnabled = orderState.appFeatures.isFeatureEnabled(
                        FeatureKey.VEHICLE_ORDER_TRACKER
                    ),
                    isPrivorioEnabled = orderState.appFeatures.isFeatureEnabled(
                        FeatureKey.HOME_CHARGING
                    ),
                    isGuestSharingEvreZaEnabled = status == DKGuestEnabledStatus.ENABLED
                )

            }
        }
}
