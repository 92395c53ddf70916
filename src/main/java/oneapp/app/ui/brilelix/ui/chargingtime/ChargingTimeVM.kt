/*
 * Lets the user pick a charging time, sends it through the charging-date use case, and then waits
 * for a silent-push broadcast that reports the result. initialize must run first: it stores the
 * vehicle type used for analytics, rounds and shows the starting time, and subscribes to vehicle
 * rules to learn the vin. The picker callback emits OpenTimePicker, and the view feeds each chosen
 * time back through onDateTimeChanged. On save, each state update registers SilentPushReceiver and
 * restarts a 150-second countdown. Whichever comes first ends the loading state: a push whose vin
 * matches, handled by handleSilentPushStatus, or the countdown finishing.
 */
package oneapp.app.ui.brilelix.ui.chargingtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import analytics.AnalyticsEventData
import app.analytics2.TrackingProperty
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.usecases.ChargingDateUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.navigator.BrileLixType
import events.EventHandler
import app.vehicle.VehicleRuleUseCase
import timer.Countdown
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import kotlin.math.ceil
import org.joda.time.DateTime

@StabilityInferred(parameters = 0)
internal class ChargingTimeVM(
    private val dateTimeManager: DateFormatter,
    private val contextProvider: CoroutineDispatchers,
    private val setChargingTimeUseCase: ChargingDateUseCase,
    private val localEventsManager: EventHandler,
    private val selectedVehicleUseCase: VehicleRuleUseCase,
) : UIViewModel(), ChargingTimeContract {
    /**
     * One-shot events for the view: OpenTimePicker carries the current selection, and Close is
     * sent after a COMPLETED push.
     */
    val pickerEvent: SingleLiveEvent<ChargingTimeContract.UiEvent> = SingleLiveEvent()
    override val timeText: ObservableFieldKt<String> = ObservableFieldKt()
    /**
     * Starts enabled. initialize turns it off when an initial time is given, and onDateTimeChanged
     * turns it on again once the selection differs from that time.
     */
    override val buttonEnabled = ObservableBoolean(true)

    var selectedDateTime: DateTime = DEFAULT_TIME
        private set
    /**
     * Filled from vehicle rules in fetchSelectedVehicle. SilentPushReceiver drops every push whose
     * vin extra differs from this value.
     */
    var vin: String = String.empty
        private set
    val isDateTimeChanged: Boolean
        get() = dateTimeChanged
    /**
     * Kept unrounded, while selectedDateTime is always rounded. onDateTimeChanged compares against
     * this raw value.
     */
    private var initialTime: DateTime? = null

    /**
     * Matched against BrileLixType ordinals to pick the EV or PHEV analytics screen. A null or any
     * other value logs nothing.
     */
    private var brileLixType: Int? = null
    private var dateTimeChanged = false

    /**
     * One instance is reused, so unregister removes the same object that register added.
     */
    private val silentPushReceiver = SilentPushReceiver()
    private var timer: Countdown? = null

    override val pickerListener = object : OADateTimePickerListButton.OADateTimePickerListButtonCallback {
        override fun onTimeClick() {
            pickerEvent.value = ChargingTimeContract.UiEvent.OpenTimePicker(selectedDateTime)
        }

        override fun onDateClick() {
            //DO Nothing
        }
    }

    /**
     * Observes rules with the Default rule and without a forced update. Each emission overwrites
     * vin, and a missing aggregator gives vin.orEmpty(). Errors are only logged, so vin keeps its
     * last value.
     */
    private fun fetchSelectedVehicle() {
        launchSubscribeState(
            function = {
                selectedVehicleUseCase.observeRules(
                    forceUpdate = false,
                    rule = VehicleAggregatorRule.Default
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { vehicleRules ->
                vehicleRules.aggregator?.vin.orEmpty().let {
                    vin = it
                }
            },
        )
    }

    private fun updateTimeText() {
        timeText.set(dateTimeManager.getShortTime(selectedDateTime))
    }

    /**
     * Listens only for the SetChargeTime action. The timeout starts here so that a push that never
     * arrives still ends the loading state.
     */
    private fun registerSilentPush() {
        localEventsManager.register(
            silentPushReceiver,
            EventHandler.ReceiverFilter(
                listOf(NativeConstants.ActionEvents.EvEvents.SetChargeTime.eventAction),
                emptyList()
            )
        )
        startTimeoutTimer()
    }

    /**
     * IN_PROGRESS is skipped, compared ignoring case, so only final statuses are tracked.
     */
    private fun logSilentPushAnalytics(status: String) {
        if (status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) return
        when (brileLixType) {
            BrileLixType.EV.ordinal -> {
                logEvent(
                    eventData = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.SilentPush,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(
                            VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.EV_CHARGING_TIME)
                        ),
                        properties = listOf(
                            TrackingProperty.SilentPushStatusProperty(
                                status
                            )
                        )
                    )
                )
            }

            BrileLixType.PHEV.ordinal -> {
                logEvent(
                    eventData = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.SilentPush,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(
                            VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.PHEV_CHARGING_TIME)
                        ),
                        properties = listOf(
                            TrackingProperty.SilentPushStatusProperty(
                                status
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Rounds up to the next multiple of five minutes and leaves seconds and millis untouched. For
     * 10:07, 7/5 = 1.4, ceil gives 2, so the result is 10:10. An exact 10:15 stays 10:15. For
     * 10:58, ceil(11.6) = 12 gives 60, so the hour becomes 11 and the minute 0. Adding the hour
     * through the property carries into the next day, so 23:58 becomes 00:00 of the following day.
     */
    private fun roundToFiveMinutes(dateTime: DateTime): DateTime {
        val minutes = ceil(dateTime.minuteOfHour.toFloat() / 5.0F).toInt() * 5
        return if (minutes >= 60) {
            dateTime
                .hourOfDay().addToCopy(1)
                .minuteOfHour().setCopy(minutes - 60)
        } else dateTime.withMinuteOfHour(minutes)
    }

    /**
     * Cancelling first ensures that repeated registrations leave only one countdown able to fire
     * onFinish.
     */
    private fun startTimeoutTimer() {
        timer?.cancel()

        // gives up waiting for the silent push after 150 seconds
        timer = object : Countdown(150_000L, 10 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //not implemented
            }

            // Same cleanup as a failed push: stop listening, hide loading and show the generic
            // error.
            override fun onFinish() {
                unregisterSilentPush()
                loadingScreenEvent.value = false
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            }
        }
        timer?.start()
    }

    private fun unregisterSilentPush() {
        localEventsManager.unregister(silentPushReceiver)
    }

    private fun cancelTimeoutTimer() {
        timer?.cancel()
    }

    /**
     * Logs the save click for EV or PHEV, then sends the rounded selectedDateTime. Each state
     * update registers the receiver and restarts the timeout.
     */
    override fun onSaveClick() {
        when (brileLixType) {
            BrileLixType.EV.ordinal -> {
                logEvent(
                    eventData = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ClickCTA,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(
                            VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.EV_CHARGING_TIME)
                        ),
                        actionType = VehicleAnalyticsFlow.ButtonText.SaveChargingTime.text
                    )
                )
            }

            BrileLixType.PHEV.ordinal -> {
                logEvent(
                    eventData = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ClickCTA,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(
                            VehicleAnalyticsFlow.FlowRoute.BatteryStatus(BatteryStatusAnalyticsScreenType.PHEV_CHARGING_TIME)
                        ),
                        actionType = VehicleAnalyticsFlow.ButtonText.SaveChargingTime.text
                    )
                )
            }
        }

        launchSubscribeState(
            function = { setChargingTimeUseCase.fetchByDate(selectedDateTime) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = { registerSilentPush() },
            onStateLoading = { loading, state ->
                loadingScreenEvent.value = when {
                    loading -> loading
                    // A finished request with no errors keeps the loading screen up until the push
                    // or the timeout clears it.
                    !loading && state.errors.isEmpty() -> true
                    else -> loading
                }
            }
        )
    }

    @VisibleForTesting
    fun handleSilentPushStatus(status: String?) {
        // COMPLETED closes the screen. The four failure statuses show the generic error. Both
        // paths first stop listening and cancel the countdown so neither can fire again. Any other
        // status, including one that fromStatus does not recognise, leaves the receiver and the
        // timer running.
        when (PushStatus.fromStatus(status)) {
            PushStatus.COMPLETED -> {
                unregisterSilentPush()
                cancelTimeoutTimer()
                loadingScreenEvent.value = false
                logSilentPushAnalytics(status.orEmpty())
                pickerEvent.value = ChargingTimeContract.UiEvent.Close
            }

            PushStatus.ERROR,
            PushStatus.INTERRUPTED,
            PushStatus.TIMEOUT,
            PushStatus.TERMINATED,
            -> {
                unregisterSilentPush()
                cancelTimeoutTimer()
                loadingScreenEvent.value = false
                logSilentPushAnalytics(status.orEmpty())
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            }

            else -> {
                //nothing to handle, continue waiting
            }
        }
    }

    /**
     * Without an initial time, DEFAULT_TIME stays selected and the button stays enabled.
     */
    fun initialize(initialTime: DateTime?, statusType: Int?) {
        this.brileLixType = statusType
        this.initialTime = initialTime
        if (initialTime != null) {
            selectedDateTime = roundToFiveMinutes(initialTime)
            buttonEnabled.set(false)
        }
        updateTimeText()
        fetchSelectedVehicle()
    }

    /**
     * dateTimeChanged is true only when an initial time exists and differs from the rounded
     * selection. With no initial time the button is always enabled, since a DateTime never equals
     * null. Both checks use DateTime equality, so instant, zone and chronology must all match.
     */
    fun onDateTimeChanged(newDateTime: DateTime) {
        selectedDateTime = roundToFiveMinutes(newDateTime)
        updateTimeText()
        dateTimeChanged = initialTime?.let { selectedDateTime != it } == true
        buttonEnabled.set(selectedDateTime != initialTime)
    }

    /**
     * Stops listening and cancels the countdown so that no push or timeout touches this view model
     * after it is cleared.
     */
    override fun onCleared() {
        unregisterSilentPush()
        cancelTimeoutTimer()
        super.onCleared()
    }

    /**
     * Inner class, so each receiver forwards to the view model that created it.
     */
    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        private fun handlePushIntent(vm: ChargingTimeVM, intent: Intent) {
            // A missing vin extra is null and never equals the non-null vm.vin, so such a push is
            // ignored.
            val status = intent.getStringExtra("status")
            val vin = intent.getStringExtra("vin")
            if (vm.vin != vin) return
            vm.handleSilentPushStatus(status)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // Actions other than SetChargeTime fall through and are ignored.
            when (intent?.action) {
                NativeConstants.ActionEvents.EvEvents.SetChargeTime.eventAction -> {
                    handlePushIntent(this@ChargingTimeVM, intent)
                }
            }
        }
    }

    companion object {
        /**
         * Computed once when the companion loads: that day at 22:00, with the seconds and millis
         * of that moment kept. The date does not move forward while the process lives.
         */
        private val DEFAULT_TIME = DateTime.now()
            .hourOfDay().setCopy(22)
            .minuteOfHour().setCopy(0)
    }
}
