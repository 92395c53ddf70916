/*
 * Converts the RSA contacts network response into domain RSAContact objects, using one small
 * converter per nested section. Sub-objects that are null stay null, and null phone or website
 * lists become empty lists.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.user.RSAContact
import oneapp.framework.network.models.RSAContactsPayload
import oneapp.framework.network.models.RSAContactsResponse
import oneapp.utilsnative.extensions.orEmptyList

internal fun RSAContactsResponse.toContacts() =
    payload?.contacts?.map { it.toContact() }.orEmptyList()

internal fun RSAContactsPayload.Contact.toContact() =
    RSAContact(
        contactType = RSAContact.ContactType.fromKey(contactType),
        costsAndTerms = costsAndTerms?.toCostsAndTerms(),
        email = email?.toEmail(),
        openingHours = openingHours?.toOpeningHours(),
        order = order,
        phoneNumbers = phoneNumbers?.map { it.toPhoneNumber() }.orEmpty(),
        sectionDescription = sectionDescription,
        sectionTitle = sectionTitle,
        websites = websites?.map { it.toWebsite() }.orEmpty(),
    )

internal fun RSAContactsPayload.Contact.CostsAndTerms.toCostsAndTerms() =
    RSAContact.CostsAndTerms(costContent, termsContent, title)

internal fun RSAContactsPayload.Contact.Email.toEmail() =
    RSAContact.Email(
        title = title,
        email = emailAddress,
    )

internal fun RSAContactsPayload.Contact.OpeningHours.toOpeningHours() =
    RSAContact.OpeningHours(description, title)

internal fun RSAContactsPayload.Contact.PhoneNumber.toPhoneNumber() =
    RSAContact.PhoneNumber(
        title = title,
        phoneNumber = phoneNumber,
    )

internal fun RSAContactsPayload.Contact.Website.toWebsite() =
    RSAContact.Website(
        url = url,
        title = title,
    )
