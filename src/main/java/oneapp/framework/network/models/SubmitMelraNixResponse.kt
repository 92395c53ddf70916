/*
 * Carries the response's "result" string, which is null when the JSON lacks that key.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class SubmitMelraNixResponse(
    @SerializedName("result") val result: String? = null
)
