package oneapp.usecases.unifiedmap.rating

import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.source.Resource
import app.station.usecase.PoiDetailsUseCase

/**
 * Unlike the other two rating states, rating here is exposed through PoiDetailsUseCase.
 */
data class UserRatingState(
    val rating: POIDetails.UserRating? = null,
    override val errors:List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : PoiDetailsUseCase {
    override fun getPoiDetails(): POIDetails.UserRating? = rating
}
