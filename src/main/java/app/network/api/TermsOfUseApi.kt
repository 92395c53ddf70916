package app.network.api

import oneapp.framework.network.models.TermsOfUseAndProductMappingResponse
import retrofit2.http.GET

/**
 * Terms of Use API for fetching product terms and privacy policy mappings
 *
 * Endpoints:
 * - /tou/product/mapping - Get product terms and privacy mapping
 */
interface TermsOfUseApi {

    /**
     * Get terms of use and product mapping
     * GET /tou/product/mapping
     */
    @GET("tou/product/mapping")
    suspend fun getTermsOfUseProductMapping(): TermsOfUseAndProductMappingResponse
}
