package oneapp.app.ui.privorio.nickname

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface UpdatePrivoRioNicknameContract {

    fun setPrivorio(privorio: Privorio)

    fun saveNickname(nickname: String)

    val isSaveEnabled: ObservableBoolean
    val privorio: ObservableFieldKt<Privorio>
    /**
     * This runs on each text change. It recomputes nicknameError and isSaveEnabled from the
     * entered value.
     */
    val nicknameChangedListener: (String) -> Unit

    val nicknameError: ObservableFieldKt<String>

    val events: SingleLiveEvent<Event>

    sealed class Event {
        // This carries the privorio with the saved nickname. The fragment only finishes on it and
        // does not read the payload.
        data class PrivorioUpdated(val privorio: Privorio) : Event()
    }
}
