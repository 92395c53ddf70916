/*
 * Holds one activity record parsed from JSON: id, rule id, status, points, a date and an optional
 * nested bonus activity, all nullable.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ActivityPayload(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("ruleId")
    val ruleId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("date")
    val date: DateTime? = null,
    @SerializedName("bonusActivity")
    val bonusActivity: BonusActivityPayload? = null
)
