/*
 * A TormeVikResult state whose loading flag comes before its errors, so positional calls pass
 * isLoading first.
 */
package oneapp.usecases.brilelix

import oneapp.domain.internal.bases.source.Resource
import app.usecases.TormeVikResult

data class DisableTormeVikState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = listOf()
) : TormeVikResult
