/*
 * Request body naming one remote command, serialized by Gson.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class RemoteCommandRequest(
    @SerializedName("command") val command: String? = null
) {
    /**
     * Declared in the class body, so it is set after construction and left out of the generated
     * equals, hashCode and copy.
     */
    @SerializedName("beepCount")
    var beepCount: Int? = null
}
