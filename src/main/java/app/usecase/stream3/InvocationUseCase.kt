/*
 * Use case whose invocation returns a flow of slider data holders.
 */
package app.usecase.stream3

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

public interface InvocationUseCase : UseCase {
    public operator fun invoke(): Flow<SliderDataHolder>
}
