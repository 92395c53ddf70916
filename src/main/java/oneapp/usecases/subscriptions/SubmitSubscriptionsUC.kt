/*
 * Submits subscription purchases for a vehicle and reports the outcome as a
 * SubmitSubscriptionsState flow. subscribeToCapabilities loads the vehicle's subscription inputs,
 * gathers product codes from the payload, fetches terms of use and turns the matching product
 * consents into accepted consent items. buildSubmission then combines the payload, those consents,
 * the capabilities and the inactive matching products into one request, which the repository
 * sends. Errors from the inputs and the submission are gathered in one list. Missing inputs, a
 * terms-of-use error or a thrown exception ends the run early.
 */
package oneapp.usecases.subscriptions

import aggregators.TermsAggregatorProvider
import consent2.ProductConsentList
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleDataConsent
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import subscription.ConsentRequestItem2
import subscription.RefreshPolicy
import subscription.RemoteUser2
import subscription.SubmitSubscriptions
import subscription.SubscriptionPayload
import subscription.isActive
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.subscriptions.SubscriptionUseCaseMarker
import app.subscriptions.VehicleSubscriptionUseCase
import app.subscription.SubscriptionAggregatorService
import app.vehicle.VehicleRuleByVinUseCase

class SubmitSubscriptionsUC(
    private val subscriptionsRepository : SubscriptionAggregatorService,
    private val dateTimeManager : DateFormatter,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val termsRepository : TermsAggregatorProvider,
    private val getSubscriptionsUC: SubscriptionInputsUseCase
) : VehicleSubscriptionUseCase {

    /**
     * Starts with a loading state, and any throwable escaping the block becomes a single-error
     * state through toErrorState.
     */
    override fun subscribeToCapabilities(
        subscriptionPayload: SubscriptionPayload?,
        capabilities: List<VehicleFeatures.Capability>?
    ): Flow<SubscriptionUseCaseMarker> = runSuspend(
        SubmitSubscriptionsState(isLoading = true),
        onError = { throwable -> throwable.toErrorState() }
    ) {
        val errors = mutableListOf<Resource.Error<*>>()
        // Takes only the first emission of the inputs flow, without forcing a vehicle refresh. An
        // empty flow gives null.
        val inputs = getSubscriptionsUC.observeInputs(
            vin = subscriptionPayload?.vin.orEmpty(),
            processName = "SubmitSubscriptions",
            sources = setOf(RefreshPolicy.VehicleRefresh(forceRefresh = false))
        ).loadingFlow().firstOrNull()
        errors.addAll(inputs?.errors.orEmpty())
        // Without inputs nothing is submitted. Because errors was filled from a null inputs, the
        // returned state carries no errors.
        if (inputs == null) {
            return@runSuspend SubmitSubscriptionsState(errors)
        }
        // Codes from external subscriptions come first, then preview item codes, with nulls
        // dropped and duplicates kept. For example, external [A] and previews [B, null] give [A,
        // B].
        val productCodes = subscriptionPayload?.externalSubscriptions?.mapNotNull { it.productCode }.orEmpty() +
            subscriptionPayload?.list?.mapNotNull { it.previewSubscriptionItem?.productCode }.orEmpty()
        val consentState = termsRepository.getTermsOfUse()
        // Any terms-of-use error stops the run before a request is built, and the state holds only
        // those errors.
        if (consentState.collectSources().isNotEmpty()) {
            return@runSuspend SubmitSubscriptionsState(consentState.collectSources())
        }
        val consents = buildConsents(
            productCodes = productCodes,
            consentMapping = consentState.source.data
        )
        // This millisecond timestamp is read separately from the clock read inside buildSubmission
        // for the formatted dates.
        val now = dateTimeManager.getCurrentMillis()
        val request = buildSubmission(
            subscriptionPayload = subscriptionPayload,
            consents = consents,
            capabilities = capabilities.orEmpty(),
            productCodes = productCodes,
            subscriptionsState = inputs
        )
        val submissionState = subscriptionsRepository.createSubscription(
            dateTime = now,
            submitSubscriptions = request,
            vin = subscriptionPayload?.vin.orEmpty()
        )
        errors.addAll(submissionState.collectSources())
        // Only after a fully successful submission is the vehicle reloaded.
        if (errors.isEmpty()) {
            // Forces a reload of the Features and Subscriptions rules. collect() waits for that
            // flow to finish, so the final state is returned only after the reload completes.
            getVehicleUC.observeRulesForVin(
                forceUpdate = true,
                vehicleVin = subscriptionPayload?.vin.orEmpty(),
                VehicleAggregatorRule.Features,
                VehicleAggregatorRule.Subscriptions
            ).loadingFlow().collect()
        }
        SubmitSubscriptionsState(errors)
    }

    /**
     * For each product code, takes the first product consent whose code matches exactly
     * (case-sensitive) and marks all its consents ACCEPTED with version v1. Codes without a match
     * are skipped, a repeated code repeats its consents, and a null mapping yields an empty list.
     */
    private fun buildConsents(
        productCodes: List<String>,
        consentMapping: ProductConsentList?
    ): List<ConsentRequestItem2> {
        val productConsents = consentMapping?.getProductConsents().orEmpty()
        val consentItems = productCodes.mapNotNull { code ->
            productConsents.firstOrNull { consent -> consent.productCode == code }
        }
            .flatMap { it.consents }
            .map { ConsentRequestItem2(it.consentId, "ACCEPTED", "v1", it.category) }
        return consentItems
    }

    private fun buildSubmission(
        subscriptionPayload: SubscriptionPayload?,
        consents: List<ConsentRequestItem2>,
        capabilities: List<VehicleFeatures.Capability>,
        productCodes: List<String>,
        subscriptionsState: SubscriptionInputs
    ): SubmitSubscriptions {
        // termsAcceptanceDate and createDate share this single formatted instant.
        val isoFormat = DateFormatter.formatDateTime(
            dateTime = dateTimeManager.getNow(),
            pattern = ISO_FORMAT
        )
        // Keeps inactive products whose code matches any payload code ignoring case. For example,
        // products [X active, Y inactive] with codes [y] give [Y].
        val preRegisteredSubscriptions = subscriptionsState.products
            .filterNot { it.isActive() }
            .filter { item -> productCodes.any { code -> item.productCode.equalsIgnoreCase(code) } }
        // The first list (externalProduct false or null) is passed below as subscriptions, and the
        // second (externalProduct true) as externalSubscriptions.
        val (externalSubscriptions, subscriptions) = preRegisteredSubscriptions.partition { it.externalProduct != true }
        val generation = subscriptionPayload?.generation
        val brand = subscriptionPayload?.accessToken
        val vin = subscriptionPayload?.vin
        val vehicleBrand = subscriptionPayload?.vehicleBrand
        val region = subscriptionPayload?.region
        // Family sharing is enabled only when the generation equals 21MM, compared ignoring case.
        val is21mm = "21MM".equalsIgnoreCase(generation)
        // Every active product is sent as an existing subscription, whether or not its code
        // appears in the payload.
        val activeProducts = subscriptionsState.products.filter { it.isActive() }
        // All four data consent flags are sent as the string "false".
        val vehicleDataConsent = VehicleDataConsent (
            "false",
            "false",
            "false",
            "false"
        )
        val remoteUser = RemoteUser2(
            remoteUserGuid = subscriptionPayload?.guid
        )
        val appIdentifier = "ONEAPP"
        // The access token fills accessToken, paymentMethodId and paymentToken. The contract id
        // and the last four arguments are left null.
        return SubmitSubscriptions(
            accessToken = brand,
            vin = vin,
            brand = vehicleBrand,
            contractID = null,
            paymentMethodId = brand,
            region = region,
            generation = generation,
            subscriberGuid = subscriptionPayload?.guid,
            termsAcceptanceDate = isoFormat,
            createDate = isoFormat,
            createSource = appIdentifier,
            paymentToken = brand,
            waiver = false,
            familySharing = is21mm,
            setAsDefaultPaymentMethod = false,
            isTCAccepted = true,
            subscriptions = externalSubscriptions,
            existingSubscriptions = activeProducts,
            externalSubscriptions = subscriptions,
            dataConsent = vehicleDataConsent,
            remoteUser = remoteUser,
            consents = consents,
            capabilities = capabilities,
            productsAmount = null,
            productsTotalAmount = null,
            taxAmount = null,
            vehicleStatus = null
        )
    }

    /**
     * Wraps the throwable as the only error of the state, attributed to the use case source.
     */
    private fun Throwable.toErrorState(): SubmitSubscriptionsState = SubmitSubscriptionsState(
        listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )

    companion object {
        // Pattern giving date, time with milliseconds, and a zone offset.
        private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }

}
