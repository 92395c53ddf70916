/*
 * Fetches dealer data through DealerServiceApi, with makeApiCall wrapping each result in a
 * NetworkResponse.
 */
package com.melneren.oneapp.network.api.repository

import app.context.CoroutineDispatchers
import app.network.api.DealerServiceApi
import com.melneren.oneapp.domainoneapp.dealer.DealerIdResponse
import oneapp.framework.network.BaseRepository
import oneapp.framework.network.ErrorParser
import oneapp.framework.network.NetworkResponse
import oneapp.framework.network.models.SelriVexResponse
import retrofit2.Response

/**
 * Takes the dispatchers before the error parser, the reverse of the other repositories here; they
 * are swapped back into BaseRepository's order.
 */
class ScheduleMaintenanceRepository(contextProvider: CoroutineDispatchers,
                                    errorMessageParser: ErrorParser,
                                    private val aggregatorOSB : DealerServiceApi
                                     ) : BaseRepository (errorMessageParser, contextProvider) {

    /**
     * The body type is nullable, so a successful result can still hold no dealer.
     */
    suspend fun getDealerId(vin: String, dealerCode: String): NetworkResponse<DealerIdResponse?> {
        return makeApiCall () {
            aggregatorOSB.getDealerById(vin, dealerCode)
        }
    }

    @Deprecated(message = "use source-repository-UC instead")
    suspend fun getSelriVex(): NetworkResponse<SelriVexResponse> {
        return makeApiCall () {
            // getSelriVex returns a plain value, so Response.success wraps it to fit makeApiCall;
            // it therefore always looks successful, and a failure can only appear as an exception.
            Response.success(aggregatorOSB.getSelriVex())
        }
    }
}
