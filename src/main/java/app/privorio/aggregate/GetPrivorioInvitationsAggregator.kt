/*
 * Carries the remote Privorio.InvitationsModel returned by getPrivorioInvitations in a public
 * field, with errors collected from that one remote source only.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class GetPrivorioInvitationsAggregator(
    val remoteSource: Resource<Privorio.InvitationsModel>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
