/*
 * Holds a profile-update result: errors, a loading flag and the updated user details, which are
 * null until the repository supplies remote data.
 */
package oneapp.usecases.user

import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource
import user.UpdatedUserState

data class UpdateAndVerifyProfileDataUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val userData: UserDetails? = null
): UpdatedUserState
