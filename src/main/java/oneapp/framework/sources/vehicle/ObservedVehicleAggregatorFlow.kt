/*
 * A cold flow that wraps a flow of general vehicle rows. On each collect call, it collects the
 * upstream through ObservedVehicleAggregatorCollector, so every upstream value is re-read as a
 * VehicleAggregator using the given rules.
 */
package oneapp.framework.sources.vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity

class ObservedVehicleAggregatorFlow(
    private val upstream: Flow<VehicleGeneralEntity?>,
    private val source: VehicleRoomSource,
    private val rule: VehicleAggregatorRule,
    private val rules: Array<out VehicleAggregatorRule>
) : Flow<VehicleAggregator?> {
    override suspend fun collect(collector: FlowCollector<VehicleAggregator?>) {
        // Nothing runs until collect is called, and each collector starts its own upstream
        // collection.
        upstream.collect(
            ObservedVehicleAggregatorCollector(
                collector,
                source,
                rule,
                rules
            )
        )
    }
}
