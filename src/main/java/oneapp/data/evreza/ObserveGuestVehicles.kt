/*
 * Wraps a resource holding a guest vehicle list from a local source in a guest vehicle aggregator,
 * without inspecting or changing it.
 */
package oneapp.data.evreza

import evreza.aggregator.GetEvreZaGuestVehicleAggregator
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource

internal class ObserveGuestVehicles {

    suspend operator fun invoke(localSource: Resource<List<EvreZaGuestVehicle>>): GetEvreZaGuestVehicleAggregator {
        return GetEvreZaGuestVehicleAggregator(localSource)
    }
}
