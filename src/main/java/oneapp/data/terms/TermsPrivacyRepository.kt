/*
 * Serves terms, privacy and product-consent data by wrapping each source result in its matching
 * aggregator. Only getTermsOfUse uses both sources: it reads the local copy first and writes a
 * server copy back to it.
 */
package oneapp.data.terms

import app.aggregation.SourceActionWithoutResultAggregator
import aggregators.GetTermsPrivacyAggregator
import aggregators.TermsAggregatorProvider
import aggregators.TermsOfUseAndProductMappingAggregator
import java.util.Locale
import app.terms2.TermsAndPrivacySource
import app.terms2.TermsOfUseSource

class TermsPrivacyRepository(private val remoteSource: TermsAndPrivacySource, private val termsLocalSource: TermsOfUseSource) :
    TermsAggregatorProvider {

    override suspend fun getTermsPrivacy(preferredLocale: Locale): GetTermsPrivacyAggregator =
        remoteSource.getTermsPrivacy(preferredLocale).let {
            GetTermsPrivacyAggregator(it)
        }

    // Uses the locally stored mapping when it has consents; otherwise fetches it from the server and stores it.
    override suspend fun getTermsOfUse(): TermsOfUseAndProductMappingAggregator = termsLocalSource.getTermsOfUseAndProductMapping().let {
        // Returns early only when the local data exists and its consent list is non-empty; null
        // data or an empty list both fall through to the server.
        if (it.data?.product_consents.isNullOrEmpty().not()) return TermsOfUseAndProductMappingAggregator(it)

        val serverVersion = remoteSource.getTermsOfUseAndProductMapping()
        // A null server payload is not stored, but it is still wrapped and returned below.
        serverVersion.data?.let { productConsentList ->
            termsLocalSource.updateTermsOfUseAndProductMapping(productConsentList)
        }
        return TermsOfUseAndProductMappingAggregator(serverVersion)
    }

    /**
     * Asks the remote source whether the given version is accepted; the aggregator carries no
     * result value.
     */
    override suspend fun getProductMapping(version: String): SourceActionWithoutResultAggregator =
        remoteSource.isVersionAccepted(version).let { SourceActionWithoutResultAggregator(it) }
}
