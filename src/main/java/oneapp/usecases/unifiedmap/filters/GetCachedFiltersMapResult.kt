/*
 * GetCachedFiltersMapUC's result: errors, a loading flag and MapFilter data, null by default and
 * on failure.
 */
package oneapp.usecases.unifiedmap.filters

import app.bridevio.MapFilter
import app.usecase3.UnifiedMapFiltersResult
import oneapp.domain.internal.bases.source.Resource

class GetCachedFiltersMapResult(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: MapFilter? = null
) : UnifiedMapFiltersResult
