/*
 * Use case state that carries query text, which may be null.
 */
package app.usecase.query

import oneapp.domain.internal.bases.usecase.UseCaseState

public interface QueryUseCase : UseCaseState {
    public val queryText: String?
}
