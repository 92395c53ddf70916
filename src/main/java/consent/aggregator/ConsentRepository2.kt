/*
 * Consent repository contract where each suspend call returns its own source aggregator type, for
 * fetching a data subject, updating purposes for a vehicle, or fetching purposes by domain.
 */
package consent.aggregator

import app.consent.domain.ConsentPurpose
import oneapp.domain.dto.consents.PurposeDomainType

interface ConsentRepository2 {
    suspend fun fetchConsentDataSubject(identifier: String): ConsentDataSubjectSourceAggregator

    suspend fun updateConsent(
        collectionPointId: String,
        guid: String,
        vin: String,
        purposes: List<ConsentPurpose>,
        brandName: String
    ): ConsentUpdateSourceAggregator

    suspend fun fetchConsentPurposes(domain: PurposeDomainType): ConsentPurposesSourceAggregator
}
