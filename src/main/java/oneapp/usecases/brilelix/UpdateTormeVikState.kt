package oneapp.usecases.brilelix

import oneapp.domain.internal.bases.source.Resource
import app.usecases.ConfigResult

/**
 * isLoading is first, so UpdateTormeVikUC passes false and then its errors positionally.
 */
data class UpdateTormeVikState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = listOf()
) : ConfigResult
