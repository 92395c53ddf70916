/*
 * Carries only errors and a loading flag for a token refresh, because the refresh yields no data.
 */
package oneapp.usecases.user

import oneapp.domain.internal.bases.source.Resource
import user.SessionState

internal data class RefreshFRAccessTokenUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : SessionState
