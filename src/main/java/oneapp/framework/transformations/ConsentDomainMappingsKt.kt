/*
 * Turns a consent domain response into the domain model by walking its purposes, then each
 * purpose's custom preferences, then each preference's options. At each of these three levels a
 * missing list becomes an empty list, so the resulting purposes, customPreferences and options are
 * never null.
 */
package oneapp.framework.transformations

import app.consent.domain.ConsentDomain
import app.consent.domain.ConsentDomainPreferenceOption
import app.consent.domain.ConsentDomainPreferences
import app.consent.domain.ConsentDomainPurpose
import oneapp.domain.dto.consents.PurposeDomainType
import oneapp.framework.network.models.ConsentDomainPreferenceOptionResponse
import oneapp.framework.network.models.ConsentDomainPreferencesResponse
import oneapp.framework.network.models.ConsentDomainPurposeResponse
import oneapp.framework.network.models.ConsentDomainResponse

fun ConsentDomainResponse.toConsentDomain(): ConsentDomain {
    return ConsentDomain(
        id = id,
        purposes = purposes?.map { it.toDomainPurpose() } ?: listOf()
    )
}

/**
 * Only the first localization key is kept, so an empty or missing key list gives null. The domain
 * string is resolved through PurposeDomainType.fromBackendKey.
 */
fun ConsentDomainPurposeResponse.toDomainPurpose(): ConsentDomainPurpose {
    return ConsentDomainPurpose(
        id = id,
        localizationKey = attributes?.localizationKey?.firstOrNull(),
        domain = PurposeDomainType.fromBackendKey(domain),
        customPreferences = customPreferences?.map { it.toPreferences() } ?: listOf()
    )
}

fun ConsentDomainPreferencesResponse.toPreferences(): ConsentDomainPreferences {
    return ConsentDomainPreferences(
        id = id,
        name = name,
        options = customPreferenceOptions?.map { it.toPreferenceOption() } ?: listOf()
    )
}

/**
 * The id and label are copied unchanged.
 */
fun ConsentDomainPreferenceOptionResponse.toPreferenceOption(): ConsentDomainPreferenceOption {
    return ConsentDomainPreferenceOption(
        id = id,
        label = label
    )
}
