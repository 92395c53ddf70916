package usecase

import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Value use cases can ONLY set a value on any target object.
 */
fun interface ValueUseCase : UseCase {

    /**
     * Takes only a Boolean, so every value set is true or false.
     */
    fun value(value: Boolean)
}
