/*
 * Use case whose invocation returns a flow of titled states.
 */
package app.usecase.stream3

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

public interface StreamUseCase : UseCase {
    public operator fun invoke(): Flow<TitledUseCase>
}
