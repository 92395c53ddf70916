/*
 * Drives a digital-key dashboard card: lock and unlock button states, a retry flag, an active flag
 * and a one-shot stream of request states for the view. initFromFragment starts two subscriptions.
 * One sets active from the setup use case's isExpired flag. The other feeds the selected vehicle's
 * VIN into key, which getCommandKey hands to the inherited command flow. Range changes enable or
 * disable both buttons together, while sendRemoteRequest and dispatchRequest change only the lock
 * button for LOCK_REQUEST and only the unlock button for UNLOCK_REQUEST, and they just log any
 * other target.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import analytics.logUnknownTarget
import androidx.annotation.VisibleForTesting
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings.ClimateRequestState
import app.context.CoroutineDispatchers
import app.evreza.usecase.KeyFlags
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyModeUseCase
import app.evreza.usecase.KeyRefreshUseCase
import app.errorlog.logErrors
import events.EventHandler
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleStreamsUseCase

class DashboardDKNoRemoteVM(private val observeSelectedVehicleUC: VehicleRuleStreamsUseCase, private val canShowSetupEvreZaUC: KeyRefreshUseCase, private val contextProvider: CoroutineDispatchers, localEventsManager: EventHandler, lockUnlockUC: KeyModeUseCase,
    dkStateUC: KeyInvokeState,
) : ADashboardDKRemoteCommonVM(lockUnlockUC, dkStateUC, localEventsManager, contextProvider), DashboardRemoteBindings {


    /**
     * The selected vehicle's VIN, which keys the digital-key command.
     */
    private var key: String? = null

    /**
     * Constant true, so canSend never blocks a request.
     */
    private val sendAllowed = true

    /**
     * Private mutable source behind climateRequestEvents, written by onShowDetails (idle),
     * dispatchRequest (pending) and onFinish (done).
     */
    private val climateRequestEvent: SingleLiveEvent<ClimateRequestState> = SingleLiveEvent()

    override val retry = ObservableFieldKt(true)

    /**
     * Stays false until the setup state arrives, and a setup error forces it back to false.
     */
    override val active = ObservableFieldKt(false)
    override val titleText: ObservableFieldKt<BindingTextSource> = ObservableFieldKt(BindingTextSource(StringResourceIds.remotecontrol_button_lock))
    override val subtitleText: ObservableFieldKt<BindingTextSource> = ObservableFieldKt(BindingTextSource(StringResourceIds.remotecontrol_button_unlock))
    /**
     * Both buttons start disabled and only leave that state through onInRangeChanged,
     * sendRemoteRequest or dispatchRequest.
     */
    override val primaryButtonState = ObservableFieldKt(OABaseRemoteActionButton.State.DISABLED)
    override val secondaryButtonState = ObservableFieldKt(OABaseRemoteActionButton.State.DISABLED)

    /**
     * Starts empty, so a first non-empty VIN counts as a change and resets pending, and an empty
     * VIN after a real one counts as a change too.
     */
    private var lastText: String = String.empty

    // Resets the pending command whenever the selected vehicle's VIN changes.
    private fun updateLastText(value: String) {
        // Compared before overwriting, so "ABC" then "ABC" keeps the pending command while "ABC"
        // then "XYZ" drops it; key is refreshed either way.
        val result = (lastText != value)
        lastText = value
        key = value
        if (result) {
            resetPending()
        }
    }
    val climateRequestEvents: SingleLiveEvent<ClimateRequestState>
        get() = climateRequestEvent

    /**
     * Empty string until the first vehicle update arrives.
     */
    override fun getCommandKey(): String = key.orEmpty()

    override fun onShowDetails() {
        climateRequestEvent.value = ClimateRequestState.ClimateRequestIdle
    }

    /**
     * Resends the lock or unlock that is still pending.
     */
    override fun onRetryClick() {
        retryPendingRequests()
    }

    override fun canSend(): Boolean = sendAllowed

    override fun isEnabledState(): Boolean {
        // Confirms the inherited command only when it is both visible and enabled; the result is
        // true in every case.
        if (commandVisible.get() == true && commandEnabled.get() == true) {
            onConfirm()
        }
        return true
    }

    override fun sendRemoteRequest(target: RemoteCommandRequestType) {

        when (target) {

            RemoteCommandRequestType.LOCK_REQUEST -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)

            }

            RemoteCommandRequestType.UNLOCK_REQUEST -> {
                secondaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)
            }

            else -> {
                logUnknownTarget()
            }

        }

    }

    override fun isVisibleState(): Boolean {
        // Dismisses the inherited command only when it is both visible and enabled; like
        // isEnabledState, it always returns true.
        if (commandVisible.get() == true && commandEnabled.get() == true) {
            onDismiss()
        }
        return true
    }

    override fun dispatchRequest(target: RemoteCommandRequestType) {
        // Posted before the target is checked, so pending is emitted even for an unknown target.
        climateRequestEvent.value = ClimateRequestState.ClimateRequestPending

        when (target) {

            RemoteCommandRequestType.LOCK_REQUEST -> {
                primaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
            }

            RemoteCommandRequestType.UNLOCK_REQUEST -> {
                secondaryButtonState.set(OABaseRemoteActionButton.State.ERROR)
            }

            else -> {
                logUnknownTarget()
            }
        }

    }

     /**
      * Buttons and retry move together: in range gives DEFAULT, DEFAULT and true, out of range
      * gives DISABLED, DISABLED and false.
      */
     override fun onInRangeChanged(inRange: Boolean) {
         if(inRange){
             primaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)
             secondaryButtonState.set(OABaseRemoteActionButton.State.DEFAULT)

             retry.set(true)
         }

         else{
             primaryButtonState.set(OABaseRemoteActionButton.State.DISABLED)
             secondaryButtonState.set(OABaseRemoteActionButton.State.DISABLED)

             retry.set(false)

         }

    }

    /**
     * Runs the setup check first, then the vehicle subscription, then the base class's
     * startCommandIfAllowed.
     */
    fun initFromFragment() {
        checkEvreZaManageVisibility()

        observeSelectedVehicle()
        startCommandIfAllowed()
    }


    @VisibleForTesting
    fun checkEvreZaManageVisibility() {
        launchSubscribeState(
            function = { canShowSetupEvreZaUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<KeyFlags>(serviceCallback) {
                // Logs the errors against the handler's class and clears active.
                override fun onError(errors: List<Resource.Error<*>>, state: KeyFlags?) {
                    errors.logErrors(this::class.java)
                    active.set(false)
                }
            },
            onStateUpdate = { setupUCState ->
                active.set(setupUCState.isExpired)
            },
        )
    }

    fun onFinish() {
        // Marks the request done; a later onShowDetails sets it back to idle.
        climateRequestEvent.value = ClimateRequestState.ClimateRequestDone
    }

    @VisibleForTesting
    fun observeSelectedVehicle() {
        // Subscribes with the default aggregator rule and false as the first argument; each
        // emission passes the VIN, or empty when the aggregator or VIN is null, to updateLastText.
        launchSubscribeState(
            function = { observeSelectedVehicleUC.observeRuleStreams(false, rule = VehicleAggregatorRule.Default) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { it: VehicleAggregatorProvider -> updateLastText(it.aggregator?.vin.orEmpty()) },
        )
    }
}
