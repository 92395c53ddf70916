/*
 * SaveFiltersMapToCacheUC's result: errors and a loading flag only, no filter data returned.
 */
package oneapp.usecases.unifiedmap.filters

import app.usecase3.FilterDataResult
import oneapp.domain.internal.bases.source.Resource

class SaveFiltersMapResult(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : FilterDataResult
