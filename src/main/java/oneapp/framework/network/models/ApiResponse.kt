/*
 * Generic Gson envelope pairing a payload of type T with an optional status, deprecated in favour
 * of the base response types.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import com.melneren.oneapp.domainoneapp.base.Status

@Deprecated("use oneapp.framework.network.models.base.BaseResponse or oneapp.framework.network.models.base.BaseCommandResponse")
data class ApiResponse<T>(
    @SerializedName("payload")
    val payload: T,
    @SerializedName("status")
    val status: Status? = null
)
