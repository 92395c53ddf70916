/*
 * Request body carrying one optional open flag, serialized under the key open.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class PrivorioOpenSettingRequest(

    @SerializedName("open")
    val open: Boolean? = null
)
