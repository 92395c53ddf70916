/*
 * Runs the screen for adding an RFID card to a privorio. start stores the serial number, asks
 * IAddRfidCardUC to add the card, and also watches pending SwipeRfidCommand push events. A
 * successful add request moves the screen to waiting-for-swipe. Push results either emit
 * AddCardDetails or set an error. Each error path fills errorState and then switches state to
 * ERROR. onCancel later reads that stored errorState's buttonState to choose between retrying,
 * dismissing or doing nothing.
 */
package oneapp.app.ui.privorio.access.rfidcard.add

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsScreenData
import app.context.CoroutineDispatchers
import app.resources3.StringResourceIds
import app.screen.Screen
import app.valneto.FirmwareUpdateAvailability
import app.valneto.PrivorioCommandUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.getContactSupportRes
import com.melneren.oneapp.extensions.getErrorMessageRes
import kotlinx.coroutines.Job
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM.ErrorState.ButtonState.CONTACT_US
import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM.ErrorState.ButtonState.NONE
import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM.ErrorState.ButtonState.RETRY
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.push.PushStatus
import oneapp.domain.usecases.privorio.IAddRfidCardUC
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.equalsIgnoreCase

class AddRfidCardVM(private val contextProvider: CoroutineDispatchers, private val addRfidCardUC: IAddRfidCardUC, private val observePendingPrivorioRemoteCommandEventsUC: PrivorioCommandUseCase) :
  UIViewModel(),
  IAddRfidCardVM {

    /**
     * The screen starts in LOADING, and requestAddRfidCard sets LOADING again on every retry.
     */
    override val state = ObservableFieldKt(value = IAddRfidCardVM.ScreenState.LOADING)

    /**
     * Carries one-shot outcomes: the card details on success, or CancelEvent from a contact-us
     * button.
     */
    override val event = SingleLiveEvent<IAddRfidCardVM.AddCardEvent>()

    /**
     * Holds the last error content shown; onCancel treats a null value here the same as NONE.
     */
    override val errorState = ObservableFieldKt<IAddRfidCardVM.ErrorState>()

    /**
     * Assigned only in start; any read before start throws UninitializedPropertyAccessException,
     * as lateinit requires.
     */
    private lateinit var privorioSerialNumber: String

    /**
     * Kept so that a later observePushEvents call can cancel the running observer instead of
     * adding a second one.
     */
    private var pushEventsJob: Job? = null

    private fun showWaitingForCardSwipe() {
        state.set(IAddRfidCardVM.ScreenState.WAITING_FOR_CARD_SWIPE)
        logWaitingForSwipeScreen()
    }

    /**
     * Every error builder sets errorState before state, so the matching content is already in
     * place when the screen switches to ERROR.
     */
    private fun showAddError() = IAddRfidCardVM.ErrorState(
      title = StringResourceIds.error_error,
      description = StringResourceIds.calmelio_error_adding_rfid_card,
      button = StringResourceIds.error_retry,
      buttonState = RETRY
    ).run {
        errorState.set(this)
        state.set(IAddRfidCardVM.ScreenState.ERROR)
    }

    private fun showGenericError() = IAddRfidCardVM.ErrorState(
      title = StringResourceIds.error_error,
      description = StringResourceIds.error_error_occurred,
      button = StringResourceIds.error_retry,
      buttonState = RETRY
    ).run {
        errorState.set(this)
        state.set(IAddRfidCardVM.ScreenState.ERROR)
    }

    /**
     * The duplicate, card-limit and free-vending errors have no button text and buttonState NONE,
     * so onCancel does nothing for them.
     */
    private fun showDuplicateError() = IAddRfidCardVM.ErrorState(
      title = StringResourceIds.calmelio_rfid_already_registered_title,
      description = StringResourceIds.calmelio_rfid_already_registered_description,
      buttonState = NONE
    ).run {
        errorState.set(this)
        state.set(IAddRfidCardVM.ScreenState.ERROR)
    }

    private fun showCardLimitError() = IAddRfidCardVM.ErrorState(
      title = StringResourceIds.calmelio_rfid_card_limit_reached_title,
      description = StringResourceIds.calmelio_rfid_card_limit_reached_description,
      buttonState = NONE
    ).run {
        errorState.set(this)
        state.set(IAddRfidCardVM.ScreenState.ERROR)
    }

    private fun showFreeVendingError() = IAddRfidCardVM.ErrorState(
      title = StringResourceIds.calmelio_cannot_add_rfid_free_vending_on_title,
      description = StringResourceIds.calmelio_cannot_add_rfid_free_vending_on_description,
      buttonState = NONE
    ).run {
        errorState.set(this)
        state.set(IAddRfidCardVM.ScreenState.ERROR)
    }

    /**
     * Uses RETRY, so onCancel re-sends the add request to the same stored serial number.
     */
    private fun showWrongChargerError() = IAddRfidCardVM.ErrorState(
      title = StringResourceIds.calmelio_rfid_detected_on_wrong_charger_title,
      description = StringResourceIds.calmelio_rfid_detected_on_wrong_charger_description,
      button = StringResourceIds.error_retry,
      buttonState = RETRY
    ).run {
        errorState.set(this)
        state.set(IAddRfidCardVM.ScreenState.ERROR)
    }

    /**
     * The button comes from getContactSupportRes. When it is null the state is NONE; otherwise it
     * is CONTACT_US, and onCancel then dismisses the screen.
     */
    private fun showStatusError(statusError: PrivorioStatusError) {
        val contactSupportRes = statusError.getContactSupportRes()
        IAddRfidCardVM.ErrorState(
          title = StringResourceIds.error_error,
          description = statusError.getErrorMessageRes(),
          button = contactSupportRes,
          buttonState = when (contactSupportRes) {
              null -> NONE
              else -> CONTACT_US
          }
        ).run {
            errorState.set(this)
            state.set(IAddRfidCardVM.ScreenState.ERROR)
        }
    }

    /**
     * RETRY calls only requestAddRfidCard. The push observer started in start keeps running, so
     * the same observer receives the retried swipe.
     */
    override fun onCancel() {
        when (errorState.get()?.buttonState) {
            RETRY -> requestAddRfidCard()
            CONTACT_US -> emitDismiss()
            NONE, null -> {}
        }
    }

    /**
     * The serial must be stored first, because both the add request and handlePushEvent read it.
     */
    fun start(privorioSerialNumber: String) {
        this.privorioSerialNumber = privorioSerialNumber
        requestAddRfidCard()
        observePushEvents()
    }

    private fun emitDismiss() {
        event.value = IAddRfidCardVM.AddCardEvent.CancelEvent
    }

    /**
     * Calls the action at once, on the caller's thread, with no extra handling.
     */
    private fun runAction(action: () -> Unit) {
        action()
    }

    /**
     * The use-case result reaches onStateUpdate, error lists reach handleErrors, and the loading
     * flag is forwarded to loadingScreenEvent.
     */
    private fun requestAddRfidCard() {
        state.set(IAddRfidCardVM.ScreenState.LOADING)
        launchSubscribeState(
          config = SubscribeStateConfig(
            contextProvider = contextProvider
          ),
          errorHandler = object : ServiceErrorHandler<FirmwareUpdateAvailability>(external = serviceCallback) {
              // If the error list is empty, nothing changes, so the screen stays in LOADING after
              // a fresh request.
              override fun onError(errors: List<Resource.Error<*>>, state: FirmwareUpdateAvailability?) {
                  if (errors.isNotEmpty()) {
                      handleErrors(errors)
                  }
              }
          },
          function = { addRfidCardUC.addRfidCard(serialNumber = privorioSerialNumber) },
          onStateUpdate = {
              /**
               If Update Available, Show Card Swipe Screen
               */
              if (it.isUpdateAvailable) {
                  // If isUpdateAvailable is false, the screen is not changed here; only a later
                  // push event can move it.
                  showWaitingForCardSwipe()
              }
          },
          onStateLoading = { isLoading, _ ->
              loadingScreenEvent.value = isLoading
          }
        )
    }

    @VisibleForTesting
    fun handleErrors(errors: List<Resource.Error<*>>) {

        // A privorio status error takes precedence over any API error code.
        PrivorioStatusError.fromErrors(errors)?.let {
            showStatusError(statusError = it)
        } ?: run {
            // For example, a remote error whose code maps to RFID_CARD_LIMIT_REACHED shows the
            // limit screen and logs it. An unknown or missing code shows the generic retry error.
            when (errors.getApiError()) {
                IAddRfidCardUC.Error.RFID_CARD_LIMIT_REACHED -> {
                    showCardLimitError()
                    logLimitReachedScreen()
                }

                IAddRfidCardUC.Error.CANNOT_ADD_RFID -> showFreeVendingError()
                else -> showGenericError()
            }
        }
    }

    /**
     * Only the first error typed DataSource2.Remote is checked. If there is none, or its throwable
     * is not a OneAppNetworkError, a null code goes to fromCode.
     */
    private fun List<Resource.Error<*>>.getApiError(): IAddRfidCardUC.Error? {
        val error = firstOrNull {
            it.type is DataSource2.Remote
        }

        val networkError = error?.throwable as? OneAppNetworkError
        val errorCode = networkError?.errorResponse?.code
        return IAddRfidCardUC.Error.fromCode(errorCode)
    }

    private fun observePushEvents() {
        pushEventsJob?.cancel()
        // Pushes come from the use case observing the commands returned by getCommands, and each
        // update is dispatched on its commandOutcome.
        pushEventsJob = launchSubscribeState(
          config = SubscribeStateConfig(
            contextProvider = contextProvider
          ),
          errorHandler = logOnlyErrorHandler(),
          function = {
              observePendingPrivorioRemoteCommandEventsUC.sendCommands(commands = getCommands())
          },
          onStateUpdate = { result ->
              when (val pushEvent = result.commandOutcome) {
                  is Privorio.CommandResponse.PushReceived -> handlePushEvent(pushEvent)

                  is Privorio.CommandResponse.Timeout -> runAction {
                      // A use-case timeout shows the same retry error and logs the same timeout
                      // screen as a push with status TIMEOUT.
                      showAddError()
                      logErrorScreen()
                  }

                  // No outcome yet, so the screen is left as it is.
                  null -> {}
              }
          }
        )
    }

    private fun handlePushEvent(pushEvent: Privorio.CommandResponse.PushReceived) {
        // A push for another privorio shows the wrong-charger error, and its status is never
        // examined.
        if (privorioSerialNumber != pushEvent.remoteCommand.serialNumber) {
            runAction { showWrongChargerError() }
            return
        }

        // A status that PushStatus does not recognise maps to null and is ignored.
        when (PushStatus.fromStatus(pushEvent.status)) {
            null -> {}

            PushStatus.COMPLETED -> runAction {
                // The rfid extra and the stored serial go to safeLet, whose block converts the
                // rfid to a string and emits AddCardDetails.
                val result = pushEvent.extras["rfid"]
                result.safeLet(privorioSerialNumber) { rfid, serial ->
                    event.value = IAddRfidCardVM.AddCardEvent.AddCardDetails(rfid.toString(), serial)
                }
            }

            PushStatus.ERROR -> runAction {
                when {
                    // A missing message becomes the text "null" through toString, so it falls to
                    // the generic error.
                    pushEvent.extras["message"].toString().equalsIgnoreCase("duplicateRFID") -> {
                        showDuplicateError()
                        logDuplicateScreen()
                    }

                    else -> {
                        showGenericError()
                    }
                }
            }

            // IN_PROGRESS leaves the screen unchanged while a later push is awaited;
            // POPUP_REQUIRED below does the same.
            PushStatus.IN_PROGRESS -> {}

            PushStatus.TIMEOUT -> runAction {
                showAddError()
                logErrorScreen()
            }

            // Both statuses show the generic error with RETRY, so onCancel can send the request
            // again.
            PushStatus.TERMINATED,
            PushStatus.INTERRUPTED -> runAction {
                showGenericError()
            }

            PushStatus.POPUP_REQUIRED -> {}
        }
    }

    /**
     * Wraps the screen id in the Wallboxes flow route and posts it to logScreenAction for
     * analytics.
     */
    private fun logScreen(
      screenId: Screen
    ) {
        logScreenAction.value = AnalyticsScreenData(
          analyticsScreen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.Wallboxes(
              screen = screenId
            )
          )
        )
    }

    private fun logWaitingForSwipeScreen() {
        logScreen(screenId = Screen.AddRfidScreen)
    }

    private fun logDuplicateScreen() {
        logScreen(screenId = Screen.AlreadyRegisteredErrorScreen)
    }

    /**
     * Used by both timeout paths, so it always logs TimeoutErrorScreen.
     */
    private fun logErrorScreen() {
        logScreen(screenId = Screen.TimeoutErrorScreen)
    }

    private fun logLimitReachedScreen() {
        logScreen(screenId = Screen.CardLimitErrorScreen)
    }

    /**
     * Holds the single command whose events are observed; getCommands returns this same list on
     * every call.
     */
    private companion object {
        /**
         Commands whose pending events are observed
         */
        private val commandList = listOf(PrivorioCommand.SwipeRfidCommand)

        fun getCommands() = commandList
    }

}
