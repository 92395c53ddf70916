package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/*
 * Payload data models
 */
data class CyvilixStatusPayload(
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("disarmedUntil")
    val disarmedUntil: DateTime? = null
)
