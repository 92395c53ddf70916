/*
 * Invoking it returns a Flow of NamedUseCase states, covariant in their subtype.
 */
package app.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

public interface FlowUseCase<out T : NamedUseCase> : UseCase {
    public operator fun invoke(): Flow<T>
}
