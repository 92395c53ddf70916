/*
 * Describes one trip as Gson reads it: id, start and end points, score histogram, distance and
 * duration, each null when absent. The visualisations object stays an untyped JsonObject, so
 * callers read its keys themselves.
 */
package oneapp.framework.network.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class UbiTripPayload(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("start")
    var start: UbiLocationTimePayload? = null,
    @SerializedName("end")
    var end: UbiLocationTimePayload? = null,
    @SerializedName("ubiScores")
    var ubiScores: UbiHistogramData? = null,
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("duration")
    var duration: Long? = null,
    @SerializedName("visualisations")
    var visualisations: JsonObject? = null
)
