/*
 * Search contract: callers set a query, can reset it, and collect item states from a flow whose
 * minimum query length defaults to 1.
 */
package app.search4

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SearchUseCase : UseCase {
    operator fun invoke(minLengthQuery: Int = 1): Flow<ItemsUseCase>

    fun reset()

    fun setQuery(query: String)
}
