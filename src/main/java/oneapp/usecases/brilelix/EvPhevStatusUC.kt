/*
 * Binds the shared EV/PHEV status base to FeatureKey.PHEV_STATUS: the five injected use cases are
 * handed unchanged to AEvPhevStatusViewBaseUC, and only the feature key and the status mapping are
 * overridden here.
 */
package oneapp.usecases.brilelix

import app.appfeatures.AppFeatureStreamUseCase
import app.usecases.ChargingMapOverlay
import app.usecases.VehicleStatusUseCase
import app.usecases.PrivorioStreamUseCase
import app.vehicle.VehicleRuleUseCase
import charging.ChargingStreamUseCase
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.asEvPhevStatus

class EvPhevStatusUC(
    observeEvPhevStatusUC: VehicleStatusUseCase,
    getSelectedVehicleUC: VehicleRuleUseCase,
    observeAppFeaturesUC: AppFeatureStreamUseCase,
    chargingStatusUC: ChargingStreamUseCase,
    getTormeVikUC: PrivorioStreamUseCase
) : AEvPhevStatusViewBaseUC(
    observeEvPhevStatusUC,
    getSelectedVehicleUC,
    observeAppFeaturesUC,
    chargingStatusUC,
    getTormeVikUC
), ChargingMapOverlay {

    override val featureKey: FeatureKey = FeatureKey.PHEV_STATUS

    /**
     * A null status stays null through the safe call; any other status is converted with
     * asEvPhevStatus.
     */
    override fun mapStatus(status: EvPhevStatus?) = status?.asEvPhevStatus()
}
