/*
 * Place lookup contract: select a place by id, reset it, and collect results from a flow.
 */
package app.search4

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PlaceUseCase : UseCase {
    operator fun invoke(): Flow<ResultProvider>

    fun reset()

    fun selectPlace(placeId: String)
}
