/*
 * Suspending contract for reading consent status, updating consents and reading consent for a
 * purpose domain, with each result wrapped in a Resource.
 */
package consent3

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent.domain.ConsentPurpose
import oneapp.domain.dto.consents.PurposeDomainType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface ConsentRepository2: Source {

    /**
     * The identifier picks the data subject.
     */
    suspend fun getConsentStatus(identifier: String): Resource<ConsentDataSubject>

    /**
     * Purposes may be null, and the interface leaves what a null list means to the implementation.
     */
    suspend fun updateConsents(collectionPointId: String, guid: String, vin: String, purposes: List<ConsentPurpose>?, brandName: String): Resource<Boolean>

    suspend fun getPurposeConsent(domain: PurposeDomainType): Resource<ConsentDomain>
}
