/*
 * Declares payment calls: a legacy Call-based payments fetch, plus suspend calls to list, update
 * and delete payment methods and to fetch iframe metadata. Two different PaymentsResponse types
 * are used: the domain subscription type for the legacy call and the framework payments type for
 * getPaymentMethods.
 */
package app.network.api

import com.melneren.oneapp.domainoneapp.subscription.PaymentsResponse
import oneapp.framework.network.models.payments.IFrameMetadataResponse
import oneapp.framework.network.models.payments.UpdatePaymentMethodRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT

interface PaymentsApi {
    /**
     * The call does nothing until execute or enqueue is invoked. The no-cache header asks caches
     * to revalidate rather than serve a stored copy.
     */
    @Deprecated("Use getPayments instead")
    @GET("/v1/zuora/payments")
    @Headers("cache-control: no-cache")
    fun getPaymentsLegacy(): Call<PaymentsResponse>

    @GET(value = "/payment/methods")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun getPaymentMethods(): oneapp.framework.network.models.payments.PaymentsResponse

    @GET(value = "/payment/iframe-metadata")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun getIframeMetadata(@Header(value = "PAYMENT-TYPE") paymentType: String): IFrameMetadataResponse

    /**
     * Delete and update share the /payment/methods path and pick the target through the
     * PaymentMethodId header. Neither declares a return type, so success yields Unit and a non-2xx
     * status throws.
     */
    @Headers("Content-Type: application/json")
    @DELETE(value = "/payment/methods")
    suspend fun deletePaymentMethod(@Header(value = "PaymentMethodId") paymentMethodId: String)

    @Headers("Content-Type: application/json")
    @PUT(value = "/payment/methods")
    suspend fun updatePaymentMethod(
        @Header(value = "PaymentMethodId") paymentMethodId: String,
        @Body request: UpdatePaymentMethodRequest
    )
}
