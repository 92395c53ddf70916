package usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Support use cases can ONLY check if a feature THEY / implement support.
 */
interface SupportUseCase : UseCaseState {

    fun isSupported(): Boolean
}
