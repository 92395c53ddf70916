/*
 * Saves a batch of vehicle aggregators by splitting it into one list per aggregator rule and
 * passing each list to the matching save method on VehicleRoomSource. An empty batch takes a
 * separate path that deletes all stored vehicles instead.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule

internal class SaveVehiclesAction(
    private val data: List<VehicleAggregator>,
    private val source: VehicleRoomSource,
) {

    suspend fun run(): Boolean {
        // An empty input clears the stored vehicles rather than calling the twelve save methods
        // with empty lists.
        if (data.isEmpty()) {
            source.deleteAllVehicles()
        } else {
            // Each filter keeps every aggregator whose rules contain the given rule, so one
            // aggregator can land in several lists. For example, rules {General, Remote} put it in
            // vehiclesGeneral and vehiclesRemote and in none of the other ten.
            val vehiclesGeneral = data.filter { it.rules.contains(VehicleAggregatorRule.General) }
            val vehiclesDetails = data.filter { it.rules.contains(VehicleAggregatorRule.Details) }
            val vehiclesDataConsent = data.filter { it.rules.contains(VehicleAggregatorRule.DataConsent) }
            val vehiclesConnectedSupport = data.filter { it.rules.contains(VehicleAggregatorRule.ConnectedSupport) }
            val vehiclesPersonalizedSettings = data.filter { it.rules.contains(VehicleAggregatorRule.PersonalizedSettings) }
            val vehiclesHeadUnit = data.filter { it.rules.contains(VehicleAggregatorRule.HeadUnit) }
            val vehiclesFeatures = data.filter { it.rules.contains(VehicleAggregatorRule.Features) }
            val vehiclesSubscriptions = data.filter { it.rules.contains(VehicleAggregatorRule.Subscriptions) }
            val vehiclesRemote = data.filter { it.rules.contains(VehicleAggregatorRule.Remote) }
            val vehiclesOther = data.filter { it.rules.contains(VehicleAggregatorRule.Other) }
            val vehiclesLegacy = data.filter { it.rules.contains(VehicleAggregatorRule.Legacy) }
            val vehiclesDcms = data.filter { it.rules.contains(VehicleAggregatorRule.Dcms) }

            // All twelve saves run in the listed order inside a single withDbTransaction block,
            // and any list that filtered down to empty is still passed on.
            source.databaseObjectWrapper.withDbTransaction {
                source.saveGeneralVehicles(vehiclesGeneral)
                source.saveDetailsVehicles(vehiclesDetails)
                source.saveDataConsentVehicles(vehiclesDataConsent)
                source.saveConnectedSupportVehicles(vehiclesConnectedSupport)
                source.savePersonalizedSettingsVehicles(vehiclesPersonalizedSettings)
                source.saveHeadUnitVehicles(vehiclesHeadUnit)
                source.saveFeaturesVehicles(vehiclesFeatures)
                source.saveSubscriptionsVehicles(vehiclesSubscriptions)
                source.saveRemoteVehicles(vehiclesRemote)
                source.saveOtherVehicles(vehiclesOther)
                source.saveLegacyVehicles(vehiclesLegacy)
                source.saveDcmsVehicles(vehiclesDcms)
            }
        }

        // True is returned on every path that finishes without throwing.
        return true
    }

}
