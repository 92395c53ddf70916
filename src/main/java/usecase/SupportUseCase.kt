package usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Support use cases can ONLY check if a feature THEY / implement support.
 */
fun interface SupportUseCase : UseCaseState {

    /**
     * Single abstract method, so a lambda returning Boolean can implement it.
     */
    fun isSupported(): Boolean
}
