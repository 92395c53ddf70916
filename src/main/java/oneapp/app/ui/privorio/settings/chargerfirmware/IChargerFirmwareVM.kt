/*
 * Declares what a charger firmware screen binds to: observable version, progress and status
 * values, two commands, and the one-off events the screen can raise.
 */
package oneapp.app.ui.privorio.settings.chargerfirmware

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

interface IChargerFirmwareVM {

    // ── Data ─────────────────────────────────────────────────

    val latestVersion: ObservableFieldKt<String>

    val currentVersion: ObservableFieldKt<String>

    /**
     * Being an ObservableBoolean, it notifies bound views on each change.
     */
    val isUpdating: ObservableBoolean

    val statusMessage: ObservableFieldKt<String>

    val progressLabel: ObservableFieldKt<CharSequence>

    // ── Commands ──────────────────────────────────────────────

    fun checkForUpdates()

    fun startUpdate()

    sealed interface ChargerFirmwareEvent {
        object ViewBackClicked : ChargerFirmwareEvent
        object ViewSupportClicked : ChargerFirmwareEvent
        // Unlike the two object events, this one carries the URL to open.
        data class ViewReleaseNotesClicked(val url: String) : ChargerFirmwareEvent
    }
}
