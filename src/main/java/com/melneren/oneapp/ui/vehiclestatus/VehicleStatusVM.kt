/*
 * Drives a vehicle status list screen: it loads the status through one use case, turns it into
 * adapter rows, and on pull-to-refresh sends a remote command through another use case. When that
 * command succeeds, the view model records the returned VIN, registers a push receiver and starts
 * a 150 s countdown. Whichever comes first ends the wait: a matching push with a final status, or
 * the countdown finishing. Call initAdapter before status arrives so rendered rows have an adapter
 * to land in. onCleared releases the receiver and the timer.
 */
package com.melneren.oneapp.ui.vehiclestatus

import analytics.AnalyticsEventData
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import app.analytics2.TrackingProperty
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.result.DataAdapter
import app.screen.LocalTimeout
import app.vehiclestatus.binding.VehicleStatusItemWrapper
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItem
import errorcodes.GetVehicleStatusFailed
import errorcodes.RefreshRemoteStatusFailed
import events.EventHandler
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import timer.Countdown
import alvira.RemoteCommandUseCase
import alvira.VehicleIdentity
import alvira.VehicleStatusHolder
import alvira.VehicleStatusRefreshUseCase

class VehicleStatusVM(
    private val contextProvider: CoroutineDispatchers,
    private val getVehicleStatusUC: VehicleStatusRefreshUseCase,
    private val refreshVehicleStatusUC: RemoteCommandUseCase,
    private val localEventsManager: EventHandler
) : UIViewModel(), VehicleStatusVMContract {

    /**
     * Holds at most one active countdown; startTimeoutTimer cancels the previous one before
     * replacing it, so repeated refreshes never leave two timers running.
     */
    private var countDownTimer: Countdown? = null
    /**
     * Set from the last successful remote command; pushes whose VIN differs are ignored by the
     * receiver.
     */
    private var vin: String? = null

    /**
     * One-shot events for the view; only ReloadEvent is sent, from the close callback of the load
     * error.
     */
    val uiEvent = SingleLiveEvent<VehicleStatusVMContract.VehicleStatusEvent>()

    override val adapterValue = ObservableFieldKt<DataAdapter<VehicleStatusItemWrapper>>()

    override val isEmpty = ObservableFieldKt<Boolean>()

    override val isLoading = ObservableFieldKt<Boolean>()

    /**
     * A single instance is kept so unregister removes the same object that register added.
     */
    private val silentPushReceiver = SilentPushReceiver()

    /**
     * Binds the list adapter and loads the vehicle status into it.
     */
    fun initAdapter(adapter: DataAdapter<VehicleStatusItemWrapper>) {
        // The adapter is stored before fetching so renderVehicleStatus can find it; without it,
        // setList is skipped by the safe call and the rows are lost.
        adapterValue.set(adapter)
        fetchVehicleStatus()
    }

    private fun fetchVehicleStatus() {
        // Results are routed three ways: errors go to onError, each emitted holder is rendered,
        // and the loading flag is mirrored into loadingScreenEvent.
        launchSubscribeState(
            function = {
                getVehicleStatusUC.invoke()
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleStatusHolder>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleStatusHolder?) {
                    errors.logErrors(VehicleStatusVM::class.java)
                    // If the failed state reports charging, the dialog gets no close callback, so
                    // closing it does not trigger a reload; any other state, including null,
                    // reloads on close.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError(
                        closeCallback = if (state?.isCharging() == true) null else {
                            { uiEvent.value = VehicleStatusVMContract.VehicleStatusEvent.ReloadEvent }
                        }
                    )
                    logLoadErrorAnalytics()
                }
            },
            onStateUpdate = { renderVehicleStatus(it) },
            onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
        )
    }

    /**
     * Only the REFRESH action is listened for. The timer starts right after registering, so a push
     * that never arrives ends the wait after 150 s.
     */
    private fun registerSilentPush() {
        val filter = EventHandler.ReceiverFilter(
            listOf(
                NativeConstants.RealTimeNotificationEvents.REFRESH.eventAction
            ),
            emptyList()
        )
        localEventsManager.register(
            silentPushReceiver,
            filter
        )
        startTimeoutTimer()
    }

    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            // Null intents and any other action are ignored.
            intent?.let { event ->
                when (event.action) {
                    NativeConstants.RealTimeNotificationEvents.REFRESH.eventAction -> {
                        val pushStatus = event.getStringExtra("status")
                        val pushVin = event.getStringExtra("vin")
                        // The VIN comparison ignores case, so a push for "abc123" matches a stored
                        // "ABC123".
                        if (pushVin.equalsIgnoreCase(vin)) {
                            handlePushStatus(pushStatus)
                        }
                    }
                }
            }
        }
    }

    private fun renderVehicleStatus(it: VehicleStatusHolder) {
        // Rendering needs a non-empty status list. A null vehicle status or an empty list only
        // flips isEmpty to true and leaves the existing rows in place.
        if (it.vehicleStatus?.status.isNullOrEmpty().not()) {
            // Rows come out in this order: an optional LastUpdate row, then each category header
            // followed by its sections. For example, two categories with 2 and 3 sections give 1 +
            // (1+2) + (1+3) = 8 rows.
            val items = mutableListOf<VehicleStatusItemWrapper>()
            addTimestampItem(items, it.vehicleStatus)
            it.vehicleStatus?.status?.forEach { status ->
                addHeaderItem(items, status.category)
                addDetailItems(items, status.sections)
            }
            adapterValue.get()?.setList(items)
            // Uses setWithoutCompare, as the contract requires for isEmpty and isLoading.
            isEmpty.setWithoutCompare(false)
        } else {
            isEmpty.setWithoutCompare(true)
        }
    }

    private fun addHeaderItem(
        item: MutableList<VehicleStatusItemWrapper>,
        headerTitle: String?
    ) {
        item.add(VehicleStatusItemWrapper(VehicleStatusItem.Category(headerTitle.orEmpty())))
    }

    private fun addTimestampItem(
        item: MutableList<VehicleStatusItemWrapper>,
        vehicleStatus: VehicleStatus?
    ) {
        // No timestamp row is added when occurrenceDate is null.
        vehicleStatus?.occurrenceDate?.let {
            item.add(VehicleStatusItemWrapper(VehicleStatusItem.LastUpdate(it)))
        }
    }

    private fun addDetailItems(
        item: MutableList<VehicleStatusItemWrapper>,
        details: List<VehicleStatus.Status.Section>
    ) {
        item.addAll(details.map { VehicleStatusItemWrapper(VehicleStatusItem.Item(it)) })
    }

    /**
     * The four log helpers share the same screen path and differ only in event and error id: load
     * failure, timeout, command failure and push result.
     */
    private fun logLoadErrorAnalytics() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.VehicleStatusRoute
            ),
            baseErrorId = GetVehicleStatusFailed
        )
    }

    private fun logRefreshErrorAnalytics() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.VehicleStatusRoute
            ),
            baseErrorId = LocalTimeout
        )
    }

    private fun logPullToRefreshAnalytics() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.PullToRefresh,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.VehicleStatusRoute
            )
        )
    }

    private fun logPushErrorAnalytics() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.VehicleStatusRoute
            ),
            baseErrorId = RefreshRemoteStatusFailed
        )
    }

    private fun logSilentPushAnalytics(status: String) {
        // IN_PROGRESS is never logged; in the code shown, handlePushStatus calls this only for
        // final statuses.
        if (!status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
            logEventAction.value = AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.SilentPush,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.VehicleStatusRoute
                ),
                properties = listOf(TrackingProperty.SilentPushStatusProperty(status))
            )
        }
    }

    /**
     * Timeout is 2:30 minutes, and time interval is 10 seconds.
     */
    private fun startTimeoutTimer() {
        countDownTimer?.cancel()
        // Ticks do nothing; only onFinish matters.
        val timer = object : Countdown(150000L, 10000L) {
            override fun onFinish() {
                // On expiry the wait ends like a failed push: stop listening, hide loading and
                // show an error, but log LocalTimeout instead of the push status.
                unregisterSilentPush()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                logRefreshErrorAnalytics()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        timer.start()
        // Kept so that cancelTimeoutTimer and onCleared can stop it later.
        countDownTimer = timer
    }

    private fun unregisterSilentPush() {
        localEventsManager.unregister(silentPushReceiver)
    }

    private fun cancelTimeoutTimer() {
        countDownTimer?.cancel()
    }

    /**
     * The receiver and timer are released before super so that neither calls back into a cleared
     * view model.
     */
    override fun onCleared() {
        unregisterSilentPush()
        cancelTimeoutTimer()
        super.onCleared()
    }

    override fun onRefresh() {
        logPullToRefreshAnalytics()
        // isLoading is reset to false; the visible progress comes from loadingScreenEvent.
        isLoading.setWithoutCompare(false)
        launchSubscribeState(
            function = {
                refreshVehicleStatusUC.invoke()
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleIdentity>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleIdentity?) {
                    errors.logErrors(VehicleStatusVM::class.java)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                    logPushErrorAnalytics()
                }
            },
            onStateUpdate = {
                vin = it.name
                registerSilentPush()
            },
            onStateLoading = { loading, state ->
                loadingScreenEvent.value = if (loading) {
                    loading
                } else {
                    loading || state.errors.isEmpty()
                }
            }
        )
    }

    @VisibleForTesting
    fun handlePushStatus(status: String?) {
        // Any status not listed, including IN_PROGRESS, falls to the empty branch, which keeps the
        // receiver and timer running.
        when (PushStatus.fromStatus(status)) {
            PushStatus.TIMEOUT, PushStatus.TERMINATED, PushStatus.INTERRUPTED, PushStatus.ERROR -> {
                unregisterSilentPush()
                cancelTimeoutTimer()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                logSilentPushAnalytics(status.orEmpty())
            }
            // Unlike the failure branch, this branch does not clear loadingScreenEvent itself; it
            // only stops waiting and asks the status use case to refresh.
            PushStatus.COMPLETED -> {
                unregisterSilentPush()
                cancelTimeoutTimer()
                getVehicleStatusUC.refresh()
                logSilentPushAnalytics(status.orEmpty())
            }
            else -> {}
        }
    }

    companion object
}
