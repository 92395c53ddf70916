/*
 * Wraps a collector of domain screen data so it accepts EvreZaScreen entities, converting each one
 * via toScreenData.
 */
package oneapp.framework.sources.evreza

import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaScreen as EvreZaScreenData
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaScreen
import oneapp.framework.transformations.toScreenData

class EvreZaScreenCollector (private val collector: FlowCollector<EvreZaScreenData?>): FlowCollector<EvreZaScreen?>{
    override suspend fun emit(value: EvreZaScreen?) {
        // A null entity is forwarded as null.
        collector.emit(value?.toScreenData())
    }
}
