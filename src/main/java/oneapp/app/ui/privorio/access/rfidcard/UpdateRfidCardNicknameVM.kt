/*
 * Backs the nickname edit screen. updateRfidCard stores the privorio details and the card, and it
 * must run before submitNickname, because the update reads privorio.serialNumber from a lateinit
 * field. The nickname listener checks each edit: it puts an error text in nickname, and it sets
 * isBusy true only for a valid label that differs from the current one. submitNickname copies the
 * card with the new label and runs the use case. While the call runs, the shared loading event is
 * switched on and off. A successful state with details emits UpdateSharedPrivorio, and any error
 * shows a generic error toast.
 */
package oneapp.app.ui.privorio.access.rfidcard

import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.privorio.model.RfidCard
import app.privorio.model.UpdateRfidCardNicknameModel
import app.valneto.UpdateRfidCardNicknameUseCase
import app.valneto.PrivorioDetailState
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel
import oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel.UpdateRfidCardNicknameEvent
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class UpdateRfidCardNicknameVM(
    private val updateRfidCardNicknameUC: UpdateRfidCardNicknameUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver
) : UIViewModel(), UpdateRfidCardNicknameViewModel {

    /**
     * Set only by updateRfidCard; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var privorio: Privorio.Details
    override val rfidCard = ObservableFieldKt<RfidCard>()
    /**
     * Holds the validation error text, not the nickname itself; null means the current input is
     * valid.
     */
    override val nickname = ObservableFieldKt<String>()
    override val isBusy = ObservableBoolean(false)

    override val nicknameChangeListener: (String) -> Unit = { validateNickname(it) }
    override val events = SingleLiveEvent<UpdateRfidCardNicknameEvent>()

    private fun updateNickname(updatedRfidCard: RfidCard) = launchSubscribeState(
        { updateRfidCardNicknameUC.updateRfidCardNickname(UpdateRfidCardNicknameModel(privorio.serialNumber, updatedRfidCard)) },
        SubscribeStateConfig(contextProvider),
        errorHandler = object : ServiceErrorHandler<PrivorioDetailState>(
            serviceCallback
        ){
            override fun onError(errors: List<Resource.Error<*>>, state: PrivorioDetailState?) {
                defaultToastEvent.value = OAToast(
                    type = OAToast.Type.ERROR, message = DialogTextModel(
                        StringResourceIds.error_error_occurred
                    )
                )
            }
        },
        onStateUpdate = { state -> onUpdateSuccess(state) },
        onStateLoading = { visibility, state -> onLoadingChanged(visibility, state) },
    )

    /**
     * A state without details emits nothing, so the screen stays open.
     */
    private fun onUpdateSuccess(state: PrivorioDetailState) = state.details?.let {
        events.value = UpdateRfidCardNicknameEvent.UpdateSharedPrivorio(it)
    }

    private fun onLoadingChanged(visibility: Boolean, state: PrivorioDetailState) = run {
        loadingScreenEvent.value = visibility
    }

    private fun validateNickname(nick: String) {
        // The length must fall within RfidCard.ID_LENGTH_RANGE. isNew compares against the stored
        // card's label, so retyping the current label leaves isBusy false.
        val isValid = nick.length in RfidCard.ID_LENGTH_RANGE
        val isNew = nick != rfidCard.get()?.label
        if (isValid) {
            nickname.set(null)
            isBusy.set(isNew)
        } else {
            nickname.set(
                stringProvider.getLabel(
                    StringResourceIds.calmelio_rfid_card_nickname_validation_message
                )
            )
            isBusy.set(false)
        }
    }

    override fun updateRfidCard(privorio: Privorio.Details, rfidCard: RfidCard) {
        this.privorio = privorio
        this.rfidCard.set(rfidCard)
    }

    override fun submitNickname(nick: String) {
        // Does nothing if no card has been set; otherwise the copy differs from the stored card
        // only in its label.
        rfidCard.get()?.let { updateNickname(it.copy(label = nick)) }
    }
}
