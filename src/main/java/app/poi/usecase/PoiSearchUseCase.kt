/*
 * Invoking gives the flow of search states, and search submits a new query.
 */
package app.poi.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PoiSearchUseCase: UseCase {
    operator fun invoke(): Flow<PoiSearchResult>

    fun search(newQuery: String)
}
