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
import oneapp.utilsnative.extensions.toBooleanSafe
import subscription.ConsentRequestItem
import subscription.RefreshPolicy
import subscription.RemoteUser
import subscription.SubmitSubscriptions
import subscription.SubscriptionPayload
import subscription.isActive
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.subscriptions.SubscriptionUseCaseMarker
import app.subscriptions.VehicleSubscriptionUseCase
import app.subscription.SubscriptionAggregatorService
import vehicle.GetVehicleUseCase

class SubmitSubscriptionsUC(
    private val subscriptionsRepository : SubscriptionAggregatorService,
    private val dateTimeManager : DateFormatter,
    private val getVehicleUC: GetVehicleUseCase,
    private val termsRepository : TermsAggregatorProvider,
    private val getSubscriptionsUC: SubscriptionInputsUseCase
) : VehicleSubscriptionUseCase {

    /**
     * Emits a loading state first and then one result. Any thrown error becomes a single-error
     * state instead of failing the flow.
     */
    override fun subscribeToCapabilities(
        subscriptionPayload: SubscriptionPayload?,
        capabilities: List<VehicleFeatures.Capability>?
    ): Flow<SubscriptionUseCaseMarker> = runSuspend(
        SubmitSubscriptionsState(isLoading = true),
        onError = { throwable -> throwable.toErrorState() }
    ) {
        val errors = mutableListOf<Resource.Error<*>>()
        // Only the first emitted inputs are used, and the vehicle is not refreshed. A null payload
        // queries with an empty VIN.
        val inputs = getSubscriptionsUC.observeInputs(
            vin = subscriptionPayload?.getVin().orEmpty(),
            processName = "SubmitSubscriptions",
            sources = setOf(RefreshPolicy.VehicleRefresh(forceRefresh = false))
        ).loadingFlow().firstOrNull()
        errors.addAll(inputs?.errors.orEmpty())
        // If no inputs are emitted, nothing is submitted and the vehicle is not reloaded.
        if (inputs == null) {
            return@executeFlow SubmitSubscriptionsState(errors)
        }
        // Codes come from external subscriptions and from preview items. Entries without a code
        // are skipped, and duplicate codes are kept.
        val productCodes = subscriptionPayload?.getExternalSubscriptions()?.mapNotNull { it.getProductCode() }.orEmpty() +
            subscriptionPayload?.getSubscriptions()?.mapNotNull { it.getPreviewSubscriptionItem()?.getProductCode() }.orEmpty()
        val consentState = termsRepository.getTermsOfUse()
        // Errors from the terms end the run before any request is sent.
        if (consentState.getErrors().isNotEmpty()) {
            return@executeFlow SubmitSubscriptionsState(consentState.getErrors())
        }
        val consents = buildConsents(
            productCodes = productCodes,
            consentMapping = consentState.getSource().getData()
        )
        val now = dateTimeManager.getCurrentMillis()
        val request = buildSubmission(
            subscriptionPayload = subscriptionPayload,
            consents = consents,
            capabilities = capabilities.orEmpty(),
            productCodes = productCodes,
            subscriptionsState = inputs
        )
        val submissionState = subscriptionsRepository.createSubscription(
            nowMillis = now,
            request = request,
            vin = subscriptionPayload?.getVin()
        )
        errors.addAll(submissionState.getErrors())
        // Only after a fully successful submission is the vehicle reloaded.
        if (errors.isEmpty()) {
            getVehicleUC.observeRulesForVin(
                refreshVehicle = true,
                vin = subscriptionPayload?.getVin().orEmpty(),
                VehicleAggregatorRule.Features,
                VehicleAggregatorRule.Subscriptions
            ).loadingFlow().collect()
        }
        SubmitSubscriptionsState(errors)
    }

    /**
     * For each code, only the first product consent with an exactly equal code is used. Codes
     * without a match add nothing, and a duplicated code repeats its consents. Every consent is
     * sent as ACCEPTED, version v1.
     */
    private fun buildConsents(
        productCodes: List<String>,
        consentMapping: ProductConsentList?
    ): List<ConsentRequestItem> {
        val productConsents = consentMapping?.getProductConsents().orEmpty()
        val consentItems = productCodes.mapNotNull { code ->
            productConsents.firstOrNull { consent -> consent.getProductCode() == code }
        }
            .flatMap { it.getConsents() }
            .map { ConsentRequestItem(it.getConsentId(), "ACCEPTED", "v1", it.getConsentName()) }
        return consentItems
    }

    private fun buildSubmission(
        subscriptionPayload: SubscriptionPayload?,
        consents: List<ConsentRequestItem>,
        capabilities: List<VehicleFeatures.Capability>,
        productCodes: List<String>,
        subscriptionsState: SubscriptionInputs
    ): SubmitSubscriptions {
        // One timestamp serves as both the creation and the update date.
        val isoFormat = DateFormatter.format(
            formatter = ISO_FORMAT,
            millis = dateTimeManager.getNow()
        )
        // Keeps inactive products whose code matches a requested code ignoring case, unlike the
        // exact match in buildConsents.
        val preRegisteredSubscriptions = subscriptionsState.getProducts()
            .filterNot { it.isActive() }
            .filter { item -> productCodes.any { code -> item.getProductCode().equalsIgnoreCase(code) } }
        // Items whose external flag is not true, including null, go to preRegisteredSubscriptions.
        // Items flagged true go to advancedServices.
        val (externalSubscriptions, subscriptions) = preRegisteredSubscriptions.partition { it.getExternalProduct() != true }
        val generation = subscriptionPayload?.getGeneration()
        val brand = subscriptionPayload?.getBrand()
        val vin = subscriptionPayload?.getVin()
        val vehicleBrand = subscriptionPayload?.getVehicleBrand()
        val region = subscriptionPayload?.getRegion()
        val is21mm = "21MM".equalsIgnoreCase(generation)
        // All active products are sent, whether or not they were requested.
        val activeProducts = subscriptionsState.getProducts().filter { it.isActive() }
        val vehicleDataConsent = VehicleDataConsent (
            "false".toBooleanSafe(),
            "false".toBooleanSafe(),
            "false".toBooleanSafe(),
            "false".toBooleanSafe()
        )
        val remoteUser = RemoteUser(
            remoteUserGuid = subscriptionPayload?.getGuid()
        )
        val appIdentifier = "ONEAPP"
        // The brand fills app, brand and contractId. The country and the last four positional
        // arguments are left null.
        return SubmitSubscriptions(
            app = brand,
            vin = vin,
            vehicleBrand = vehicleBrand,
            country = null,
            brand = brand,
            market = region,
            generation = generation,
            guid = subscriptionPayload?.getGuid(),
            dateOfCreated = isoFormat,
            dateOfUpdated = isoFormat,
            accountId = appIdentifier,
            contractId = brand,
            already21mmLevels = false,
            support21mm = is21mm,
            isCreateDefault = false,
            isAnalyticsOptOut = true,
            preRegisteredSubscriptions = externalSubscriptions,
            subscriptions = activeProducts,
            advancedServices = subscriptions,
            vehicleDataConsent = vehicleDataConsent,
            profile = remoteUser,
            consents = consents,
            initialServicesSelected = capabilities,
            null,
            null,
            null,
            null
        )
    }

    private fun Throwable.toErrorState(): SubmitSubscriptionsState = SubmitSubscriptionsState(
        listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )

    companion object {
        // Gives millisecond precision and a numeric zone offset such as +0000.
        private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }

}
