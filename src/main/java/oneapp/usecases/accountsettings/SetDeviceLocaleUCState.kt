/*
 * Reports the errors and loading flag of the device-locale update operation.
 */
package oneapp.usecases.accountsettings

import oneapp.domain.internal.bases.source.Resource
import userprofile.UserFlagUseCase

internal data class SetDeviceLocaleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : UserFlagUseCase
