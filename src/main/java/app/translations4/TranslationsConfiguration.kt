/*
 * Immutable settings passed to TranslationsSdk.configure: token, project, source type, and
 * pre-release and logging flags.
 */
package app.translations4

import oneapp.domain.data.translations.TranslationsSourceType

data class TranslationsConfiguration(
    val sdkToken: String,
    val projectId: String,
    val sourceType: TranslationsSourceType,
    val preRelease: Boolean,
    val enableLogs: Boolean,
)
