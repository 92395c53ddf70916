package userprofile

import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface UserDetailsUseCase : UseCaseState {
    /**
     * State emitted by UserDetailsStreamUseCase; the declared return type never allows null.
     */
    fun getUserDetails(): UserDetails
}
