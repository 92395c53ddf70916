/*
 * Exposes an entity flow as a domain flow; nothing runs until collect, which subscribes to the
 * wrapped flow.
 */
package oneapp.framework.sources.evreza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaInfo

class EvreZaInfoFlow(private val flow: Flow<EvreZaInfo?>) : Flow<EvreZaInfoBase?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<EvreZaInfoBase?>) {
        // Conversion happens in EvreZaInfoCollector, once per upstream value.
        flow.collect(EvreZaInfoCollector(collector))
    }
}
