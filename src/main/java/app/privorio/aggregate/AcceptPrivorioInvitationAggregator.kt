package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class AcceptPrivorioInvitationAggregator(
  val remoteSource: Resource<Privorio.Details>
): SourceActionAggregator() {
  /**
   * Only the remoteSource holding the privorio details is checked for errors.
   */
  override fun collectSources(): List<Resource.Error<*>> {
    return filterAggregators(remoteSource)
  }
}
