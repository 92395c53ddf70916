/*
 * Adds a name and an isNotLoading flag, the negation of the inherited isLoading, to UseCaseState.
 */
package app.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

public interface NamedUseCase : UseCaseState {
    public val name: String

    public override val isReady: Boolean

    public val isNotLoading: Boolean
        get() {
            return !isLoading
        }
}
