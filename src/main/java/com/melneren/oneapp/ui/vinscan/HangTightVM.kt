/*
 * Waits for a vehicle-added push after start and falls back to a VPRS query after 30 seconds, then
 * loads the vehicle's aggregated details and shows a result dialog. start records the mode,
 * registers the push receiver and schedules the timeout task. The push path and the timer path
 * share isTimedOut and timerTask under a lock on this view model, so whichever commits first shuts
 * out the other. Both paths end in fetchVehicleDetails, which tries a non-forced read first and
 * retries once with a forced update when the model name is blank. Results reach the UI through
 * stateEvent and confirmationScreenEvent.
 */
package com.melneren.oneapp.ui.vinscan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.res.DrawableIds
import app.errorlog.logErrors
import events.EventHandler
import java.util.Timer
import java.util.TimerTask
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toVehicleDetail
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logInfo
import app.resources3.StringResourceIds
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleInfoProvider
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.VehicleStreamUseCase

class HangTightVM(
    private val localEventsManager: EventHandler,
    private val getPendingVinUC: VehicleStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val getVehicleUC: VehicleRuleByVinUseCase,
) : UIViewModel(), OldVehicleEvents {

    companion object {}

    /**
     * Set only by start; picks the multimedia-login dialog over the add-vehicle one for the
     * cached-success and failure outcomes.
     */
    private var isMultiMediaLogin = false

    // Use volatile for flags accessed across threads
    @Volatile
    private var isTimedOut = false

    /**
     * Receives SetOldVehicleDetails only when the loaded details have a non-blank model name.
     */
    val stateEvent = SingleLiveEvent<OldVehicleEvents.Event2>()
    private val timer = Timer()
    private val vehicleAddedReceiver = VehicleAddedReceiver()
    /**
     * Holds the task that is scheduled right now and is null once it is cancelled or has fired;
     * the task compares itself against this field to know whether it is still current.
     */
    private var timerTask: TimerTask? = null

    /**
     * Registered with the event handler, not with an Android context; it handles only the
     * add-vehicle flow actions.
     */
    private inner class VehicleAddedReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            logInfo(
                this::class.java,
                "Received push intent with action: $action",
                internalEnabled = true,
            )
            // Repeats the action check made by the registration filter, so a null or foreign
            // action never starts a fetch.
            if (action == null || action !in NativeConstants.AddVehicleFlowEvents.getEventActions()) {
                return
            }
            // The timer task takes the same lock, so checking isTimedOut and cancelling the task
            // cannot interleave with the timer marking itself timed out. If the timer has already
            // fired, the VPRS query owns the result and this push is ignored.
            synchronized(this@HangTightVM) {
                if (isTimedOut) {
                    logInfo(
                        this::class.java, "VPRS call started,ignoring the push", internalEnabled = true
                    )
                    return
                }
                // Nulling timerTask also stops a task that has begun running but has not yet
                // entered the lock, because its identity check then fails.
                cancelTimerTask()
            }
            // A missing extra gives an empty VIN, which is still passed on to the fetch. Any
            // double quotes around the value are stripped, so a quoted VIN becomes the bare VIN.
            var vin = intent?.getStringExtra("vin") ?: ""
            if (vin.contains('"', ignoreCase = false)) {
                vin = vin.replace("\"", String.empty(), ignoreCase = true)
            }
            fetchVehicleDetails(vin = vin)
        }
    }

    /**
     * This has no locking of its own; the receiver calls it inside the lock, while the timer task
     * and onCleared call it outside.
     */
    private fun cancelTimerTask() {
        timerTask?.cancel()
        timerTask = null
    }

    /**
     * Requests five aggregator rules for the VIN and passes isForceUpdate through as the first
     * argument. A blank model name in a non-forced update starts one forced fetch. A blank result
     * from the forced call ends in failure because that call never recurses.
     */
    private fun fetchVehicleDetails(vin: String,isForceUpdate : Boolean = false) {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    isForceUpdate,vin,
                    VehicleAggregatorRule.Details,
                    VehicleAggregatorRule.Capabilities,
                    VehicleAggregatorRule.Features,
                    VehicleAggregatorRule.Subscriptions,
                    VehicleAggregatorRule.RemoteStatus,
                )
            },
            config = SubscribeStateConfig(
                contextProvider = contextProvider,
            ),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(null) {

                // Unlike callVprs, no service callbacks are given here, so every error is handled
                // only by logging and the failure dialog.
                override fun onError(
                    errorList: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?,
                ) {
                    errorList.logErrors(HangTightVM::class.java)
                    showFailureDialog()
                }
            },
            onStateUpdate = { provider ->
                val modelName = provider.aggregator?.details?.modelName
                if (isForceUpdate) {
                    // FORCE UPDATE CASE
                    if (modelName.isNullOrBlank()) {
                        // Still empty data after refresh → failure
                        showFailureDialog()
                    } else {
                        // Got valid data after refresh → success
                        stateEvent.value = OldVehicleEvents.Event2.SetOldVehicleDetails(
                            provider.aggregator?.toVehicleDetail(),
                        )
                        // The congratulations dialog appears only after a forced refresh returns a
                        // model name. A non-forced hit is reported as an existing vehicle instead.
                        showAddVehicleSuccessDialog()
                    }
                } else {
                    // CACHED CASE
                    if (modelName.isNullOrBlank()) {
                        // Cache was empty → fetch again with a forced update
                        fetchVehicleDetails(vin, true)
                    } else {
                        // Cache was valid → vehicle already known
                        stateEvent.value = OldVehicleEvents.Event2.SetOldVehicleDetails(
                            provider.aggregator?.toVehicleDetail(false),
                        )
                        // A cached hit means the vehicle was already known. In multimedia-login
                        // mode this counts as success, and otherwise the user is told the vehicle
                        // already exists.
                        if (isMultiMediaLogin) {
                            showMultimediaLoginSuccessDialog()
                        } else {
                            showVehicleExistsDialog()
                        }
                    }
                }
            },
        )
    }

    /**
     * Reached only through the VPRS fallback. A null or blank VIN fails at once, and any other VIN
     * goes through the same non-forced detail fetch as a push.
     */
    private fun onVprsStateReceived(state: VehicleInfoProvider) {
        val vehicleInfo = state.vehicleInfo
        val vin = vehicleInfo?.vin
        if (vin.isNullOrBlank()) {
            // VIN not found, show failure.
            showFailureDialog()
        } else {
            // VIN found, proceed to the next step.
            fetchVehicleDetails(vin)
        }
    }

    /**
     * Only the VPRS query drives the shared loading flag, because fetchVehicleDetails supplies no
     * loading callback.
     */
    private fun onLoadingChanged(isLoading: Boolean, state: VehicleInfoProvider) {
        loadingScreenEvent.value = isLoading
    }

    /**
     * The second filter list is empty, so the filter covers only the add-vehicle flow actions.
     */
    private fun registerVehicleReceiver() {
        localEventsManager.register(
            vehicleAddedReceiver,
            filterData = EventHandler.ReceiverFilter(
                NativeConstants.AddVehicleFlowEvents.getEventActions(),
                emptyList(),
            ),
        )
    }

    private fun showVehicleExistsDialog() {
        // Each dialog uses its own dialogId, which lets the screen tell the outcomes apart.
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            ConfirmationConfig(
                dialogId = "VEHICLE_EXISTS_DIALOG",
                state = ConfirmationConfig.ViewState.CUSTOM,
                titleResId = StringResourceIds.add_vehicle_already_exists_title,
                descriptionResId = StringResourceIds.add_vehicle_already_exists_text,
                startButtonTextRexId = StringResourceIds.general_ok,
                isCancelable = true,
                customDrawableResId = DrawableIds.oa_ic_no_car_added,
            ),
        )
    }

    private fun showAddVehicleSuccessDialog() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            ConfirmationConfig(
                dialogId = "ADD_VEHICLE_CONGRATULATIONS_DIALOG",
                state = ConfirmationConfig.ViewState.SUCCESS,
                titleResId = StringResourceIds.add_vehicle_success_title,
                descriptionResId = StringResourceIds.add_vehicle_success_text,
                startButtonTextRexId = StringResourceIds.general_ok,
                isCancelable = true,
            ),
        )
    }

    private fun showMultimediaLoginSuccessDialog() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            ConfirmationConfig(
                dialogId = "MM_LOGIN_SUCCESS_DIALOG",
                state = ConfirmationConfig.ViewState.SUCCESS,
                titleResId = StringResourceIds.subscriptions_activationFlow_success_screen_title,
                descriptionResId = StringResourceIds.Garage_Login_To_Multimedia_Success,
                startButtonTextRexId = StringResourceIds.general_continue,
                isCancelable = true,
            ),
        )
    }

    /**
     * The failure dialog depends on the mode. The add-vehicle variant labels its button with the
     * garage title rather than with OK or continue.
     */
    private fun showFailureDialog() {
        if (isMultiMediaLogin) {
            confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
                ConfirmationConfig(
                    dialogId = "MM_LOGIN_FAILURE_DIALOG",
                    state = ConfirmationConfig.ViewState.ERROR,
                    titleResId = StringResourceIds.Garage_Login_To_Multimedia_Failure_Heading,
                    descriptionResId = StringResourceIds.Garage_Login_To_Multimedia_Failure,
                    startButtonTextRexId = StringResourceIds.general_continue,
                    isCancelable = true,
                ),
            )
        } else {
            confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
                ConfirmationConfig(
                    dialogId = "ADD_VEHICLE_FAILURE_DIALOG",
                    state = ConfirmationConfig.ViewState.ERROR,
                    titleResId = StringResourceIds.add_vehicle_unable_to_link_title,
                    descriptionResId = StringResourceIds.add_vehicle_unable_to_link_description,
                    startButtonTextRexId = StringResourceIds.mygarage_title,
                    isCancelable = true,
                ),
            )
        }
    }

    private fun startTimeoutTimer() {
        logInfo(this::class.java, "On Start, scheduling timer task", internalEnabled = true)
        // Clearing the flag here lets a later push be accepted again after a restart.
        isTimedOut = false
        // Without a push within 30 seconds, query VPRS directly
        val task = object : TimerTask() {
            override fun run() {
                synchronized(this@HangTightVM) {
                    // If a push cancelled this task, or a newer start replaced it, the task exits
                    // without calling VPRS.
                    if (timerTask !== this) return
                    isTimedOut = true
                }
                // VPRS is called outside the lock, so the receiver is never held waiting on the
                // query.
                callVprs()
                cancelTimerTask()
            }
        }
        // The field is assigned before the task is scheduled, so the identity check in run
        // matches. Calling start twice leaves the older task scheduled, but that task exits at the
        // identity check.
        timerTask = task
        // 30000 ms is 30 seconds. java.util.Timer throws IllegalStateException when a task is
        // scheduled after timer.cancel(), so start must not run after onCleared.
        timer.schedule(task, 30000L)
    }

    @VisibleForTesting
    fun callVprs() {
        val subscribeStateConfig = SubscribeStateConfig(
            contextProvider = contextProvider,
        )
        val serviceErrorCallbacks = serviceCallback

        launchSubscribeState(
            function = { getPendingVinUC() },
            config = subscribeStateConfig,
            errorHandler = object : ServiceErrorHandler<VehicleInfoProvider>(
                serviceErrorCallbacks,
            ) {

                override fun onError(
                    errorList: List<Resource.Error<*>>,
                    state: VehicleInfoProvider?,
                ) {
                    errorList.logErrors(HangTightVM::class.java)
                    showFailureDialog()
                }
            },
            onStateUpdate = { state -> onVprsStateReceived(state) },
            onStateLoading = { isLoading, state -> onLoadingChanged(isLoading, state) },
        )
    }

    /**
     * The mode is stored before anything can show a dialog, and the receiver is registered before
     * the timer, so a push that arrives early still cancels the fallback.
     */
    fun start(isMultiMediaLogin: Boolean) {
        this.isMultiMediaLogin = isMultiMediaLogin
        registerVehicleReceiver()
        startTimeoutTimer()
    }

    /**
     * The receiver is unregistered first so that no push can start a fetch while the view model is
     * being cleared. Cancelling the timer ends its background thread.
     */
    override fun onCleared() {
        localEventsManager.unregister(vehicleAddedReceiver)
        super.onCleared()
        cancelTimerTask()
        timer.cancel()
    }
}
