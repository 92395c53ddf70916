/*
 * Drives the start-engine step of the activation flow. It shows three fixed, numbered instruction
 * steps and loads the vehicle's General and Details rules for a VIN to build the analytics screen
 * event. Navigation is left to calculateNextScreenAndOpen. On init it fetches a timestamp for the
 * status VIN, merges it into the countdown and then asks which screen comes next; the continue
 * action repeats that decision with the current countdown. loadVehicle must run before any
 * analytics event is published, because that event reads the lateinit activation type.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import garage.subscription.analytics.SubscriptionActivationAnalytics
import mileage.MileageTimestampUseCase
import melranix.MelraNixCountDown
import oneapp.design.widgets.steps.model.StepType
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import steps.ui.StepItem
import kotlin.reflect.KClass

class MVStartEngineVM(
    private val stringProvider: StringResolver,
    private val saveMelraNixTimeStampUC: MileageTimestampUseCase,
    private val contextProvider: CoroutineDispatchers,
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val getVehicleUC: VehicleRuleByVinUseCase,
) : MVBaseVM(mvRouteNavigatorProvider), MVStartEngineContract {

    /**
     * Names the navigation destination that this view model stands for.
     */
    override val screenClass: KClass<out MelraNixNavArgs> =
        MelraNixNavArgs.StartEngineDestination::class

    /**
     * Built once, during construction. This works because stringProvider is a constructor property
     * and is already set when createSteps reads labels through it.
     */
    override val steps = ObservableFieldKt(createSteps())

    /**
     * Set only in loadVehicle. Reading it earlier, as publishLogScreenAction does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionActivationType: SubscriptionActivationType
    /**
     * Stays null until the first vehicle update arrives. An event published from the error path
     * before then carries null.
     */
    private var vehicleAggregator: VehicleAggregator? = null

    /**
     * Only the step built with isLast is marked last. index is the step number in decimal, for example 2
     * gives "2".
     */
    private fun createStep(isLast: Boolean, title: String, index: Int) = StepItem(
        title = title,
        subtitle = null,
        type = StepType.NUMBER,
        index = String.format("%d", index),
        isLast = isLast,
    )

    /**
     * Three steps in display order, numbered 1 to 3; only the third is marked last.
     */
    private fun createSteps() = listOf(
        createStep(
            isLast = false,
            title = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description1),
            index = 1,
        ),
        createStep(
            isLast = false,
            title = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description2),
            index = 2,
        ),
        createStep(
            isLast = true,
            title = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description3),
            index = 3,
        ),
    )

    override fun init() {
        initUserData()
    }

    /**
     * Uses the countdown exactly as it is stored now. If init's timestamp fetch has not completed,
     * that countdown may not hold the fetched timestamp yet.
     */
    override fun onContinueClicked() {
        refreshState(getMelraNixCountDown())
    }

    private fun initUserData() {
        // When the status is absent its vin is null, and orEmpty passes an empty VIN instead. On
        // each update, the fetched timestamp is copied into the existing countdown, or a new
        // countdown holding only that timestamp is created when none exists. The result is stored
        // first, and the next screen is then worked out from the stored value.
        launchSubscribeState(
            function = { saveMelraNixTimeStampUC.fetchTimestamp(getMelraNixStatus()?.vin.orEmpty()) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = {
                val melraNixCountDown = getMelraNixCountDown()?.copy(timeStamp = it.timeStamp)
                    ?: MelraNixCountDown(timeStamp = it.timeStamp)
                this.setMelraNixCountDown(melraNixCountDown)
                refreshState(this.getMelraNixCountDown())
            }
        )
    }

    /**
     * With the stored start time in the countdown, the navigator decides whether the countdown or
     * another step comes next.
     */
    private fun refreshState(melraNixCountDown: MelraNixCountDown?) {
        calculateNextScreenAndOpen(melraNixCountDown = melraNixCountDown)
    }

    override fun loadVehicle(vin: String, subscriptionActivationType: SubscriptionActivationType) {
        // The type is stored before the load starts. Both the success path and the error path of
        // initVehicle publish an event that reads it.
        this.subscriptionActivationType = subscriptionActivationType
        initVehicle(vin)
    }

    private fun initVehicle(vin: String) {
        val stateConfig = SubscribeStateConfig(contextProvider)
        // On failure the screen is still logged before the errors are reported.
        val errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
                publishLogScreenAction()
                logErrors(errors, javaClass)
            }
        }
        // Requests the General and Details rules for the VIN without forcing a refresh. Each
        // update stores the aggregator and logs the screen again, and the loading flag is copied
        // into loadingScreenEvent.
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    forceUpdate = false,
                    vehicleVin = vin,
                    rule = VehicleAggregatorRule.General,
                    VehicleAggregatorRule.Details,
                )
            },
            config = stateConfig,
            errorHandler = errorHandler,
            onStateUpdate = {
                vehicleAggregator = it.aggregator
                publishLogScreenAction()
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    private fun publishLogScreenAction() {
        // Rebuilt every time from the current activation type and aggregator, so each vehicle
        // update or error emits a new value.
        logScreenAction.value = SubscriptionActivationAnalytics.buildCarEntitlementStartEngineFlow(subscriptionActivationType, vehicleAggregator)
    }
}
