/*
 * Battery-status variant of the EV/PHEV status view use case. It passes its five collaborators
 * unchanged to AEvPhevStatusViewBaseUC and supplies only a feature key and a status mapping. It
 * also implements ScheduleRefreshAliasUseCase without adding any members of its own.
 */
package oneapp.usecases.brilelix

import app.appfeatures.AppFeatureStreamUseCase
import charging.ChargingStreamUseCase
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.emptied
import app.usecases.ScheduleRefreshAliasUseCase
import app.usecases.VehicleStatusUseCase
import app.usecases.PrivorioStreamUseCase
import app.vehicle.VehicleRuleUseCase

class BatteryStatusViewUC(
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
), ScheduleRefreshAliasUseCase {

    override val featureKey = FeatureKey.BATTERY_STATUS

    /**
     * A null status stays null, and a non-null status is replaced by the result of its emptied().
     */
    override fun mapStatus(status: EvPhevStatus?) = status?.emptied()
}
