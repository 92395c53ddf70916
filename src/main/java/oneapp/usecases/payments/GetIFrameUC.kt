/*
 * Builds a payment iframe URL through three chained repository calls: fetch iframe metadata for
 * the payment type, fetch the stored payment methods, then combine both with app brand, region and
 * encoded metadata fields into IFrameParams and ask the repository for the iframe URL. A step that
 * returns no data ends the chain with that step's own errors. A thrown failure becomes a single
 * use-case error, and a loading state is supplied up front.
 */
package oneapp.usecases.payments

import app.domain.aggregators.AggregatorProvider
import app.locale.StringCodec
import app.env.UrlProvider
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.payment.IFrameMetadata
import app.payment.IFrameParams
import oneapp.domain.payments.IFrameMetadataResult
import oneapp.domain.payments.PaymentMethodsRepository
import app.payments.usecases.PaymentTypeUseCase
import app.payments.usecases.UrlResult

class GetIFrameUC(
    private val paymentsRepository: PaymentMethodsRepository,
    private val appRepository: AggregatorProvider,
    private val encryptor: StringCodec,
    private val baseUrlProvider: UrlProvider
) : PaymentTypeUseCase {

    override fun fetchPaymentType(paymentType: IFrameMetadata.PaymentType) =
        runSuspend<UrlResult>(
            startWith = loadingState(),
            onError = { toErrorState(it) }
        ) {
            getState(paymentType)
        }

    private fun loadingState(): UrlResult = GetIFrameState(listOf(), true, null)

    /**
     * Each nested run uses its own receiver's resource and errors, so the errors reported are
     * those of whichever call returned no data.
     */
    private suspend fun getState(paymentType: IFrameMetadata.PaymentType): UrlResult =
        paymentsRepository.fetchIFrameMetadata(paymentType.value).run {
            val iframeMetadata = resource.data
            if (iframeMetadata != null) {
                iframeMetadata.run {
                    // Here the metadata fetch gave data, so the stored payment methods are needed
                    // to decide isFirstCard.
                    paymentsRepository.getPaymentMethods(false).run {
                        val paymentMethods = resource.data
                        // When payment methods are null, the else branch does a non-local return
                        // out of getState (run is inline), so fetchIFrame is never called.
                        if (paymentMethods != null) {
                            paymentMethods.run {

                                val baseUrl = baseUrlProvider.baseUrl
                                // The app code is lowercased and sent as both appBrand and
                                // brand. It is empty when the brand aggregator has no data.
                                val appCode: String? = appRepository.appBrandAggregator.appBrandSourceData.data?.apiCode?.lowercase()
                                val languageCode = iframeMetadata.language.orEmpty()
                                // The region code comes from the customer region aggregator,
                                // becoming an empty string when it has no data, and is uppercased.
                                val regionCode =
                                    appRepository.customerRegionAggregator.customerRegionSourceData.data.orEmpty().uppercase()
                                // isFirstCard is the string "True" when no records are stored; for
                                // example, zero saved methods gives "True", while one or more
                                // gives "False".
                                val hasPayment = if (records.isEmpty()) "True" else "False"
                                val tenantId = iframeMetadata.tenantId.orEmpty()
                                val token = iframeMetadata.token.orEmpty()
                                // The key, signature and page id pass through the codec's encode
                                // before sending; the other metadata fields go unchanged, with
                                // empty strings in place of nulls.
                                val key = encryptor.encode(iframeMetadata.key.orEmpty())
                                val signature = encryptor.encode(iframeMetadata.signature.orEmpty())
                                val paymentTypeParam = paymentType.value
                                // showDefaultPayment is sent as "true" whatever the input.
                                val changePaymentParam = "true"
                                val backendKey = IFrameMetadata.defaultGeneration.backendKey
                                val payAccountId = iframeMetadata.toyotaPayAccountId.orEmpty()
                                val country = iframeMetadata.country.orEmpty()
                                val pageId = encryptor.encode(iframeMetadata.pageId.orEmpty())
                                // When the metadata names no gateway, a fixed default gateway
                                // string is used instead.
                                val paymentGateway =
                                    iframeMetadata.paymentGateway ?: "ACME - SaferPay"
                                val currencyCode = iframeMetadata.currencyCode.orEmpty()
                                IFrameParams(
                                    baseUrl,
                                    appBrand = appCode.orEmpty(),
                                    brand = appCode.orEmpty(),
                                    language = languageCode,
                                    region = regionCode,
                                    tenantId = tenantId,
                                    token = token,
                                    key = key,
                                    signature = signature,
                                    paymentType = paymentTypeParam,
                                    showDefaultPayment = changePaymentParam,
                                    gen = backendKey,
                                    accountId = payAccountId,
                                    country = country,
                                    pageId = pageId,
                                    paymentGateway = paymentGateway,
                                    currency = currencyCode,
                                    isFirstCard = hasPayment
                                    )
                            }
                        } else return toState(errors)
                    }
                }.run params@{
                    // Here this is the IFrameParams built above; a null URL in the result gives a
                    // non-loading state carrying fetchIFrame's errors.
                    paymentsRepository.fetchIFrame(this).run {
                        val iFrameUrl = resource.data
                        if (iFrameUrl != null) {
                            // Success: no errors, not loading, and the URL as data.
                            GetIFrameState(listOf(), false, iFrameUrl)
                        } else toState(errors)
                    }
                }
            } else toState(errors)
        }

    private fun toState(errors: List<Resource.Error<*>>): UrlResult = GetIFrameState(errors, false, null)

    /**
     * The wrapped error is typed to IFrameMetadataResult no matter which step threw.
     */
    private fun toErrorState(throwable: Throwable): UrlResult =
        toState(listOf(Resource.Error<IFrameMetadataResult>(throwable, DataSource2.UseCase())))
}
