/*
 * Immutable settings screen state that holds optional details, pending commands and three display
 * flags, all false by default, and exposes them through renamed interface getters.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioStateUseCase
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

data class PrivorioSettingsViewState(
    override val isLoading: Boolean = false,
    val privorioDetails: Privorio.Details? = null,
    val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    val chargingPowerSliderStatus: Boolean = false,
    val isTormeVikEnabled: Boolean = false,
    val showFirmwareUpdate: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioStateUseCase {
    // The settings screen reads these fields through the PrivorioStateUseCase names.
    override val privorio: Privorio.Details? get() = privorioDetails
    override val rfidCards: List<Privorio.PendingCommand> get() = pendingCommands
    /**
     * isLocked reports the charging power slider status, not an actual lock.
     */
    override val isLocked: Boolean get() = chargingPowerSliderStatus
    /**
     * isActive follows isTormeVikEnabled.
     */
    override val isActive: Boolean get() = isTormeVikEnabled
    /**
     * isSecured is true exactly when the firmware update should be shown.
     */
    override val isSecured: Boolean get() = showFirmwareUpdate
}
