/*
 * Immutable state with an error list and a loading flag, exposed as PrivorioSharingState.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioSharingState
import oneapp.domain.internal.bases.source.Resource

public data class ClaimPrivorioState(
    public override val errors: List<Resource.Error<*>> = emptyList(),
    public override val isLoading: Boolean = false
) : PrivorioSharingState
