package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class DeleteMyTUserInvitationAggregator(
  val remoteSource: Resource<Privorio.Details>,
) : SourceActionAggregator() {
  /**
   * Only the privorio details source is passed on for error collection.
   */
  override fun collectSources(): List<Resource.Error<*>> {
    return filterAggregators(
      remoteSource,
    )
  }
}
