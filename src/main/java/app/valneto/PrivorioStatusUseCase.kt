package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by PrivorioStreamUseCase, carrying connection and charging flags together.
 */
interface PrivorioStatusUseCase : UseCaseState {
    val isConnected: Boolean

    val isCharging: Boolean
}
