/*
 * Mutable model whose three nullable strings all default to null, so an empty Step can be built
 * first and its fields set later.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("iconKey")
    var iconKey: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("location")
    var location: String? = null,
)
