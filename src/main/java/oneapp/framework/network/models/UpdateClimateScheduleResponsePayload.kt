/*
 * Result of a climate schedule update: a return code string and a reservation number, each null
 * when absent.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UpdateClimateScheduleResponsePayload(
    @SerializedName("returnCode")
    var returnCode: String? = null,

    @SerializedName("reservationNo")
    var reservationNo: Int? = null
)
