/*
 * Immutable state with an error list and a loading flag, exposed as FirmwareUpdateState.
 */
package oneapp.usecases.privorio

import app.valneto.FirmwareUpdateState
import oneapp.domain.internal.bases.source.Resource

public data class UpdatePrivorioFirmwareUCState(
    public override val errors: List<Resource.Error<*>> = emptyList(),
    public override val isLoading: Boolean = false
) : FirmwareUpdateState
