package domain.usecase

import app.support.SupportFormVehicle
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Domain use case interface that exposes the user profile data.
 *
 * @property vehicles The user vehicles.
 * @property userId The user identifier.
 * @property email The user email.
 */
interface UserProfileUseCase : UseCaseState {
    val vehicles: List<SupportFormVehicle>

    val userId: String

    /**
     * A UserDetails.Email value, not a plain string; null when the user has none.
     */
    val email: UserDetails.Email?
}
