/*
 * One emission of the rating-submission flow: an optional rating, errors and a loading flag, which
 * default to an idle, empty state.
 */
package oneapp.usecases.unifiedmap.rating

import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.source.Resource
import app.station.usecase.StationCheckUseCase

data class UpdateUserRatingUCState(
    val rating: POIDetails.UserRating? = null,
    override val errors:List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) :StationCheckUseCase
