/*
 * Use case state that holds a list of contact-us entries.
 */
package app.usecase.resource

import contactus.ContactUsData
import oneapp.domain.internal.bases.usecase.UseCaseState

public interface ItemListUseCase : UseCaseState {
    public val items: List<ContactUsData>
}
