package oneapp.data.consents

import app.consent.domain.ConsentPurpose
import consent.aggregator.ConsentDataSubjectAggregator
import consent.aggregator.ConsentRepository2 as ConsentProvider
import consent.aggregator.ConsentPurposesAggregator
import consent.aggregator.ConsentUpdateAggregator
import consent3.ConsentRepository2 as ConsentRemoteSource
import oneapp.domain.dto.consents.PurposeDomainType

/**
 * Every call goes to the remote source, and results are wrapped without caching or retry.
 */
internal class ConsentRepository(
    private val remoteSource: ConsentRemoteSource
) : ConsentProvider {

    override suspend fun getDataSubject(identifier: String): ConsentDataSubjectAggregator {
        val resource = remoteSource.getConsentStatus(identifier)
        return ConsentDataSubjectAggregator(resource)
    }

    override suspend fun postDataSubject(
        collectionPointId: String,
        guid: String,
        vin: String,
        purposes: List<ConsentPurpose>,
        brandName: String
    ): ConsentUpdateAggregator {
        // The three leading String parameters share a type, so swapping their order would still
        // compile.
        val resource = remoteSource.updateConsents(
            collectionPointId,
            guid,
            vin,
            purposes,
            brandName
        )
        return ConsentUpdateAggregator(resource)
    }

    override suspend fun getDomainPurposes(domain: PurposeDomainType): ConsentPurposesAggregator {
        val resource = remoteSource.getPurposeConsent(domain)
        return ConsentPurposesAggregator(resource)
    }
}
