/*
 * Carries a nullable status where ConsentDomainPurpose has a localization key; id, domain and
 * preferences match.
 */
package app.consent.domain

import oneapp.domain.dto.consents.ConsentPurposeStatus
import oneapp.domain.dto.consents.PurposeDomainType

data class ConsentPurpose(
    val id: String?,
    val status: ConsentPurposeStatus?,
    val domain: PurposeDomainType?,
    val customPreferences: List<ConsentDomainPreferences>
)
