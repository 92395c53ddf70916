/*
 * Gson model holding a list of localization keys, defaulting to empty.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("localizationKey")
    val localizationKey: List<String>? = listOf()
)
