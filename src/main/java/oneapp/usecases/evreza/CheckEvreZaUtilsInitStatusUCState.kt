/*
 * Immutable snapshot of an initialization check, holding errors, a loading flag, a registration
 * result and two booleans, which VehicleConnectionState readers see through getters that forward
 * to these fields.
 */
package oneapp.usecases.evreza

import app.evreza.EvreZaManager.RegistrationState
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.VehicleConnectionState

data class CheckEvreZaUtilsInitStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val dkUtilsInitResult: RegistrationState = RegistrationState.Idle,
    val isDKFeatureEnabled: Boolean = false,
    val needRestartApp: Boolean = false,
) : VehicleConnectionState {
    /**
     * Reads needRestartApp, so isSyncing changes whenever a copy changes that field.
     */
    override val isSyncing: Boolean get() = needRestartApp
    override val isBleConnected: Boolean get() = isDKFeatureEnabled
    override val connectionState: RegistrationState get() = dkUtilsInitResult
}
