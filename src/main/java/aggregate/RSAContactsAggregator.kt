/*
 * Holds the remotely sourced list of RSA contacts, which may be null, and gathers errors from that
 * single resource through filterAggregators.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.user.RSAContact
import oneapp.domain.internal.bases.source.Resource

data class RSAContactsAggregator(
    val remoteSourceData: Resource<List<RSAContact>?>
) : SourceActionAggregator()  {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(remoteSourceData)
    }
}
