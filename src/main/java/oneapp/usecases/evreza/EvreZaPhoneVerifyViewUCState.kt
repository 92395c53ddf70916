/*
 * Immutable state for a phone verification view, carrying an optional phone number and two private
 * flags that back the UserVerificationState properties.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.UserVerificationState
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource

data class EvreZaPhoneVerifyViewUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val customerPhone: UserDetails.PhoneNumber? = null,
    private val fromVerification: Boolean = false,
    private val fromRefreshToken: Boolean = false,
) : UserVerificationState {
    override val phoneNumber: UserDetails.PhoneNumber?
        get() = customerPhone
    /**
     * isPhoneVerified reads fromRefreshToken, not fromVerification.
     */
    override val isPhoneVerified: Boolean
        get() = fromRefreshToken
    /**
     * isLoggedIn reads fromVerification; both flags default to false.
     */
    override val isLoggedIn: Boolean
        get() = fromVerification
}
