/*
 * Use-case state that reports whether a flag is set.
 */
package app.usecase4

import oneapp.domain.internal.bases.usecase.UseCaseState

interface FlagCheckUseCase : UseCaseState {
    val isFlagged: Boolean
}
