/*
 * Wraps a domain collector so it accepts EvreZaInfo entities, converting each emitted value before
 * forwarding it.
 */
package oneapp.framework.sources.evreza

import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaInfo
import oneapp.framework.transformations.toKeyInfoData

class EvreZaInfoCollector(private val collector: FlowCollector<EvreZaInfoBase?>) : FlowCollector<EvreZaInfo?> {
    override suspend fun emit(value: EvreZaInfo?) {
        // Null passes through unconverted as null.
        collector.emit(value?.toKeyInfoData())
    }
}
