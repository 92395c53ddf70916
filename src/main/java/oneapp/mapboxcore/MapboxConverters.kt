/*
 * Turns Mapbox search and GeoJSON objects into the app's geocoder, place and map DTOs, and maps
 * the app's query types, bounds and language codes the other way for outgoing requests. Each
 * public converter is stateless and can be called in any order.
 * convertSearchResultToGeocoderResult is the deepest path: it builds the address and location,
 * then hands the result's metadata to the private metadata converter. That converter in turn
 * delegates opening hours, each of their timestamps, and parking data to smaller private helpers.
 */
package oneapp.mapboxcore

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.search.QueryType
import com.mapbox.search.SearchResultMetadata
import com.mapbox.search.common.IsoLanguageCode
import com.mapbox.search.common.metadata.OpenHours
import com.mapbox.search.common.metadata.ParkingData
import com.mapbox.search.common.metadata.WeekTimestamp
import com.mapbox.search.result.SearchAddress
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import geocoder.GeocoderResult
import app.place.AutocompletePrediction
import app.domain.map.MapBounds
import app.domain.map.PoiPhoneNumber
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.geocoder.GeocoderCriteriaType
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.time.WeekDay
import oneapp.mapboxcore.ext.mapBoxPoint
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import org.joda.time.LocalTime
import java.util.Locale

/**
 * Converts MapBox's data types to the app's Geocoder data types
 */
internal object MapboxConverters {
    /**
     * A null metadata object yields null, so callers must handle a result with no metadata at all.
     * When it is present, the review comes from letBoth over the two values, with the first
     * converted to Float for POIDetails.Review.
     */
    private fun convertMapBoxMetadataToGeocoderMetadata(metadata: SearchResultMetadata?): GeocoderResult.Metadata? {
        return metadata?.let { safeMetadata ->
            val rating = letBoth(
                safeMetadata.a(),
                safeMetadata.p(),
            ) { averageRating, ratingCount ->
                POIDetails.Review(averageRating.toFloat(), ratingCount)
            }

            // Both photo lists below use the same b/c/a to width/height/url mapping, so a change
            // to one mapping likely belongs in the other as well.
            GeocoderResult.Metadata(
                review = rating,
                // Stays null when [j] is null.
                phone = safeMetadata.j()?.let(::PoiPhoneNumber),
                // `r()` provides the POI's official website.
                website = safeMetadata.r(),
                // `e()` provides the short description of the POI
                description = safeMetadata.e(),
                /**
                 * Convert the MapBox ImageInfo DTO to the app's GeocoderResult Domain image DTO
                 */
                primaryPhotos = safeMetadata.k()?.map {
                    GeocoderResult.ImageInfo(
                        width = it.b(),
                        height = it.c(),
                        url = it.a(),
                    )
                }.orEmptyList(),
                // Secondary Photos
                otherPhotos = safeMetadata.g()?.map {
                    GeocoderResult.ImageInfo(
                        width = it.b(),
                        height = it.c(),
                        url = it.a(),
                    )
                }.orEmptyList(),
                openHours = convertMapBoxOpeningHoursToGeocoderOpeningHours(safeMetadata.f()),
                // If parking information is present, convert it to the app's domain DTO
                parking = convertMapBoxParkingToGeocoderParking(safeMetadata.h()),
            )
        }
    }

    /**
     * Converts [OpenHours] to [POIDetails.OpeningHours].
     */
    private fun convertMapBoxOpeningHoursToGeocoderOpeningHours(
        openHours: OpenHours?,
    ): POIDetails.OpeningHours? {
        // The early null return lets the when below match on a non-null value; the three
        // closed/open states are compared by equality against fixed instances, and any unmatched
        // subtype falls to null.
        if (openHours == null) return null
        return when (openHours) {
            OpenHours.AlwaysOpen.d -> POIDetails.OpeningHours.AlwaysOpen
            OpenHours.TemporaryClosed.d -> POIDetails.OpeningHours.TemporaryClosed
            OpenHours.PermanentlyClosed.d -> POIDetails.OpeningHours.PermanentlyClosed
            is OpenHours.Scheduled -> {
                // One entry is built for every WeekDay, so a day with no matching periods still
                // appears, with an empty hours list. Periods are assigned to a day by the ISO day
                // of their b() timestamp, and the full period list is filtered again for each day.
                val weekDays = WeekDay.entries.map { weekDay ->
                    val activePeriods = openHours.a()
                        .filter { period -> WeekDay
                            .fromValue(period.b().a().isoCode) == weekDay }

                    // mapNotNull keeps only the periods that pass the checks below, so a day can
                    // lose some of its periods without failing the whole schedule.
                    val hours = activePeriods.mapNotNull { period ->
                        val opens = period.b().let { formatToLocalTime(it) }
                        val closes = period.a().let { formatToLocalTime(it) }

                        // True only when the closing time is exactly 00:00, which is what a close
                        // of 24:00 becomes after formatToLocalTime.
                        val isMidnightReset = closes == closes.withMillisOfDay(0)
                        val isSequentialTime = opens <= closes

                        // Example: 18:00–24:00 gives closes 00:00 and is kept through the midnight
                        // check. 09:00–17:00 is kept because it runs in order. 22:00–02:00, or
                        // 18:00–24:30 (which becomes 00:30), fails both checks and is dropped.
                        if (isMidnightReset || isSequentialTime) {
                            POIDetails.OpeningHoursWeekDays.OpensCloses(
                                opens = opens,
                                closes = closes,
                            )
                        } else {
                            null
                        }
                    }

                    POIDetails.OpeningHoursWeekDays(
                        day = weekDay,
                        hours = hours,
                    )
                }
                POIDetails.OpeningHours.Scheduled(week = weekDays)
            }
            else -> null
        }
    }

    /**
     * Converts MapBox [WeekTimestamp] to Joda-Time `LocalTime`.
     *
     * It handle edge cases where the search engine may return a 24-hour timestamp
     * to represent the end of a business day.
     */
    private fun formatToLocalTime(timestamp: WeekTimestamp): LocalTime {
        // Values other than hour 24 go straight to the LocalTime constructor, which throws for an
        // out-of-range hour or minute.
        val hours = timestamp.b()
        val minutes = timestamp.c()
        val hr24 = 24

        // Handle 24:00 (End of Day) by resetting to Midnight and adding extra minutes
        return if (hours == hr24) {
            // Example: 24:30 becomes MIDNIGHT plus 30 minutes, which is 00:30, so the result
            // always falls inside a single day.
            LocalTime.MIDNIGHT.plusMinutes(minutes)
        } else {
            LocalTime(hours, minutes)
        }
    }

    /**
     * Converts MapBox parking data to the app's Geocoder domain DTO.
     */
    private fun convertMapBoxParkingToGeocoderParking(
        parking: ParkingData?,
    ): GeocoderResult.Metadata.ParkingData? {
        // Null parking data stays null; otherwise b() and a() are copied into the two capacity
        // fields unchanged.
        return parking?.let { safeParking ->
            GeocoderResult.Metadata.ParkingData(
                totalCapacity = safeParking.b(),
                reservedForDisabilities = safeParking.a(),
            )
        }
    }

    /**
     * Flattens MapBox's [geometry DTO][Geometry] into its [location points][Point].
     */
    fun convertGeoJsonToLocationPoints(geometry: Geometry): List<Point> = when (geometry) {
        is Point -> listOf(geometry)
        is LineString -> geometry.coordinates()
        is Polygon -> geometry.coordinates().flatten()
        is MultiPoint -> geometry.coordinates()
        is MultiLineString -> geometry.coordinates().flatten()
        is MultiPolygon -> geometry.polygons().map { it.coordinates().flatten() }.flatten()
        is GeometryCollection -> geometry.geometries()
            .map { convertGeoJsonToLocationPoints(it) }.flatten()

        else -> emptyList()
    }

    /**
     * Maps the app's GeocoderCriteriaType to the MapBox QueryType.
     */
    fun convertGeocoderCriteriaTypeToMapBox(
        type: GeocoderCriteriaType,
    ): QueryType {
        // The when has no else branch, so adding a new GeocoderCriteriaType constant stops
        // compiling until it is mapped here.
        return when (type) {
            GeocoderCriteriaType.TYPE_ADDRESS -> QueryType.ADDRESS
            GeocoderCriteriaType.TYPE_COUNTRY -> QueryType.COUNTRY
            GeocoderCriteriaType.TYPE_NEIGHBORHOOD -> QueryType.NEIGHBORHOOD
            GeocoderCriteriaType.TYPE_PLACE -> QueryType.PLACE
            GeocoderCriteriaType.TYPE_POI -> QueryType.POI
            GeocoderCriteriaType.TYPE_POSTCODE -> QueryType.POSTCODE
            GeocoderCriteriaType.TYPE_REGION -> QueryType.REGION
        }
    }

    /**
     * Builds a Mapbox BoundingBox from the app's bounds; no longitude wrapping or range check is
     * done here.
     */
    fun convertMapBoundsToMapBox(
        bounds: MapBounds,
    ): BoundingBox {
        // fromPoints takes the south-west corner first and the north-east corner second, so
        // swapping the arguments would produce an inverted box.
        return BoundingBox.fromPoints(
            bounds.southwest.mapBoxPoint(),
            bounds.northeast.mapBoxPoint(),
        )
    }

    /**
     * Null in gives null out, which lets the routing lookup below chain through it without extra
     * checks.
     */
    fun convertPointToMapLatLng(
        point: Point?,
    ): MapLatLng? {
        return point?.let {
            MapLatLng(
                lat = it.latitude(),
                lng = it.longitude(),
            )
        }
    }

    /**
     * originLatLng is only passed through to the result, and includeNameInAddress only affects
     * which strings form the address.
     */
    fun convertSearchResultToGeocoderResult(
        feature: SearchResult,
        includeNameInAddress: Boolean = true,
        originLatLng: MapLatLng? = null,
    ): GeocoderResult {
        val location = MapLatLng(
            lat = feature.h0().latitude(),
            lng = feature.h0().longitude(),
        )

        // Construct the full address string, prioritize using name component if available
        val fullAddressString = when {
            // Example: with e() "Cafe" and m() "1 Main St", the address is "Cafe, 1 Main St". With
            // includeNameInAddress false it becomes "1 Main St".
            includeNameInAddress && feature.e().isNotBlank() && feature.m().isNotBlank() -> "${feature.e()}, ${feature.m()}"
            includeNameInAddress && feature.e().isNotBlank() -> feature.e()
            // This branch is reached whenever the name is skipped or blank, so the description
            // alone wins over the structured address fallback below.
            feature.m().isNotBlank() -> feature.m()
            else -> feature.e0()?.a(SearchAddress.d.b.a)
        }

        // The address becomes empty only if every source above is blank or absent. routing
        // uses only the first routable point, and stays null when there is none.
        return GeocoderResult(
            id = feature.getId(),
            name = feature.getName(),
            matchingName = feature.e().orEmpty(),
            adminArea = feature.e0()?.c() ?: String.empty(),
            countryCode = String.empty(),
            descriptionText = feature.m().orEmpty(),
            metadata = convertMapBoxMetadataToGeocoderMetadata(feature.getMetadata()),
            address = fullAddressString.orEmpty(),
            latLng = location,
            estimatedDistanceInMeters = feature.b(),
            estimatedTimeMinutes = feature.c(),
            routing = feature.f0()?.firstOrNull()?.a()?.let { mapBoxPoint ->
                convertPointToMapLatLng(mapBoxPoint)
            },
            originLatLng = originLatLng,
        )
    }

    /**
     * Converts [SearchSuggestion] objects to a list of [AutocompletePrediction] domain objects.
     */
    fun convertSearchSuggestionsToAutocompletePredictions(
        suggestions: List<SearchSuggestion>,
    ): List<AutocompletePrediction> {
        // Suggestions with a blank e() are dropped, while the rest keep their input order. An
        // empty input list gives an empty result.
        return suggestions.mapNotNull { suggestion ->
            if (suggestion.e().isNotBlank()) {
                // Website and phone are read straight from the metadata and are null when the
                // suggestion has none, and a missing structured address becomes an empty string.
                AutocompletePrediction(
                    placeId = suggestion.getId(),
                    primaryLine = suggestion.e(),
                    secondaryLine = suggestion.m(),
                    address = suggestion.e0()?.a(SearchAddress.d.a.a)
                        ?: String.empty(),
                    name = suggestion.getName(),
                    website = suggestion.getMetadata()?.r(),
                    phoneNumber = suggestion.getMetadata()?.j(),
                    estimatedDistanceInMeters = suggestion.b(),
                    estimatedTimeMinutes = suggestion.c(),
                )
            } else {
                null
            }
        }
    }

    /**
     * Converts the user's system language (as an ISO 639-1 code) to MapBox's supported IsoLanguageCode.
     *
     * @param language The ISO 639-1 language code (e.g., "en", "fr", "de").
     * @return The matching [IsoLanguageCode], a new [IsoLanguageCode] for another known ISO
     * language, or [IsoLanguageCode.q] otherwise.
     */
    fun mapUserPhoneLanguageToMapboxLanguage(
        language: String?,
    ): IsoLanguageCode {
        // Lowercasing makes the comparisons below case-insensitive. For example, "EN" and "en"
        // take the same branch.
        val normalizedCode = language?.lowercase()
        // Locale.getISOLanguages returns lowercase ISO 639 codes and is rebuilt on every call; it
        // is only used when no enumerated constant matches.
        val languagePair = Locale.getISOLanguages().toList()

        // Branches are checked top to bottom against each constant's lowercased code, and the
        // first equal one wins.
        return when (normalizedCode) {
            IsoLanguageCode.f.a().lowercase() -> IsoLanguageCode.f
            IsoLanguageCode.g.a().lowercase() -> IsoLanguageCode.g
            IsoLanguageCode.h.a().lowercase() -> IsoLanguageCode.h
            IsoLanguageCode.i.a().lowercase() -> IsoLanguageCode.i
            IsoLanguageCode.j.a().lowercase() -> IsoLanguageCode.j
            IsoLanguageCode.k.a().lowercase() -> IsoLanguageCode.k
            IsoLanguageCode.l.a().lowercase() -> IsoLanguageCode.l
            IsoLanguageCode.m.a().lowercase() -> IsoLanguageCode.m
            IsoLanguageCode.n.a().lowercase() -> IsoLanguageCode.n
            IsoLanguageCode.o.a().lowercase() -> IsoLanguageCode.o
            IsoLanguageCode.p.a().lowercase() -> IsoLanguageCode.p
            IsoLanguageCode.q.a().lowercase() -> IsoLanguageCode.q
            IsoLanguageCode.r.a().lowercase() -> IsoLanguageCode.r
            IsoLanguageCode.s.a().lowercase() -> IsoLanguageCode.s
            IsoLanguageCode.t.a().lowercase() -> IsoLanguageCode.t
            IsoLanguageCode.u.a().lowercase() -> IsoLanguageCode.u
            IsoLanguageCode.v.a().lowercase() -> IsoLanguageCode.v
            IsoLanguageCode.w.a().lowercase() -> IsoLanguageCode.w
            IsoLanguageCode.x.a().lowercase() -> IsoLanguageCode.x
            IsoLanguageCode.y.a().lowercase() -> IsoLanguageCode.y
            IsoLanguageCode.z.a().lowercase() -> IsoLanguageCode.z
            IsoLanguageCode.A.a().lowercase() -> IsoLanguageCode.A
            IsoLanguageCode.B.a().lowercase() -> IsoLanguageCode.B
            IsoLanguageCode.C.a().lowercase() -> IsoLanguageCode.C
            IsoLanguageCode.D.a().lowercase() -> IsoLanguageCode.D
            IsoLanguageCode.E.a().lowercase() -> IsoLanguageCode.E
            IsoLanguageCode.F.a().lowercase() -> IsoLanguageCode.F
            IsoLanguageCode.G.a().lowercase() -> IsoLanguageCode.G
            IsoLanguageCode.H.a().lowercase() -> IsoLanguageCode.H
            IsoLanguageCode.I.a().lowercase() -> IsoLanguageCode.I
            IsoLanguageCode.J.a().lowercase() -> IsoLanguageCode.J
            IsoLanguageCode.K.a().lowercase() -> IsoLanguageCode.K
            IsoLanguageCode.L.a().lowercase() -> IsoLanguageCode.L
            IsoLanguageCode.M.a().lowercase() -> IsoLanguageCode.M
            IsoLanguageCode.N.a().lowercase() -> IsoLanguageCode.N
            IsoLanguageCode.O.a().lowercase() -> IsoLanguageCode.O
            IsoLanguageCode.P.a().lowercase() -> IsoLanguageCode.P
            IsoLanguageCode.Q.a().lowercase() -> IsoLanguageCode.Q

            else -> {
                // Looks the raw input up case-insensitively among the ISO codes known to the JVM.
                val languageResult = languagePair.filter { it.equalsIgnoreCase(language) }

                // Because those codes are lowercase, a found code equals normalizedCode and a new
                // IsoLanguageCode is built from the original input. An unknown code gives null
                // from firstOrNull, which differs from the code and yields q. A null language
                // matches the null but let returns null, so it also ends at q.
                when (normalizedCode) {
                    languageResult.firstOrNull() -> language?.let(::IsoLanguageCode)
                        ?: IsoLanguageCode.q

                    else -> IsoLanguageCode.q
                }
            }
        }
    }
}
