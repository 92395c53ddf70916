/*
 * Fetches terms-of-use and privacy data over the network through three injected API clients, one
 * client per method, and returns each result as a Resource. Every method runs its request inside
 * executeRequest tagged as a remote source, then maps the response DTO into a domain type. The
 * class keeps no state between calls.
 */
package oneapp.framework.sources.terms

import app.network.api.AccountApi
import app.network.api.AppContentApi
import app.network.api.TermsOfUseApi
import app.terms2.TermsAndPrivacySource
import consent2.ProductConsentList
import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.BuildConfig
import oneapp.framework.network.models.VelriLorTermsAndPrivacyRequest
import oneapp.framework.transformations.toProductConsentListFromResponse
import oneapp.framework.transformations.toTermsPrivacy
import java.util.Locale

class TermsPrivacyRetrofitSource(
  private val aggregatorUserServices: AccountApi,
  private val aggregatorCommonNoAuthServices: AppContentApi,
  private val aggregatorTermsOfUseServices: TermsOfUseApi,
) : TermsAndPrivacySource {
  /**
   * @param preferredLocale Contains the user's preferred Locale language.
   */
  override suspend fun getTermsPrivacy(preferredLocale: Locale): Resource<TermsPrivacy<String>> =
    executeRequest(DataSource2.Remote()) {
      val bffApiVersion = BuildConfig.APP_BRAND.legacyApiCode
      // toLanguageTag gives a BCP 47 tag, so Locale.US is sent as "en-US". The API version comes
      // from the build's brand, not from the caller, and the original Locale is passed on to
      // toTermsPrivacy.
      val responseDto = aggregatorCommonNoAuthServices.getTermsPrivacy(preferredLocale.toLanguageTag(), bffApiVersion)
      responseDto.toTermsPrivacy(preferredLocale)
    }

  override suspend fun isVersionAccepted(version: String): Resource<Boolean> =
      executeRequest(DataSource2.Remote()) {
        aggregatorUserServices.velriLorTerms(VelriLorTermsAndPrivacyRequest(version))
        // Reaching this line means velriLorTerms returned without throwing; its response is not
        // inspected, so success is reported as true.
        true
      }

  /**
   * Sends no locale or version; the whole mapping is fetched and converted in one step by
   * toProductConsentListFromResponse.
   */
  override suspend fun getTermsOfUseAndProductMapping()
    : Resource<ProductConsentList> = executeRequest(DataSource2.Remote()) {
    aggregatorTermsOfUseServices.getTermsOfUseProductMapping().toProductConsentListFromResponse()
    }
  }
