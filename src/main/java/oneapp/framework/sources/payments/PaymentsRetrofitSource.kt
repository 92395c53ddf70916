/*
 * Implements PaymentMethodsRemoteSource over PaymentsApi, and every method runs its work inside
 * executeRequest so results come back as Resource values. Update and delete discard the API
 * response and yield Unit, while the two fetch methods map their responses through transformation
 * extensions. createPaymentMethodId makes no API call: it builds an iframe URL from IFrameParams
 * and is tagged with an SDK source instead of Remote. The methods share no state beyond the
 * injected API.
 */
package oneapp.framework.sources.payments

import android.net.Uri
import app.network.api.PaymentsApi
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toIFrameMetadataOrNull
import oneapp.framework.transformations.toPaymentMethodsFromResponse
import oneapp.framework.transformations.toUpdatePaymentMethodRequest
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty
import app.payment.IFrameMetadata
import app.payment.IFrameParams
import app.payment.PaymentMethods
import app.payment.UpdatePaymentMethod
import app.payments.source.PaymentMethodsRemoteSource

class PaymentsRetrofitSource(
    private val aggregatorPaymentsServices: PaymentsApi,
) : PaymentMethodsRemoteSource {
    override suspend fun updatePaymentMethod(
        paymentMethodId: String,
        updatePaymentMethod: UpdatePaymentMethod,
    ): Resource<Unit> {
        return executeRequest(source = DataSource2.Remote()) {
            aggregatorPaymentsServices.updatePaymentMethod(
                paymentMethodId = paymentMethodId,
                request = updatePaymentMethod.toUpdatePaymentMethodRequest(),
            )
            // The API result is ignored, and this trailing Unit makes the lambda's value match
            // Resource<Unit>. Any exception thrown by the call is left for executeRequest to
            // handle.
            Unit
        }
    }

    override suspend fun createPaymentMethodId(params: IFrameParams): Resource<String> {
        return executeRequest(source = DataSource2.SDK()) {
            // Every IFrameParams field is added as a query parameter on top of baseUrl, in the
            // order listed, with Uri.Builder encoding each value. The String returned is this URL
            // itself, not an identifier from a server, so the result depends only on the params.
            val url = Uri.parse(params.baseUrl).buildUpon()
                .appendQueryParameter("appBrand", params.appBrand)
                .appendQueryParameter("brand", params.brand)
                .appendQueryParameter("language", params.language)
                .appendQueryParameter("region", params.region)
                .appendQueryParameter("tenantId", params.tenantId)
                .appendQueryParameter("token", params.token)
                .appendQueryParameter("key", params.key)
                .appendQueryParameter("signature", params.signature)
                .appendQueryParameter("paymentType", params.paymentType)
                .appendQueryParameter("showDefaultPayment", params.showDefaultPayment)
                .appendQueryParameter("gen", params.gen)
                .appendQueryParameter("accountId", params.accountId)
                .appendQueryParameter("country", params.country)
                .appendQueryParameter("pageId", params.pageId)
                .appendQueryParameter("paymentGateway", params.paymentGateway)
                .appendQueryParameter("currency", params.currency)
                .appendQueryParameter("isFirstCard", params.isFirstCard)
                .build()

            return@executeRequest url.toString()
        }
    }

    override suspend fun fetchPaymentDetails(paymentType: String): Resource<IFrameMetadata> {
        return executeRequest(DataSource2.Remote()) {
            // A null metadata result is a SuccessEmpty Resource, not an error.
            aggregatorPaymentsServices.getIframeMetadata(paymentType).toIFrameMetadataOrNull()
        }
    }

    override suspend fun fetchPaymentMethods(): Resource<PaymentMethods> {
        return executeRequest(source = DataSource2.Remote()) {
            // Only OneAppNetworkError is caught here, so any other exception leaves the lambda
            // unchanged and reaches executeRequest as is.
            try {
                aggregatorPaymentsServices.getPaymentMethods().toPaymentMethodsFromResponse()
            } catch (error: OneAppNetworkError) {
                // A 412 response is turned into an empty result instead of an error
                if (error.httpStatusCode == 412) {
                    // Callers get an empty list and an empty paymentMethodId when the server answers 412,
                    // not an error.
                    PaymentMethods(
                        records = emptyList(),
                        paymentMethodId = String.empty(),
                    )
                } else {
                    // Network errors other than 412 are rethrown, so executeRequest sees them
                    // exactly as it would without this catch.
                    throw error
                }
            }
        }
    }

    override suspend fun deletePaymentMethod(paymentMethodId: String): Resource<Unit> {
        return executeRequest(source = DataSource2.Remote()) {
            aggregatorPaymentsServices.deletePaymentMethod(
                paymentMethodId = paymentMethodId,
            )
            // As in updatePaymentMethod, Unit replaces the delete response, so a successful
            // Resource carries no payload.
            Unit
        }
    }
}
