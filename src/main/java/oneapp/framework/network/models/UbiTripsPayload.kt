/*
 * Wraps the list of trips together with the "_metadata" block; both stay null when the JSON omits
 * them.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import app.geo2.MetadataResponse

data class UbiTripsPayload(
    @SerializedName("ubiTrips")
    var ubiTrips: List<UbiTripPayload>? = null,
    @SerializedName("_metadata")
    val metadata: MetadataResponse? = null)
