/*
 * Maps a JSON trips response for a from/to range onto Gson-deserialized Kotlin data classes, with
 * no logic of their own. The top level holds metadata, a list of summary entries and a list of
 * trips. Summary entries and their histograms reuse Trip.Hdc, Trip.Scores and Trip.Summary, so
 * aggregate and per-trip figures share one shape. Every constructor parameter has a default, so
 * Kotlin emits a no-arg constructor and keys missing from the JSON keep these defaults (null or an
 * empty list). An explicit JSON null still produces null, so callers must handle both null and
 * empty lists. Gson matches fields by the @SerializedName strings, so renaming a Kotlin property
 * leaves the wire format unchanged, while editing an annotation string breaks matching with the
 * JSON.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import app.geo2.MetadataResponse

/**
 * Represents the trips payload. The payload contains a list of trips, each
 * composed of telemetry data (route, scores…), as well as the summaries (histograms).
 */
data class TripsPayload(
    /** Start of the range for which data has been fetched */
    @SerializedName("from") val from: String? = null,
    /** End of the range for which data has been fetched */
    @SerializedName("to") val to: String? = null,
    /** Metadata object. */
    @SerializedName("_metadata") val metadata: MetadataResponse? = null,
    /** List of summaries for the trips in range, with histograms */
    @SerializedName("summary") val summary: List<Summary>? = emptyList(),
    /** List of trips */
    @SerializedName("trips") val trips: List<Trip>? = emptyList(),
) {
    /**
     * Represents summary & histogram information.
     */
    data class Summary(
        @SerializedName("day") val day: Int? = null,
        @SerializedName("hdc") val hdc: Trip.Hdc? = null,
        @SerializedName("histograms") val histograms: List<Histogram>? = emptyList(),
        @SerializedName("month") val month: Int? = null,
        @SerializedName("scores") val scores: Trip.Scores? = null,
        @SerializedName("summary") val summary: Trip.Summary? = null,
        @SerializedName("year") val year: Int? = null,
    ) {
        /** A single histogram entry. All fields are optional. */
        data class Histogram(
            @SerializedName("day") val day: Int? = null,
            @SerializedName("hdc") val hdc: Trip.Hdc? = null,
            @SerializedName("month") val month: Int? = null,
            @SerializedName("scores") val scores: Trip.Scores? = null,
            @SerializedName("summary") val summary: Trip.Summary? = null,
            @SerializedName("year") val year: Int? = null,
        )
    }

    /**
     * Represents a single trip. This model maps the JSON fields but allows
     * null/missing values.
     */
    data class Trip(
        @SerializedName("id") val id: String? = null,
        @SerializedName("behaviours") val behaviours: List<Behaviour>? = emptyList(),
        @SerializedName("hdc") val hdc: Hdc? = null,
        @SerializedName("route") val route: List<Route>? = emptyList(),
        @SerializedName("scores") val scores: Scores? = null,
        @SerializedName("summary") val summary: Summary? = null,
        @SerializedName("category") val category: Int? = null,
    ) {
        // Inner data classes mapping the JSON structure
        data class Behaviour(
            @SerializedName("coachingMsg") val coachingMsg: Int? = null,
            @SerializedName("coachingMsgParams") val coachingMsgParams: List<Parameter>? = emptyList(),
            @SerializedName("context") val context: Context? = null,
            @SerializedName("diagnosticMsg") val diagnosticMsg: Int? = null,
            @SerializedName("diagnosticMsgParams") val diagnosticMsgParams: List<Parameter>? = emptyList(),
            @SerializedName("good") val good: Boolean? = null,
            @SerializedName("lat") val lat: Double? = null,
            @SerializedName("lon") val lon: Double? = null,
            @SerializedName("priority") val priority: Boolean? = null,
            @SerializedName("severity") val severity: Double? = null,
            @SerializedName("ts") val ts: String? = null,
            @SerializedName("type") val type: String? = null,
        ) {
            /**
             * If the JSON has no context object, Behaviour.context stays null rather than holding
             * a Context whose slope is null.
             */
            data class Context(@SerializedName("slope") val slope: Double? = null)
            /**
             * Parameter fills both coachingMsgParams and diagnosticMsgParams. Because value is an
             * Int, a fractional JSON number here makes Gson parsing fail instead of being
             * truncated.
             */
            data class Parameter(
                @SerializedName("name") val name: String? = null,
                @SerializedName("unit") val unit: String? = null,
                @SerializedName("value") val value: Int? = null,
            )
        }

        /**
         * Trip, TripsPayload.Summary and Histogram all use Hdc, so a field added here appears in
         * all three. Every field is a Double, which means integral JSON numbers parse as well.
         */
        data class Hdc(
            @SerializedName("chargeDist") val chargeDist: Double? = null,
            @SerializedName("chargeTime") val chargeTime: Double? = null,
            @SerializedName("ecoDist") val ecoDist: Double? = null,
            @SerializedName("ecoTime") val ecoTime: Double? = null,
            @SerializedName("evDistance") val evDistance: Double? = null,
            @SerializedName("evTime") val evTime: Double? = null,
            @SerializedName("powerDist") val powerDist: Double? = null,
            @SerializedName("powerTime") val powerTime: Double? = null,
        )

        /**
         * Each Route is one element of Trip.route and keeps the order of the JSON array.
         * indexInPoints and mode stay as raw Ints, with nothing here mapping them to other values.
         */
        data class Route(
            @SerializedName("highway") val highway: Boolean? = null,
            @SerializedName("indexInPoints") val indexInPoints: Int? = null,
            @SerializedName("isEv") val isEv: Boolean? = null,
            @SerializedName("lat") val lat: Double? = null,
            @SerializedName("lon") val lon: Double? = null,
            @SerializedName("mode") val mode: Int? = null,
            @SerializedName("overspeed") val overspeed: Boolean? = null,
        )

        /**
         * Scores is shared by trips, summaries and histograms in the same way as Hdc. advice is an
         * Int while the other scores are Doubles, so a fractional advice value fails to parse.
         */
        data class Scores(
            @SerializedName("acceleration") val acceleration: Double? = null,
            @SerializedName("advice") val advice: Int? = null,
            @SerializedName("braking") val braking: Double? = null,
            @SerializedName("constantSpeed") val constantSpeed: Double? = null,
            @SerializedName("global") val global: Double? = null,
        )

        /**
         * Inside Trip the bare name Summary resolves to this nested class, not to
         * TripsPayload.Summary. Trip.summary and the summary fields of TripsPayload.Summary and
         * Histogram therefore all use this shape, while the payload's top-level summary list uses
         * the outer class. startTs and endTs stay raw strings, like from and to, and nothing here
         * parses or checks them.
         */
        data class Summary(
            @SerializedName("averageSpeed") val averageSpeed: Double? = null,
            @SerializedName("countries") val countries: List<String>? = emptyList(),
            @SerializedName("duration") val duration: Double? = null,
            @SerializedName("durationHighway") val durationHighway: Double? = null,
            @SerializedName("durationIdle") val durationIdle: Double? = null,
            @SerializedName("durationOverspeed") val durationOverspeed: Double? = null,
            @SerializedName("endLat") val endLat: Double? = null,
            @SerializedName("endLon") val endLon: Double? = null,
            @SerializedName("endTs") val endTs: String? = null,
            @SerializedName("fuelConsumption") val fuelConsumption: Double? = null,
            @SerializedName("length") val length: Double? = null,
            @SerializedName("lengthHighway") val lengthHighway: Double? = null,
            @SerializedName("lengthOverspeed") val lengthOverspeed: Double? = null,
            @SerializedName("maxSpeed") val maxSpeed: Double? = null,
            @SerializedName("nightTrip") val nightTrip: Boolean? = null,
            @SerializedName("startLat") val startLat: Double? = null,
            @SerializedName("startLon") val startLon: Double? = null,
            @SerializedName("startTs") val startTs: String? = null,
        )
    }
}
