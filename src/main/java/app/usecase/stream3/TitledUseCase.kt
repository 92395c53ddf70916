/*
 * Use case state that carries a title, which may be null.
 */
package app.usecase.stream3

import oneapp.domain.internal.bases.usecase.UseCaseState

public interface TitledUseCase : UseCaseState {
    public val title: String?
}
