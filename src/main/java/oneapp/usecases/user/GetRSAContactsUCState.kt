/*
 * Holds a contact-list load result as errors, a loading flag and contacts.
 */
package oneapp.usecases.user

import oneapp.domain.dto.user.RSAContact
import oneapp.domain.internal.bases.source.Resource
import user.ContactListState

/**
 * Every field has a default, so a bare instance means idle, no errors and no contacts.
 */
internal data class GetRSAContactsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: List<RSAContact> = emptyList(),
) : ContactListState
