/*
 * Pairs a timestamp string with a UbiLocationPayload position; both constructor defaults are null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UbiLocationTimePayload(
    @SerializedName("timestamp")
    var timestamp: String? = null,

    @SerializedName("location")
    var location: UbiLocationPayload? = null
)
