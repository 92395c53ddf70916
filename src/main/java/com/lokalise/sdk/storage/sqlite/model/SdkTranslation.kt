/*
 * Mutable translation row whose defaults are empty strings and a zero type.
 */
package com.lokalise.sdk.storage.sqlite.model

data class SdkTranslation(
    var key: String = "",
    var value: String = "",
    var type: Int = 0,
    var langId: String = ""
)
