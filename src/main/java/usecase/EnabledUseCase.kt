package usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Enabled use cases can ONLY enable or disable a feature. Based on that they can remember a [Boolean]
 * flag for determining current state / value.
 */
interface EnabledUseCase : UseCaseState {

    /**
     * Optionally remember state.
     */
    val enabled: Boolean?
}
