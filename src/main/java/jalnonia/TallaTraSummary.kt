/*
 * Groups an optional trips summary with a trip list, an optional last trip and optional pagination
 * metadata.
 */
package jalnonia

import oneapp.domain.dto.tallatra.TripItem
import pagination.PaginationMetadata

data class TallaTraSummary(
    val summary: TripsSummary?,
    val trips: List<TripItem>,
    val lastTrip: TripItem?,
    val pagination: PaginationMetadata?
)
