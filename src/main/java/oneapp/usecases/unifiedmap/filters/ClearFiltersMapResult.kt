/*
 * Error-and-loading-only result of ClearFiltersMapInCacheUC; defaults mean no errors and not
 * loading.
 */
package oneapp.usecases.unifiedmap.filters

import app.usecase3.UseCaseResult
import oneapp.domain.internal.bases.source.Resource

class ClearFiltersMapResult(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : UseCaseResult
