/*
 * Immutable state holding only a loading flag and an error list, exposed as PrivorioCapability.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioCapability
import oneapp.domain.internal.bases.source.Resource

public data class UpdatePeakHoursUCState(
    public override val isLoading: Boolean = false,
    public override val errors: List<Resource.Error<*>> = emptyList()
) : PrivorioCapability
