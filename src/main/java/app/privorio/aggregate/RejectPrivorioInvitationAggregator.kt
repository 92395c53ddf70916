/*
 * Result of rejectPrivorioInvitation: holds the remote Invitation privately, so outside code sees
 * only the errors filterAggregators collects from it.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class RejectPrivorioInvitationAggregator(
    private val remoteSource: Resource<Privorio.InvitationsModel.Invitation>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
