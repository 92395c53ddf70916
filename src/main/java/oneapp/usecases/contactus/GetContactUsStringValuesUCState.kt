/*
 * Holds one emission of the contact-us stream: a loading flag, errors and one ContactUsData per
 * locale.
 */
package oneapp.usecases.contactus

import contactus.ContactUsData
import app.usecase.resource.ItemListUseCase
import oneapp.domain.internal.bases.source.Resource

data class GetContactUsStringValuesUCState (
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val items: List<ContactUsData> = emptyList()
) : ItemListUseCase
