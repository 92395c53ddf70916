/*
 * Immutable state that presents phone numbers as a KeyIdentity, with the owner number as keyId and
 * guest numbers as keyNames.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyIdentity

data class GetNotAllowedNumbersForSharingUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val ownerPhoneNumber: String? = null,
    val guestPhoneNumbers: List<String> = emptyList()
) : KeyIdentity {
    /**
     * Stays null unless an owner number was set, so keyId readers must handle null.
     */
    override val keyId: String? get() = ownerPhoneNumber
    override val keyNames: List<String> get() = guestPhoneNumbers
}
