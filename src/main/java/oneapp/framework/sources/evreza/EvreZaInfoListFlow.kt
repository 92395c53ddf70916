/*
 * Exposes a flow of EvreZaInfo lists as a flow of EvreZaInfoBase lists, and each collection
 * subscribes to the wrapped flow afresh.
 */
package oneapp.framework.sources.evreza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaInfo

class EvreZaInfoListFlow(private val flow: Flow<List<EvreZaInfo>>) : Flow<List<EvreZaInfoBase>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<EvreZaInfoBase>>) {
        // Each emitted list is converted in EvreZaInfoListCollector.
        flow.collect(EvreZaInfoListCollector(collector))
    }
}
