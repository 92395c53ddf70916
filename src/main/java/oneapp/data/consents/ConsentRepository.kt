/*
 * Implements the consent provider interface by handing each operation to a remote consent source
 * and wrapping its resource in the matching aggregator. Both interfaces are named
 * ConsentRepository2 in different packages, so only the import aliases ConsentProvider and
 * ConsentRemoteSource tell them apart here.
 */
package oneapp.data.consents

import app.consent.domain.ConsentPurpose
import consent.aggregator.ConsentDataSubjectSourceAggregator
import consent.aggregator.ConsentRepository2 as ConsentProvider
import consent.aggregator.ConsentPurposesSourceAggregator
import consent.aggregator.ConsentUpdateSourceAggregator
import consent3.ConsentRepository2 as ConsentRemoteSource
import oneapp.domain.dto.consents.PurposeDomainType

internal class ConsentRepository(
    private val remoteSource: ConsentRemoteSource
) : ConsentProvider {

    override suspend fun fetchConsentDataSubject(identifier: String): ConsentDataSubjectSourceAggregator {
        val resource = remoteSource.getConsentStatus(identifier)
        return ConsentDataSubjectSourceAggregator(resource)
    }

    /**
     * All five arguments are forwarded in the same order, and the purpose list is passed as
     * received, so no filtering or validation happens in this method.
     */
    override suspend fun updateConsent(
        collectionPointId: String,
        guid: String,
        vin: String,
        purposes: List<ConsentPurpose>,
        brandName: String
    ): ConsentUpdateSourceAggregator {
        val resource = remoteSource.updateConsents(
            collectionPointId,
            guid,
            vin,
            purposes,
            brandName
        )
        return ConsentUpdateSourceAggregator(resource)
    }

    override suspend fun fetchConsentPurposes(domain: PurposeDomainType): ConsentPurposesSourceAggregator {
        val resource = remoteSource.getPurposeConsent(domain)
        return ConsentPurposesSourceAggregator(resource)
    }
}
