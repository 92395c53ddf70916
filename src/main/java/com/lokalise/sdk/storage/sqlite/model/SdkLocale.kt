/*
 * Mutable locale row whose defaults allow empty construction with isDefault false.
 */
package com.lokalise.sdk.storage.sqlite.model

data class SdkLocale(
    var langId: String = "",
    var isDefault: Boolean = false
)
