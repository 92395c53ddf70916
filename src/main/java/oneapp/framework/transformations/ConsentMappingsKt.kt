/*
 * Picks the consent data subject for one identifier out of a response that lists many and maps
 * that subject's purposes.
 */
package oneapp.framework.transformations

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentPurpose
import oneapp.domain.dto.consents.ConsentPurposeStatus
import oneapp.domain.dto.consents.PurposeDomainType
import oneapp.framework.network.models.ConsentDataSubjectResponse
import oneapp.framework.network.models.ConsentPurposeResponse

/**
 * The content list is searched twice for the first entry whose identifier matches. With no match
 * or no content, identifier is null and purposes is empty.
 */
fun ConsentDataSubjectResponse.findConsentDataSubject(identifier: String) = ConsentDataSubject(
    identifier = content?.find { it.identifier == identifier } ?.identifier,
    purposes = content?.find { it.identifier == identifier } ?.purposes ?.map { it.toPurpose() } ?: listOf()
)

/**
 * customPreferences is always empty here. The status and domain strings go through their
 * fromBackendKey lookups.
 */
fun ConsentPurposeResponse.toPurpose() = ConsentPurpose(
    id = id,
    status = ConsentPurposeStatus.fromBackendKey(status),
    domain = PurposeDomainType.fromBackendKey(domain),
    customPreferences = listOf()
)
