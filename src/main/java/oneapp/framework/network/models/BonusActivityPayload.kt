/*
 * Gson model of one bonus activity record: id, rule id, status text, points and a Joda DateTime,
 * each nullable.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class BonusActivityPayload(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("ruleId")
    val ruleId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("date")
    val date: DateTime? = null
)
