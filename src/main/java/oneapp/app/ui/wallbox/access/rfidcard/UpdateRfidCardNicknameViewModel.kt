package oneapp.app.ui.wallbox.access.rfidcard

import androidx.databinding.ObservableBoolean
import app.privorio.model.RfidCard
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface UpdateRfidCardNicknameViewModel{

    val isBusy: ObservableBoolean

    val nickname: ObservableFieldKt<String>

    val nicknameChangeListener: (String) -> Unit

    fun submitNickname(nickname: String)

    fun updateRfidCard(privorio: Privorio.Details, rfidCard: RfidCard)

    val rfidCard: ObservableFieldKt<RfidCard>

    val events: SingleLiveEvent<UpdateRfidCardNicknameEvent>

    /**
     * This is the only event the screen emits, and it carries the privorio details to pass on.
     * Being sealed, any types added later can still be handled exhaustively.
     */
    sealed class UpdateRfidCardNicknameEvent{
        data class UpdateSharedPrivorio(val privorio: Privorio.Details) : UpdateRfidCardNicknameEvent()
    }

}
