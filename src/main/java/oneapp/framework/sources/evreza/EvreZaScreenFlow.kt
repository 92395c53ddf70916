/*
 * Exposes a flow of EvreZaScreen entities as a flow of domain screen data, in the same way
 * EvreZaInfoFlow does for info entities.
 */
package oneapp.framework.sources.evreza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaScreen as EvreZaScreenData
import oneapp.framework.db.entities.evreza.EvreZaEntities.EvreZaScreen

class EvreZaScreenFlow (private val flow: Flow<EvreZaScreen?>): Flow<EvreZaScreenData?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<EvreZaScreenData?>) {
        // Values, nulls included, reach the caller in upstream order through
        // EvreZaScreenCollector.
        flow.collect(EvreZaScreenCollector(collector))
    }
}
