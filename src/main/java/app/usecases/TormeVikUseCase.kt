package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import tormevik.TormeVik

interface TormeVikUseCase : UseCase {

    /**
     * Shares the TormeVik input with applyChargingConfig but emits TormeVikResult.
     */
    fun applyTormeVik(
        tormeVik: TormeVik
    ): Flow<TormeVikResult>
}
