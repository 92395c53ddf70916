package oneapp.domain.dto.unifiedmap.poi

import app.domain.map.PoiName
import app.domain.map.PoiPhoneNumber
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import geocoder.GeocoderResult.ImageInfo as PlaceImageInfo2

/**
 * A searched place - a recent search or a search result
 */
sealed class PlaceSearch {
    /**
     * Both subtypes share these fields; only SearchResult adds review, opening hours and photo
     * lists, whose lists are non-null but may be empty.
     */
    abstract val location: MapLatLng?
    abstract val name: PoiName
    /**
     * address is always present, unlike phoneNumber and website.
     */
    abstract val address: String
    abstract val id: String
    /**
     * The type is nullable, so a place need not belong to any AlbeLioType.
     */
    abstract val type: AlbeLioType?
    abstract val phoneNumber: PoiPhoneNumber?
    abstract val website: String?


    /**
     * A recent search of a place
     */
    data class RecentSearches(
        override val address: String,
        override val location: MapLatLng?,
        override val name: PoiName,
        override val id: String,
        override val type: AlbeLioType?,
        override val phoneNumber: PoiPhoneNumber?,
        override val website: String?
    ) : PlaceSearch()

    /**
     * A search result for place description
     */
    data class SearchResult(
        override val address: String,
        override val location: MapLatLng?,
        override val name: PoiName,
        override val id: String,
        override val type: AlbeLioType?,
        override val phoneNumber: PoiPhoneNumber?,
        override val website: String?,
        val review: POIDetails.Review?,
        val openingHours: POIDetails.OpeningHours?,
        val primaryPhotos: List<PlaceImageInfo2>,
        val otherPhotos: List<PlaceImageInfo2>
    ) : PlaceSearch()

}
