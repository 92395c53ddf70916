/*
 * Bundles a list of UbiTrip items with its pagination metadata.
 */
package app.ubi.trips

import pagination.PaginationMetadata

data class UbiTripsPagination(
    val trips: List<UbiTrip>,
    val pagination: PaginationMetadata,
)
