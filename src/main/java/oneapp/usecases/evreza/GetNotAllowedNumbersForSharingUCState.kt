package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyIdentity

/**
 * ownerPhoneNumber may be null, while guestPhoneNumbers defaults to empty, never null.
 */
data class GetNotAllowedNumbersForSharingUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val ownerPhoneNumber: String? = null,
    override val guestPhoneNumbers: List<String> = emptyList()
) : KeyIdentity
