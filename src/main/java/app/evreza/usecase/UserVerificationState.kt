/*
 * Use-case state exposing a nullable phone number, whether it is verified and whether the user is
 * logged in.
 */
package app.evreza.usecase

import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface UserVerificationState : UseCaseState {
    val phoneNumber: UserDetails.PhoneNumber?

    val isPhoneVerified: Boolean

    val isLoggedIn: Boolean

    object UserVerificationDefaults {
        fun isDefaultState(marker: UserVerificationState): Boolean = marker.isIdle
    }
}
