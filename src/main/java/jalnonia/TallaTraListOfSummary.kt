package jalnonia

import org.joda.time.DateTime
import oneapp.domain.dto.tallatra.TripItem
import pagination.PaginationMetadata

/**
 * summary is a list here, while TallaTraSummary holds at most one.
 */
data class TallaTraListOfSummary(
    val summary: List<TripsSummary>,
    val trips: List<TripItem>,
    val pagination: PaginationMetadata?,
    val from: DateTime?,
    val to: DateTime?
)
