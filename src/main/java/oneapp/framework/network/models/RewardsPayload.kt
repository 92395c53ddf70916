/*
 * Rewards summary for one guid, mapped by Gson, with the activities nested as ActivityPayload
 * entries; every field may be null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class RewardsPayload(
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("enrolled") val enrolled: Boolean? = null,
    @SerializedName("totalPoints") val totalPoints: Int? = null,
    @SerializedName("activities") val activities: List<ActivityPayload>? = null
)
