// Stand-in for the Lokalise SDK: one string of a LanguageTranslations bundle.
package com.lokalise.sdk.api.poko

data class Translation(
    val key: String,
    val value: String
)
