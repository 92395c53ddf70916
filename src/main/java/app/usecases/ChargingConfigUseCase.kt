package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import tormevik.TormeVik

interface ChargingConfigUseCase : UseCase {

    /**
     * Emits ConfigResult, whereas applyTormeVik with the same input emits
     * TormeVikResult.
     */
    fun applyChargingConfig(tormeVik: TormeVik): Flow<ConfigResult>
}
