/*
 * Errors and loading flag for an account-info update; defaults mean neither.
 */
package oneapp.usecases.accountsettings

import oneapp.domain.internal.bases.source.Resource
import userprofile.UserStatusUseCase

data class UpdateAccountInfoState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : UserStatusUseCase
