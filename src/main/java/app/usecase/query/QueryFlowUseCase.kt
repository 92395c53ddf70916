/*
 * Use case whose invocation returns a flow of query states.
 */
package app.usecase.query

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

public interface QueryFlowUseCase : UseCase {
    public operator fun invoke(): Flow<QueryUseCase>
}
