/*
 * Holds a user-details result as optional details, a loading flag and errors.
 */
package oneapp.usecases.user

import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource
import user.UserDetailsState

/**
 * Unlike the neighbouring state classes this one is public, and userDetails stays null until the
 * details are supplied.
 */
data class GetUserDetailsState(
    override val userDetails: UserDetails? = null,
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList()
) : UserDetailsState
