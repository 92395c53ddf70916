/*
 * Gson request body listing the message IDs to mark as read, with a guid that may be null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class MarkNotificationAsReadRequest(
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("messageIds")
    val messageIds: List<String>
)
