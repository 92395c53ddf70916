/*
 * View model for naming a newly read RFID card and saving it against a privorio serial number. The
 * caller first supplies the card number and serial through setRfidInfo. Nickname edits then arrive
 * through nicknameChangeListener, which stores the text and updates the validity, hint and error
 * fields. On save, the update use case runs under launchSubscribeState, which toggles the loading
 * screen, posts a GoToManageCards event on success and shows a generic error toast on failure. A
 * click analytics event is logged in every case.
 */
package oneapp.app.ui.privorio.access.rfidcard.details

import androidx.databinding.ObservableBoolean
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.resources3.StringResourceIds
import app.screen.Screen
import app.strings.StringResolver
import app.privorio.model.RfidCard
import app.privorio.model.UpdateRfidCardNicknameModel
import app.valneto.UpdateRfidCardNicknameUseCase
import app.valneto.PrivorioDetailState
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty

class AddRfidCardDetailsVM constructor(
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val updateRfidCardNicknameUC: UpdateRfidCardNicknameUseCase
) : UIViewModel(), AddRfidCardDetailsActions {

    val event: SingleLiveEvent<AddRfidCardDetailsActions.Event> = SingleLiveEvent()
    override val rfidNumber: ObservableFieldKt<String> = ObservableFieldKt()
    private var privorioSerialNumber: String = String.empty
    private var nickname: String = String.empty
    /**
     * First read by the nicknameHint initializer below, so the label is fetched during
     * construction and then reused by every validation.
     */
    private val nicknameValidationMessage by lazy { buildNicknameValidationMessage() }

    override val nicknameHint: ObservableFieldKt<String> = ObservableFieldKt(
        nicknameValidationMessage
    )
    override val nicknameErrorMessage: ObservableFieldKt<String> = ObservableFieldKt()
    override val nicknameValid: ObservableBoolean = ObservableBoolean(true)

    /**
     * When no card number has been set, no request is made, but the click is still logged.
     */
    override fun onSaveClicked() {
        rfidNumber.get()?.let { rfidCardNumber ->
            launchSubscribeState(
                { updateRfidCard(rfidCardNumber) },
                SubscribeStateConfig(contextProvider),
                errorHandler = createErrorHandler(),
                onStateUpdate = {
                    onUpdateSucceeded(it)
                },
                onStateLoading = { isLoading, _ ->
                    onLoadingChanged(isLoading)
                }
            )
        }
        logSaveClick()
    }

    /**
     * Every error list gets the same generic error toast, whatever it contains and whatever
     * partial state comes with it.
     */
    private fun createErrorHandler() =
        object : ServiceErrorHandler<PrivorioDetailState>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: PrivorioDetailState?) {
                defaultToastEvent.value = OAToast(
                    OAToast.Type.ERROR,
                    DialogTextModel(
                        StringResourceIds.error_error_occurred
                    )
                )
            }
        }

    /**
     * Keeps the latest text so updateRfidCard can send it as the card label, then refreshes the
     * validation fields.
     */
    override val nicknameChangeListener: Function1<String, Unit> = { value ->
        nickname = value
        validateNickname(value)
    }

    private fun onUpdateSucceeded(it: PrivorioDetailState) {
        // details may be null, and the event passes it through unchanged.
        event.value = AddRfidCardDetailsActions.Event.GoToManageCards(it.details)
    }

    private fun onLoadingChanged(it: Boolean) {
        loadingScreenEvent.value = it
    }

    private fun logSaveClick() {
        logEventAction.value = AnalyticsEventData(
            eventName = AnalyticsEvent.ClickCTA.eventName,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.Wallboxes(
                    Screen.AddRfidScreen
                )
            ),
            assetType = VehicleAnalyticsFlow.AssetType.PrivorioRfid.type,
            actionType = ActionType.SaveNewFrid.id
        )
    }

    /**
     * Must be called before onSaveClicked; until rfidNumber is set, saving makes no request.
     */
    fun setRfidInfo(rfidNumber: String, privorioSerialNumber: String) {
        this.rfidNumber.set(rfidNumber)
        this.privorioSerialNumber = privorioSerialNumber
    }

    private fun validateNickname(nickname: String) {
        // Blank input, including all spaces, is accepted. Any other text must have a length inside
        // RfidCard.ID_LENGTH_RANGE, so "   " is valid while non-blank text outside that range is
        // not.
        val isValid = nickname.isBlank() || nickname.length in RfidCard.ID_LENGTH_RANGE

        nicknameValid.set(isValid)
        // The same message shows either as a neutral hint or as an error, never both, and the
        // other field is cleared to null.
        nicknameHint.set(if (isValid) nicknameValidationMessage else null)
        nicknameErrorMessage.set(if (!isValid) nicknameValidationMessage else null)
    }

    /**
     * Builds a non-factory card whose id is the scanned number and whose label is the current
     * nickname, and returns the use case's result for launchSubscribeState to observe.
     */
    private fun updateRfidCard(rfidCardId: String) =
        updateRfidCardNicknameUC.updateRfidCardNickname(
            UpdateRfidCardNicknameModel(
                serialNumber = privorioSerialNumber,
                rfidCard = RfidCard(
                    id = rfidCardId,
                    label = nickname,
                    isFactory = false
                )
            )
        )

    private fun buildNicknameValidationMessage() =
        stringProvider.getLabel(StringResourceIds.calmelio_rfid_card_nickname_validation_message)

}
