/*
 * Carries the support form's user name, first email, vehicles, loading flag and errors. It exposes
 * the name and email through the UserProfileUseCase userId and email members.
 */
package oneapp.usecases.support.supportform

import app.support.SupportFormVehicle
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import domain.usecase.UserProfileUseCase

data class SupportFormState(
    val userName: String = String.empty(),
    val userEmail: UserDetails.Email? = null,
    override val vehicles: List<SupportFormVehicle> = emptyList(),
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : UserProfileUseCase {
    /**
     * userId returns the display name, not a separate identifier.
     */
    override val userId: String get() = userName
    override val email: UserDetails.Email? get() = userEmail
}
