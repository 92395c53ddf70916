/*
 * Backs a bottom sheet that shows one driving behavior from a trip. It relays the sheet's slides,
 * state changes and button presses to its host as one-shot events on uiEvent. initFromFragment
 * must run first: it hides the sheet, sets a top bar whose close action posts PreviousBehavior,
 * and subscribes to the address use case. Each later showBehavior call fills the observable fields
 * from the given behavior and asks the same use case to resolve the behavior's location, so the
 * address reaches description only through that earlier subscription. behaviorVisible mirrors the
 * lookup's loading state and drops to false on success or error.
 */
package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import app.map4.AddressFormatProvider
import app.map4.MapLocationSuspendUseCase

import app.bratenia.getBehaviourCoachingText
import app.bratenia.getBehaviourIcon
import app.bratenia.getBehaviourLabel
import app.bratenia.toTripSummaryItem

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import bottomSheet.BottomSheetMeasuredInfo

import com.melneren.oneapp.base.vm.BaseBottomSheetVM

import app.context.CoroutineDispatchers

import app.datetime.DateFormatter

import app.errorlog.logErrors

import app.geo.TimeZoneResolver

import kotlinx.coroutines.launch

import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orZero

import app.resources3.StringResourceIds

import app.bottomsheet.controller.BottomSheetDataListener

import app.strings.StringResolver

import text.RawTextSource

import app.trip.format.formatShortDate

import app.units.UnitFormatter

/**
 * ViewModel for the **behavior details bottom sheet**.
 *
 * It shows a single [TripItem.BehaviorItem]: its time, diagnostic and coaching messages, address
 * and the availability of the prev/next behaviors. The address is resolved asynchronously via
 * [updatableAddressFromLocationUC].
 */
class TallaTraBehaviorDetailsBottomSheetVM(
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
    private val timeZoneMapManager: TimeZoneResolver,
    private val dateTimeManager: DateFormatter,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val timeFormatter: TimeFormatter,
    private val updatableAddressFromLocationUC: MapLocationSuspendUseCase,
) :
    BaseBottomSheetVM(),
    ITallaTraBehaviorDetailVM {

    /**
     * One event stream shared by the slide listener, the button handlers, the state callback and
     * the top bar close action; the host reacts to which event arrives rather than to direct
     * calls.
     */
    override val uiEvent: SingleLiveEvent<ITallaTraBehaviorDetailVM.BottomSheetEvent> = SingleLiveEvent()
    override val nextEnabled: ObservableBoolean = ObservableBoolean()
    override val prevEnabled: ObservableBoolean = ObservableBoolean()
    override val footerVisible: ObservableBoolean = ObservableBoolean()
    /**
     * Starts false and is switched only by the address subscription, which holds it true while a
     * lookup is loading.
     */
    override val behaviorVisible: ObservableBoolean = ObservableBoolean(false)

    override val maxScore: ObservableInt = ObservableInt()
    override val currentIndex: ObservableInt = ObservableInt()
    override val scoreValue: ObservableInt = ObservableInt()

    /** Diagnostic message of the shown behavior, if any. */
    override val behaviorIcon: ObservableFieldKt<RawTextSource> = ObservableFieldKt()

    /** Coaching advice, only set for behaviors that are not good. */
    override val behaviorTitle: ObservableFieldKt<RawTextSource> = ObservableFieldKt()

    /** Formatted time of the shown behavior. */
    override val time: ObservableFieldKt<String> = ObservableFieldKt()

    /** Observable holding the human-readable address resolved from the behavior coordinates. */
    override val description: ObservableFieldKt<String> = ObservableFieldKt()

    /**
     * Kept for the sheet's whole lifetime, since dataListener returns this same instance on every
     * read.
     */
    private val tripListener = object : BottomSheetDataListener {
        override fun onDataChanged(data: BottomSheetMeasuredInfo) {
            // The clamped offset is passed on unchanged and no state is kept here, so each data
            // change yields exactly one event.
            uiEvent.value = ITallaTraBehaviorDetailVM.BottomSheetEvent.OnSlideFromBottomSheet(data.getOffsetClamped())
        }
    }

    /** Listener forwarded to the bottom sheet; emits its slide offsets as events. */
    override val dataListener: BottomSheetDataListener
        get() = tripListener

    /**
     * Hiding the sheet by any path, such as a drag, posts the same PreviousBehavior event as the
     * top bar close icon.
     */
    override fun onSheetStateChanged(newState: BottomSheetState) {
        super.onSheetStateChanged(newState)
        if (BottomSheetState.HIDDEN == newState) {
            uiEvent.postValue(ITallaTraBehaviorDetailVM.BottomSheetEvent.PreviousBehavior)
        }
    }

    override fun onNextClick() {
        uiEvent.value = ITallaTraBehaviorDetailVM.BottomSheetEvent.NextBehavior
    }

    override fun onPrevClick() {
        // The previous button reports Close to the host.
        uiEvent.value = ITallaTraBehaviorDetailVM.BottomSheetEvent.Close
    }

    override fun onDismiss() {
        // A hidden sheet stays hidden; any other current state, including an unset one, falls back
        // to COLLAPSED.
        if (BottomSheetState.HIDDEN != bottomSheetState.get()) {
            bottomSheetState.set(BottomSheetState.COLLAPSED)
        }
    }

    /**
     * Populates the sheet with the [behavior] data and triggers an asynchronous address lookup.
     */
    override fun showBehavior(
        behavior: TripItem.BehaviorItem,
        prevBehaviorAvailable: Boolean,
        nextBehaviorAvailable: Boolean,
    ) {
        // Availability of the previous behavior drives prevEnabled, while availability of the next
        // one drives footerVisible; nextEnabled is set to true below whatever the flags say.
        this.prevEnabled.set(prevBehaviorAvailable)
        this.footerVisible.set(nextBehaviorAvailable)
        val currentLocation = behavior.timedLocation.location
        // Cleared first so the address of the previously shown behavior isn't displayed while the
        // new lookup runs.
        description.set(String.empty)
        // The call's return value is ignored; the result reaches description only through the
        // subscription started in registerAddressObserver, so initFromFragment must have run
        // before this.
        viewModelScope.launch {
            updatableAddressFromLocationUC.resolveLocation(currentLocation)
        }
        nextEnabled.set(true)
        time.set(
            behavior.timedLocation.formatShortDate(
                timeZoneMapManager,
                dateTimeManager,
            ),
        )
        maxScore.set(behavior.getBehaviourIcon().orZero())
        currentIndex.set(behavior.getBehaviourLabel())
        scoreValue.set(behavior.getBehaviourCoachingText().orZero())
        // A behavior without a diagnostic message sets null here, which clears any text left from
        // an earlier behavior.
        this.behaviorIcon.set(
            behavior.diagnosticMessage?.toTripSummaryItem(
                keyPrefix = "drivepulse_coaching_diagnostic_message_",
                valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
                timeFormatter = timeFormatter,
            ),
        )
        // Good behaviors always get null, and a not-good behavior without a coaching message also
        // gets null, so advice from the previously shown behavior never stays visible.
        this.behaviorTitle.set(
            when (behavior.goodBehaviour) {
                true -> null
                false -> behavior.coachingMessage?.toTripSummaryItem(
                    keyPrefix = "drivepulse_coaching_advice_message_",
                    valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
                    timeFormatter = timeFormatter,
                )
            },
        )
    }

    override fun onBottomSheetStateChanged(state: BottomSheetState) {
        when (state) {
            // Anchoring only applies while the sheet is below ANCHORED
            BottomSheetState.ANCHORED -> {
                // The let yields null when no state is set yet, and null != false is true, so
                // ANCHORED is applied when the current state is unset or orders before ANCHORED by
                // enum declaration; a current state at or after ANCHORED keeps the sheet where it
                // is.
                if (bottomSheetState.get()?.let { it < BottomSheetState.ANCHORED } != false) {
                    bottomSheetState.set(state)
                }
            }
            else -> {
                // Every other state is applied as given, without checking the current one.
                bottomSheetState.set(state)
            }
        }
    }

    /** Hides the sheet, configures the top bar and starts the async address observer. */
    override fun initFromFragment() {
        // Starts hidden, so nothing shows until the host changes the state.
        bottomSheetState.set(BottomSheetState.HIDDEN)
        setBottomSheetTopBarWithCloseIcon(
            title = stringProvider.getLabel(
                StringResourceIds.drivepulse_coaching_event_details_title,
            ),
            { uiEvent.postValue(ITallaTraBehaviorDetailVM.BottomSheetEvent.PreviousBehavior) },
        )
        // Subscribing here means every later showBehavior call already has a listener for its
        // lookup result.
        registerAddressObserver()
    }

    /**
     * Observes [updatableAddressFromLocationUC] and updates [description] + [behaviorVisible]
     * as the resolved address becomes available (or errors out).
     */
    private fun registerAddressObserver() {
        // The subscription's configuration is built from the injected dispatchers.
        val config = SubscribeStateConfig(contextProvider)
        val errorHandler =
            object : ServiceErrorHandler<AddressFormatProvider>(
                serviceCallback,
            ) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: AddressFormatProvider?,
                ) {
                    // Errors are logged with this handler's class and the loading flag is forced
                    // off, so a failed lookup leaves description at the empty value that
                    // showBehavior set.
                    errors.logErrors(javaClass)
                    behaviorVisible.set(false)
                }
            }
        // behaviorVisible follows isLoading in every loading callback, and is reset to false by
        // both success and error.
        launchSubscribeState(
            function = { updatableAddressFromLocationUC() },
            config = config,
            errorHandler = errorHandler,
            onStateUpdate = { result ->
                this.description.set(result.formattedAddress)
                this.behaviorVisible.set(false)
            },
            onStateLoading = { isLoading, _ ->
                this.behaviorVisible.set(isLoading)
            },
        )
    }
}
