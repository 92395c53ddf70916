/*
 * Works out which InitScreen the dashboard shows for the selected vehicle and exposes it as a flow
 * of DashboardInitUCState. invoke hands getState to runFlow. getState chains the vehicle rules
 * stream into the availability stream for that vehicle's VIN. resolveVehicleState then checks
 * availability, the reminder flag and the subscription list, and, for vehicles without
 * subscriptions, user settings and subscription inputs. Every stage uses flatMapLatest, so a new
 * upstream emission cancels the downstream flow built for the previous one.
 */
package oneapp.usecases.dashboard

import dashboard.usecase.ClimateFlowUseCase
import dashboard.usecase.VehicleStatusState
import app.guidance.GuidanceStatus
import app.guidance.GuidanceStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleSubscription
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.reminder.ReminderUseCase
import screen.InitScreen
import subscription.RefreshPolicy
import subscription.SubscriptionProduct
import subscription.isActive
import app.subscriptions.ActiveSubscriptionUseCase
import app.subscriptions.SubscriptionActiveState
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleUseCase

/**
 * Use case that resolves which initial screen the dashboard flow should display.
 *
 * It combines the selected vehicle, subscription availability and user settings
 * to decide whether an initial screen for the vehicle is shown, nothing special
 * is shown, or an error state is emitted.
 */
class GetInitializeScreenUC(
    private val selectedVehicleUC: VehicleRuleUseCase,
    private val activationReminderRepository: ReminderUseCase,
    private val subscriptionsUC: SubscriptionInputsUseCase,
    private val userSettingsUC: GuidanceStatusUseCase,
    private val subscriptionsAvailabilityByAsiCodeUC: ActiveSubscriptionUseCase,
) : ClimateFlowUseCase {

    companion object {
        /**
         * Passed as processName to observeInputs in observeSubscriptionsState.
         */
        private const val USE_CASE_NAME = "GetInitializeScreen"
    }


    /**
     * Evaluates the current dashboard state, emitting the resolved
     * [VehicleStatusState]. Starts with a loading state; failures are mapped to an error state.
     */
    override operator fun invoke(): Flow<VehicleStatusState> {
        // runFlow gets the loading state as startWith, the throwable mapper as onError, and
        // getState wrapped in a lambda rather than called here.
        return runFlow(
            startWith = buildLoadingState(),
            onError = ::buildErrorStateFromThrowable,
            stream = { getState() },
        )
    }

    /**
     * Every builder below returns DashboardInitUCState, and this is the only one with isLoading
     * set to true; the others differ only in errors and initScreen.
     */
    private fun buildLoadingState(): VehicleStatusState =
        DashboardInitUCState(
            errors = emptyList(),
            isLoading = true,
            initScreen = InitScreen.Unavailable,
        )

    /**
     * Wraps the throwable as a single Resource.Error tagged DataSource2.UseCase, so thrown
     * failures reach buildErrorState in the same list form as upstream errors.
     */
    private fun buildErrorStateFromThrowable(throwable: Throwable): VehicleStatusState {
        return buildErrorState(
            errors = listOf(Resource.Error<Any>(throwable, DataSource2.UseCase())),
        )
    }

    private fun buildErrorState(errors: List<Resource.Error<*>>): VehicleStatusState =
        DashboardInitUCState(errors, isLoading = false, initScreen = InitScreen.Unavailable)

    /**
     * Returned whenever a check rules out a special screen, so an error-free Unavailable result
     * means either no screen applies or availability is inactive.
     */
    private fun createDefaultState(): VehicleStatusState =
        DashboardInitUCState(emptyList(), isLoading = false, initScreen = InitScreen.Unavailable)

    /**
     * Only reached from maybeShowMigratedCustomer, after setReminderShown has been called for the
     * same VIN.
     */
    private fun buildVehicleState(vehicle: VehicleAggregator): VehicleStatusState =
        DashboardInitUCState(
            errors = emptyList(),
            isLoading = false,
            initScreen = InitScreen.MigratedCustomer(vehicle.vin),
        )


    /**
     * Only reached from the hasActiveSubscription branch, after setReminderShown.
     */
    private fun buildReminderState(vehicle: VehicleAggregator): VehicleStatusState =
        DashboardInitUCState(
            errors = emptyList(),
            isLoading = false,
            initScreen = InitScreen.ActivationReminder(vehicle.vin),
        )

    private fun getState(): Flow<VehicleStatusState> {
        return prepareState()
            .flatMapLatest { data ->
                val vehicleState = data.vehicleState
                val vehicle = vehicleState.aggregator
                // A null aggregator ends this emission with the provider's errors, and no reminder
                // or subscription lookup runs for it.
                if (vehicle == null) {
                    flowOf(buildErrorState(errors = vehicleState.errors))
                } else {
                    resolveVehicleState(
                        vehicle = vehicle,
                        subscriptionsAvailabilityByAsiCodeState = data.subscriptionsAvailabilityByAsiCodeState,
                    )
                }
            }
    }

    private suspend fun resolveVehicleState(
        vehicle: VehicleAggregator,
        subscriptionsAvailabilityByAsiCodeState: SubscriptionActiveState,
    ): Flow<VehicleStatusState> {
        return when {
            // The checks run in this order so that the reminder fetch and the subscription checks
            // only happen once availability for the vehicle is active. A branch that emits the
            // reminder or migrated-customer screen first records the reminder as shown.
            !subscriptionsAvailabilityByAsiCodeState.isActive() -> flowOf(createDefaultState())
            // The reminder flag is read again on every upstream emission that gets past the
            // availability check.
            shouldShowReminder(vehicle = vehicle).not() -> flowOf(createDefaultState())
            hasActiveSubscription(vehicle) -> {
                // This is recorded before the reminder screen is emitted. Each new upstream
                // emission that reaches this branch records it again.
                activationReminderRepository.setReminderShown(vin = vehicle.vin)
                flowOf(buildReminderState(vehicle = vehicle))
            }
            // Example: an empty list makes hasActiveSubscription false and this true, so settings
            // decide. A list holding an ACTIVE standard services product makes both false, giving
            // the default state.
            hasNoSubscriptions(vehicle) -> checkUserSettingsForMigratedCustomer(vehicle = vehicle)
            else -> flowOf(createDefaultState())
        }
    }

    private fun prepareState(): Flow<InitializationData> {
        return observeVehicleState().flatMapLatest { vehicle ->
            subscriptionsAvailabilityByAsiCodeUC.observeActive(vehicle.aggregator?.vin.orEmpty())
                .loadingFlow()
                .map { subscriptionsAvailabilityByAsiCodeState ->
                    InitializationData(vehicle, subscriptionsAvailabilityByAsiCodeState)
                }
        }
    }

    private fun observeVehicleState(): Flow<VehicleAggregatorProvider> {
        // The Subscriptions and Other rules supply the subscriptions and other.commercialRental
        // fields read by the subscription checks below.
        return selectedVehicleUC.observeRules(
                forceUpdate = false,
                VehicleAggregatorRule.Details,
                VehicleAggregatorRule.Subscriptions,
                VehicleAggregatorRule.Other,
            ).loadingFlow()
    }

    /**
     * The comparison with true turns null data into false, so a missing lookup result never shows
     * the reminder.
     */
    private suspend fun shouldShowReminder(vehicle: VehicleAggregator): Boolean =
        activationReminderRepository
            .shouldShowReminder(vin = vehicle.vin)
            .source.data == true

    // True for a vehicle that is not a commercial rental, has subscriptions,
    // and none of them is an active standard services subscription.
    private fun hasActiveSubscription(vehicle: VehicleAggregator): Boolean =
        vehicle.other?.commercialRental != true &&
            vehicle.subscriptions
                ?.subscriptions.orEmpty()
                .let { subscriptions ->
                    subscriptions.isNotEmpty() &&
                        subscriptions.none {
                            // Product codes match ignoring case, and a standard services product
                            // with any status other than ACTIVE does not count.
                            it.productCode.equalsIgnoreCase(SubscriptionProduct.StandardServicesProduct.value) &&
                                it.status == VehicleSubscription.Subscription.Status.ACTIVE
                        }
                }

    /**
     * A null wrapper, a null list and an empty list all count as having no subscriptions.
     */
    private fun hasNoSubscriptions(vehicle: VehicleAggregator): Boolean =
        vehicle.subscriptions?.subscriptions.isNullOrEmpty()

    private fun checkUserSettingsForMigratedCustomer(vehicle: VehicleAggregator) =
        observeUserSettings()
            .flatMapLatest { userSettings ->
                when {
                    // Options being null is treated as a failure, and the settings' own errors are
                    // emitted.
                    userSettings.options == null ->
                        flowOf(buildErrorState(userSettings.errors))

                    // Only an explicit false stops here; any other value observes the subscription
                    // inputs.
                    userSettings.options?.shouldShowMigratedCustomerSubscriptions == false ->
                        flowOf(createDefaultState())

                    else ->
                        observeSubscriptionsState(vehicle = vehicle)
                            .map { subscriptionsState ->
                                maybeShowMigratedCustomer(subscriptionsState, vehicle)
                            }
                }
            }

    private suspend fun maybeShowMigratedCustomer(
        subscriptionsState: SubscriptionInputs,
        vehicle: VehicleAggregator,
    ): VehicleStatusState =
        when {
            // Errors take precedence over products, even when products are present.
            subscriptionsState.hasError() ->
                buildErrorState(subscriptionsState.errors)

            // Example: products [inactive, inactive] lead to the migrated-customer screen, while
            // [] or [inactive, active] give the default state.
            !hasEligibleSubscriptions(subscriptionsState) -> createDefaultState()
            else -> {
                // Recorded before the migrated-customer state is returned, matching the reminder
                // branch above.
                activationReminderRepository.setReminderShown(vin = vehicle.vin)
                buildVehicleState(vehicle = vehicle)
            }
        }

    // True when there are products and none of them is active.
    private fun hasEligibleSubscriptions(subscriptionsState: SubscriptionInputs): Boolean =
        subscriptionsState.products.isNotEmpty() &&
            subscriptionsState.products
                .all {
                    // isActive is the extension imported from the subscription package.
                    !it.isActive()
                }

    private fun observeUserSettings(): Flow<GuidanceStatus> =
        userSettingsUC().loadingFlow()

    /**
     * Unlike the vehicle rules request with forceUpdate false, this asks for a vehicle refresh
     * with forceRefresh true each time the settings branch subscribes.
     */
    private fun observeSubscriptionsState(
        vehicle: VehicleAggregator,
    ): Flow<SubscriptionInputs> =
        subscriptionsUC.observeInputs(
                vin = vehicle.vin,
                processName = USE_CASE_NAME,
                sources = setOf(RefreshPolicy.VehicleRefresh(forceRefresh = true)),
            ).loadingFlow()

    /**
     * Pairs the vehicle provider with its availability state so that getState's flatMapLatest sees
     * both from a single emission.
     */
    private data class InitializationData(
        val vehicleState: VehicleAggregatorProvider,
        val subscriptionsAvailabilityByAsiCodeState: SubscriptionActiveState,
    )
}
