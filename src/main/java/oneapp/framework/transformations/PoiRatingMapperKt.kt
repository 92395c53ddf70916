/*
 * Maps a rating response to the POI rating, defaulting a missing rating to 0 and parsing ratedAt
 * only when present.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.framework.network.models.poi.UserRatingResponse
import oneapp.utilsnative.extensions.parseIso8601

fun UserRatingResponse.toPoiRating(): POIDetails.UserRating {
    return POIDetails.UserRating(
        rating = this.rating ?: 0,
        ratedAt = this.ratedAt?.let { it.parseIso8601() }
    )
}
