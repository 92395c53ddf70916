package userprofile

import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface UserDetailsUseCase : UseCaseState {
    /**
     * State emitted by UserDetailsStreamUseCase; null until the user details are loaded.
     */
    fun getUserDetails(): UserDetails?
}
