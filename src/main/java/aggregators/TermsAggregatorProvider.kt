/*
 * Declares suspending calls that return aggregators for a locale-specific privacy text, the terms
 * of use, and a versioned product mapping.
 */
package aggregators

import app.aggregation.SourceActionWithoutResultAggregator
import java.util.Locale

interface TermsAggregatorProvider {
    suspend fun getTermsPrivacy(preferredLocale: Locale): GetTermsPrivacyAggregator
    suspend fun getTermsOfUse(): TermsOfUseAndProductMappingAggregator
    suspend fun getProductMapping(version: String): SourceActionWithoutResultAggregator
}
