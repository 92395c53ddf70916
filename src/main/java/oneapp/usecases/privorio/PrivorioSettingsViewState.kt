package oneapp.usecases.privorio

import app.valneto.PrivorioStateUseCase
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource

/**
 * Every field defaults to empty or false, so a no-argument instance means idle, nothing loaded,
 * nothing enabled.
 */
data class PrivorioSettingsViewState(
    override val isLoading: Boolean = false,
    override val privorioDetails: Privorio.Details? = null,
    override val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    override val chargingPowerSliderStatus: Boolean = false,
    override val isTormeVikEnabled: Boolean = false,
    override val showFirmwareUpdate: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioStateUseCase
