/*
 * Models the JSON reply for a point of interest's details as nested Kotlin data classes, which
 * Gson fills by matching the keys in @SerializedName. The outer class holds the place's identity,
 * coordinates, distance, status and opening data. It nests the address, contact, rating, charging
 * connectors, a price list with fees and their restrictions, and progress details. The classes
 * carry data only, with no methods, so data flows one way, from JSON into these objects. Nearly
 * every property is nullable with a default, so callers must handle absent values.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

/**
 * Top-level record; straightLineDistance is a bare number whose unit is carried separately in
 * distanceUnit, and the JSON key rating is read into the property named review.
 */
data class POIDetailsResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("host") val host: String? = null,
    @SerializedName("access") val access: String? = null,
    @SerializedName("open24h") val open24h: Boolean? = null,
    @SerializedName("chargingStation") val chargingStation: ChargingStationResponse? = null,
    @SerializedName("straightLineDistance") val straightLineDistance: Double? = null,
    @SerializedName("distanceUnit") val distanceUnit: String? = null,
    @SerializedName("location") val location: Location? = null,
    @SerializedName("contact") val contact: Contact? = null,
    @SerializedName("rating") val review: Review? = null,
    @SerializedName("priceInformation") val priceInformation: PriceInformation? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("openingHours") val openingHours: List<OpeningHours>? = null,
    @SerializedName("fuelTypes") val fuelTypes: List<String>? = null,
    @SerializedName("progressDetails") val progressDetails: ProgressDetails? = null
) {
    /**
     * Address parts of the place, each optional, with its own lat and lon alongside the top-level
     * pair of the same names.
     */
    data class Location(
        @SerializedName("city") val city: String? = null,
        @SerializedName("countryCode") val countryCode: String? = null,
        @SerializedName("street") val street: String? = null,
        @SerializedName("houseNumber") val houseNumber: String? = null,
        @SerializedName("storey") val storey: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("zipCode") val zipCode: String? = null,
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lon") val lon: Double? = null
    )

    data class Contact(
        @SerializedName("name") val name: String? = null,
        @SerializedName("phone") val phone: String? = null
    )

    /**
     * One opening period; opens, closes and dayOfWeek stay raw strings, so any time or day parsing
     * happens wherever this list is used.
     */
    data class OpeningHours(
        @SerializedName("closes") val closes: String? = null,
        @SerializedName("opens") val opens: String? = null,
        @SerializedName("dayOfWeek") val dayOfWeek: String? = null
    )

    /**
     * Progress of the place as text for phase and description, a whole-number percentage, and a
     * nested opening estimate.
     */
    data class ProgressDetails(
        @SerializedName("phase") val phase: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("percentage") val percentage: Int? = null,
        @SerializedName("estimatedOpening") val estimatedOpening: EstimatedOpening? = null
    ) {
        /**
         * Opening estimate given at several granularities (year, quarter, month, or a date
         * string), each of which may be absent on its own.
         */
        data class EstimatedOpening(
            @SerializedName("year") val year: Int? = null,
            @SerializedName("quarter") val quarter: Int? = null,
            @SerializedName("month") val month: Int? = null,
            @SerializedName("date") val date: String? = null
        )
    }

    /**
     * Kotlin names differ from the JSON keys here: averageRating is read into average and
     * numberOfRatings into numberOfReviews.
     */
    data class Review(
        @SerializedName("averageRating") val average: Float? = null,
        @SerializedName("numberOfRatings") val numberOfReviews: Int? = null
    )

    /**
     * connectors defaults to an empty list when this class is built in Kotlin without that
     * argument, while availableEvseIds has no such default and stays null unless given.
     */
    data class ChargingStationResponse(
        @SerializedName("connectors") val connectors: List<ConnectorResponse>? = emptyList(),
        @SerializedName("availableEvseIds") val availableEvseIds: List<String>? = null
    )

    /**
     * One connector entry; its integer fields are kept exactly as read, with no check between
     * related values such as available and total.
     */
    data class ConnectorResponse(
        @SerializedName("plugType") val plugType: String? = null,
        @SerializedName("cables") val cables: Int? = null,
        @SerializedName("powerLevel") val powerLevel: Int? = null,
        @SerializedName("phaseType") val phaseType: String? = null,
        @SerializedName("available") val available: Int? = null,
        @SerializedName("total") val total: Int? = null,
        @SerializedName("authMethods") val authMethods: List<String>? = null,
    )

    /**
     * Pairs an optional priceError text with the tariff list; priceList is declared non-null with
     * no default, unlike the other properties in this file.
     */
    data class PriceInformation(
        @SerializedName("priceError") val priceError: String? = null,
        @SerializedName("priceList") val priceList: List<PriceListItem>
    )

    /**
     * A tariff tagged with powerType and currency, with a freeCharge flag and four separate fee
     * lists for start, time-based, energy-based and parking fees.
     */
    data class PriceListItem(
        @SerializedName("powerType") val powerType: String? = null,
        @SerializedName("freeCharge") val freeCharge: Boolean? = null,
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("startFees") val startFees: List<Fee>? = null,
        @SerializedName("timeBasedFees") val timeBasedFees: List<Fee>? = null,
        @SerializedName("energyBasedFees") val energyBasedFees: List<Fee>? = null,
        @SerializedName("parkingFees") val parkingFees: List<Fee>? = null
    )

    /**
     * price, stepSize and stepUnit are kept as given; the JSON key restriction is read into
     * restrictions, which holds a single object despite the plural name.
     */
    data class Fee(
        @SerializedName("price") val price: Double? = null,
        @SerializedName("stepSize") val stepSize: Int? = null,
        @SerializedName("stepUnit") val stepUnit: String? = null,
        @SerializedName("restriction") val restrictions: FeeRestriction? = null
    )

    /**
     * Limits attached to a fee: time and date windows as strings, energy and power bounds as
     * doubles, and duration bounds as integers. dayOfWeek is a list that defaults to empty when
     * this class is built in Kotlin without it.
     */
    data class FeeRestriction(
        @SerializedName("startTime") val startTime: String? = null,
        @SerializedName("endTime") val endTime: String? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("minKwh") val minKwh: Double? = null,
        @SerializedName("maxKwh") val maxKwh: Double? = null,
        @SerializedName("minPower") val minPower: Double? = null,
        @SerializedName("maxPower") val maxPower: Double? = null,
        @SerializedName("minDuration") val minDuration: Int? = null,
        @SerializedName("maxDuration") val maxDuration: Int? = null,
        @SerializedName("dayOfWeek") val dayOfWeek: List<String>? = emptyList()
    )
}
