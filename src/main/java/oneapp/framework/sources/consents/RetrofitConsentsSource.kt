/*
 * Reads and writes consent data through the consent API, running each call in runSuspend as a
 * remote Resource. getConsentStatus sends the identifier as authorization, picks the matching data
 * subject from the reply and passes the result through handleNotFound. getPurposeConsent loads the
 * purposes for a domain's backend key. updateConsents turns the caller's purposes and brand into
 * one data-subject request.
 */
package oneapp.framework.sources.consents

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent.domain.ConsentPurpose
import app.network.api.OneTrustConsentApi
import consent3.ConsentRepository2
import oneapp.domain.dto.consents.PurposeDomainType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.ConsentDataElementRequest
import oneapp.framework.network.models.ConsentDataSubjectRequest
import oneapp.framework.network.models.ConsentPurposeRequest
import oneapp.framework.network.models.CustomPreferencesRequest
import oneapp.framework.transformations.findConsentDataSubject
import oneapp.framework.transformations.toConsentDomain
import oneapp.utilsnative.extensions.bind
import oneapp.utilsnative.extensions.equalsIgnoreCase

internal class RetrofitConsentsSource(
    private val aggregatorService: OneTrustConsentApi
): ConsentRepository2 {

    override suspend fun getConsentStatus(identifier: String): Resource<ConsentDataSubject> =
        runSuspend(DataSource2.Remote()) {
            // The same identifier is used twice: once as the authorization header value and once
            // to select the subject from the response.
            aggregatorService.getConsentDataSubject(authorization = identifier).findConsentDataSubject(identifier)
        }.handleNotFound()

    override suspend fun getPurposeConsent(domain: PurposeDomainType): Resource<ConsentDomain> =
        runSuspend(DataSource2.Remote()) {
            aggregatorService.getConsentPurposes(version = domain.backendKey).toConsentDomain()
        }

    override suspend fun updateConsents(
        collectionPointId: String,
        guid: String,
        vin: String,
        purposes: List<ConsentPurpose>?,
        brandName: String
    ): Resource<Boolean> = runSuspend(DataSource2.Remote()) {
        // The subject identifier joins guid and vin with an underscore, so guid "g1" and vin "v9"
        // give "g1_v9".
        aggregatorService.postConsentDataSubject(
            ConsentDataSubjectRequest(
                collectionPointId,
                "${guid}_${vin}",
                purposes?.mapNotNull { purpose ->
                    val preferences = purpose.customPreferences
                        .find { preference ->
                            preference.name.equalsIgnoreCase("Brand")
                        }
                    // The option is matched by comparing its label with brandName, ignoring case.
                    // It is only searched when a preference named "Brand" was found.
                    val option = preferences?.options?.find { brand ->
                        brand.label.equalsIgnoreCase(brandName)
                    }
                    // When bind yields null here, listOfNotNull below sends an empty
                    // customPreferences list for this purpose.
                    val preference = bind(preferences?.id, option?.id) { preferenceId, optionId ->
                        CustomPreferencesRequest(
                            id = preferenceId,
                            options = listOf(optionId)
                        )
                    }
                    // A purpose is sent only if bind produces a request from its id and its
                    // status's backend key.
                    bind(purpose.id, purpose.status?.backendKey) { id, status ->
                        ConsentPurposeRequest(
                            id = id,
                            transactionType = status,
                            customPreferences = listOfNotNull(preference)
                        )
                    }
                },
                ConsentDataElementRequest(guid, vin, "oneApp")

            )
        )
        null
    }

    companion object
}
