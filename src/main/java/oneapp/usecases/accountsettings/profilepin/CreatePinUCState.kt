/*
 * State of a PIN-creation request. createPinResp has no default, so each construction must pass
 * it, as CreatePinUC does with null for loading and error states.
 */
package oneapp.usecases.accountsettings.profilepin

import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.Resource
import usecases2.FlaggedUseCase

data class CreatePinUCState(

    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val createPinResp: CommandResponseStatus<Boolean>?


) : FlaggedUseCase
