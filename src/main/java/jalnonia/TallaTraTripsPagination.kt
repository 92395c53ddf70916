/*
 * Pairs a list of trips with pagination metadata that cannot be null.
 */
package jalnonia

import oneapp.domain.dto.tallatra.TripItem
import pagination.PaginationMetadata

data class TallaTraTripsPagination(
    val trips: List<TripItem>,
    val pagination: PaginationMetadata
)
