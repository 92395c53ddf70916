/*
 * Purpose with nullable id, localization key and domain type, plus custom preference groups.
 */
package app.consent.domain

import oneapp.domain.dto.consents.PurposeDomainType

data class ConsentDomainPurpose(
    val id: String?,
    val localizationKey: String?,
    val domain: PurposeDomainType?,
    val customPreferences: List<ConsentDomainPreferences>,
)
