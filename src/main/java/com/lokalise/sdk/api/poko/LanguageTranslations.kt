/*
 * Describes one language's translations as read by Gson: the iso code, its items, and an integer
 * default flag. Each field is exposed for deserialization only.
 */
package com.lokalise.sdk.api.poko

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageTranslations(
    @SerializedName("iso")
    @Expose(serialize = false, deserialize = true)
    val iso: String,

    @SerializedName("items")
    @Expose(serialize = false, deserialize = true)
    val translations: List<Translation>,

    @SerializedName("is_default")
    @Expose(serialize = false, deserialize = true)
    private val _default: Int,
) {
    /**
     * True only when the raw flag is exactly 1; 0 or any other integer counts as false.
     */
    val isDefault: Boolean
        get() = _default == 1
}
