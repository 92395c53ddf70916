/*
 * Drives the instructions screen. init stores the VIN and activation type and subscribes to the
 * vehicle for that VIN, refreshing analytics and the banner title on each update or error. A start
 * click logs analytics and requests a NEW mileage process for the VIN held in the base view
 * model's status; the returned status is stored and used to pick and open the next screen.
 * Navigation to this same screen only clears pending routes, and both subscriptions feed their
 * loading flags into the shared loading event.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions

import garage.subscription.analytics.SubscriptionActivationAnalytics
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlin.reflect.KClass
import mileage.MileageRequestUseCase
import mileage.MileageStatusInfo
import oneapp.domain.dto.melranix.MelraNixType
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.validNickname
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase

class MVInstructionsVM(
    startMelraNixUC: MileageRequestUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : MVBaseVM(mvRouteNavigatorProvider),
    MVInstructionsActions {

    /**
     * Posts a custom error dialog with the start-process error text; used when the mileage request
     * fails.
     */
    private fun showStartProcessError() {
        defaultErrorEvent.setValue(
            BaseViewModel.ErrorEvent.CustomError(
                errorMessage = DialogTextModel(
                    StringResourceIds.verifyPhysicalAccessToVehicle_startProcess_error
                )
            )
        )
    }

    /**
     * Null until the first vehicle update arrives; errors leave it unchanged.
     */
    private var vehicle: VehicleAggregator? = null
    private val startMelraNixUseCase = startMelraNixUC

    override val bannerTitle: ObservableFieldKt<String> = ObservableFieldKt()

    /**
     * Both are set only by init; logScreenAction and loadVehicle read them, so calling either
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionActivationType: SubscriptionActivationType
    private lateinit var vin: String
    override val screenClass: KClass<out MelraNixNavArgs> = MelraNixNavArgs.InstructionsDestination::class

    /**
     * The fields are assigned before loadVehicle because its subscription and callbacks read vin
     * and subscriptionActivationType.
     */
    override fun init(vin: String, subscriptionActivationType: SubscriptionActivationType) {
        this.subscriptionActivationType = subscriptionActivationType
        this.vin = vin
        loadVehicle()
    }

    /**
     * Uses the vehicle's valid nickname when one exists, otherwise the raw VIN; for example, with
     * no vehicle loaded and VIN ABC123, the title is formatted with ABC123.
     */
    private fun updateBannerTitle() {
        bannerTitle.set(
            stringProvider.getFormattedString(
                StringResourceIds.verifyPhysicalAccessToVehicle_banner_long_title,
                vehicle?.validNickname ?: vin
            )
        )
    }

    /**
     * Observes the vehicle for the VIN with the Full and Default rules; each update stores the
     * aggregator before logging and retitling, so both see the new vehicle.
     */
    private fun loadVehicle() {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    false,
                    vin,
                    VehicleAggregatorRule.Full,
                    VehicleAggregatorRule.Default
                )
            },
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?
                ) {
                    // On failure the screen is still logged and titled, using whatever vehicle is
                    // held, or else the VIN.
                    logScreenAction()
                    logErrors(errors, this::class.java)
                    updateBannerTitle()
                }
            },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            onStateUpdate = {
                vehicle = it.aggregator
                logScreenAction()
                updateBannerTitle()
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }

    /**
     * Rebuilds the screen analytics event from the activation type and the current vehicle, which
     * may be null.
     */
    private fun logScreenAction() {
        logScreenAction.value = SubscriptionActivationAnalytics.buildCarEntitlementInstructionFlow(
            subscriptionActivationType,
            vehicle
        )
    }

    /**
     * A target of this screen's own class clears routes through updateRoutes, which sets the view
     * event to Idle instead of reopening this screen; any other target goes to the base
     * navigation.
     */
    override fun navigate(mvNavigation: MelraNixNavArgs) {
        // Navigating to the screen that is already shown
        if (screenClass == mvNavigation::class) {
            updateRoutes(emptyList())
        } else {
            super.navigate(mvNavigation)
        }
    }

    /**
     * Replaces the pending navigation: the first route is opened, and with none the view event is
     * reset to Idle so no earlier screen opens again.
     */
    private fun updateRoutes(routes: List<MelraNixNavArgs>) {
        getViewEvent().value = routes.firstOrNull()?.let { MVBaseVM.ViewEvent2.OpenSelectedScreen(it) }
            ?: MVBaseVM.ViewEvent2.Idle
    }

    override fun onStartClick() {
        logEventAction.value = SubscriptionActivationAnalytics.startClick()
        startMelraNix()
    }

    /**
     * Logs the cancel-click analytics event and resets the view event to Idle, the same state
     * updateRoutes sets when there are no routes.
     */
    override fun onScreenReady() {
        logEventAction.value = SubscriptionActivationAnalytics.cancelClick()
        getViewEvent().value = MVBaseVM.ViewEvent2.Idle
    }

    private fun startMelraNix() {
        // The VIN comes from the status held by the base view model, not from the vin field, with
        // orEmpty applied when no status exists. On success the returned status is stored first,
        // so calculateNextScreenAndOpen reads the new value.
        launchSubscribeState(
            function = {
                startMelraNixUseCase.requestMileage(
                    getMelraNixStatus()?.vin.orEmpty(), MelraNixType.NEW
                )
            },
            errorHandler = object : ServiceErrorHandler<MileageStatusInfo>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: MileageStatusInfo?
                ) {
                    // Errors are logged and a dialog is shown; the held status and the view event
                    // stay as they were.
                    logErrors(errors, this::class.java)
                    showStartProcessError()
                }
            },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            onStateUpdate = {
                setMelraNixStatus(it.status)
                calculateNextScreenAndOpen(
                    melraNixStatus = getMelraNixStatus()
                )
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }
}
