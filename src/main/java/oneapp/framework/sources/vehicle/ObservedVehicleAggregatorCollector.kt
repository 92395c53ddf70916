/*
 * Adapts a stream of general vehicle rows into aggregated vehicles. Each row received is turned
 * into a VehicleAggregator by querying the source again for that row's VIN with the same rules,
 * and the result is sent to the wrapped downstream collector.
 */
package oneapp.framework.sources.vehicle

import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity

class ObservedVehicleAggregatorCollector(
    private val collector: FlowCollector<VehicleAggregator?>,
    private val source: VehicleRoomSource,
    private val rule: VehicleAggregatorRule,
    private val rules: Array<out VehicleAggregatorRule>
) : FlowCollector<VehicleGeneralEntity?> {
    override suspend fun emit(value: VehicleGeneralEntity?) {
        // A null row skips the lookup and is passed on as null instead of being dropped.
        val emitValue = value?.let {
            // The single rule and the spread array fill the vararg, so the lookup always gets at
            // least one rule.
            source.getVehicleByVinInternal(it.vin, rule, *rules)
        }
        collector.emit(emitValue)
    }
}
