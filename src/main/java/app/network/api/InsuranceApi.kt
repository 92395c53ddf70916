/*
 * Declares suspend calls for insurance data: the usage-based contract and its trips, the FHI
 * contract and the contract list.
 */
package app.network.api

import oneapp.framework.network.models.ContractsResponse
import oneapp.framework.network.models.FhiResponse
import oneapp.framework.network.models.UbiResponse
import oneapp.framework.network.models.UbiTripsResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface InsuranceApi {
    @GET("/v1/insurance/ubi")
    suspend fun getUsageBasedContract(): UbiResponse

    /**
     * Paging values travel as headers, not query parameters. A null limit or offset omits that
     * header.
     */
    @GET("/v1/insurance/ubi/trips")
    suspend fun getUsageBasedTrips(
        @Header("limit") limit: Int?,
        @Header("offset") offset: Int?
    ): UbiTripsResponse

    @GET("/v1/insurance/fhi")
    suspend fun getSmartPlusContract(): FhiResponse

    @GET("/v1/insurance/contracts")
    suspend fun getPolises(): ContractsResponse
}
