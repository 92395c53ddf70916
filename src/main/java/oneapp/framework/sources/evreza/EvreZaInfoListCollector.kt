/*
 * Lets a collector of domain lists receive lists of EvreZaInfo entities.
 */
package oneapp.framework.sources.evreza

import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaInfo
import oneapp.framework.transformations.toKeyInfoData

class EvreZaInfoListCollector(private val collector: FlowCollector<List<EvreZaInfoBase>>) : FlowCollector<List<EvreZaInfo>> {
    override suspend fun emit(value: List<EvreZaInfo>) {
        // Builds a new list of the same size and order; an empty list is forwarded as empty.
        collector.emit(value.map {
            it.toKeyInfoData()
        })
    }

}
