/*
 * Snapshot of a translation sync for one locale; the private locale still counts in data-class
 * equality, and failures carry their Throwable.
 */
package app.translations

import app.locale.LanguageCountry

data class TranslationsSyncModel(
    private val appLocale: LanguageCountry,
    val status: SyncStatus,
    val lastTimestamp: Long,
) {
    sealed class SyncStatus {
        object Idle : SyncStatus()
        object Syncing : SyncStatus()
        data class ErrorOccured(val error: Throwable) : SyncStatus()
        object Completed : SyncStatus()
    }
}
