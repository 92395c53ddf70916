/*
 * Streams DealerListUseCase states from invoke, alongside setText and reset calls on the same
 * instance.
 */
package app.dealers

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface DealerUseCase: UseCase {

    operator fun invoke(): Flow<DealerListUseCase>
    fun setText(text: String)
    fun reset()
}
