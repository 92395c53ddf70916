/*
 * Holds the state of the nickname editor. setPrivorio stores the current record,
 * nicknameChangedListener checks each typed value and sets nicknameError and isSaveEnabled, and
 * saveNickname sends a copy with the new nickname through the selection use case. On success the
 * stored record is replaced and a PrivorioUpdated event is posted. Failures post an error toast,
 * and loading changes drive the base class's loadingScreenEvent.
 */
package oneapp.app.ui.privorio.nickname

import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.valneto.CommandSentState
import app.valneto.PrivorioSelectionUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class UpdatePrivoRioNicknameVM(
    private val updatePrivorioNicknameUC: PrivorioSelectionUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver
) :
    UIViewModel(),
    UpdatePrivoRioNicknameContract {

    override val privorio = ObservableFieldKt<Privorio>()
    override val nicknameError = ObservableFieldKt<String>()
    override val events = SingleLiveEvent<UpdatePrivoRioNicknameContract.Event>()
    /**
     * Starts false, so saving stays off until the listener accepts a changed, valid value.
     */
    override val isSaveEnabled = ObservableBoolean(false)

    override fun setPrivorio(privorio: Privorio) {
        this.privorio.set(privorio)
    }

    override fun saveNickname(nickname: String) {
        // If no privorio is set, this does nothing. copy keeps every other field and replaces only
        // the nickname.
        privorio.get()?.let { updateNickname(it.copy(nickname = nickname)) }
    }

    // Saving is allowed only for a valid nickname that differs from the current one
    override val nicknameChangedListener: (String) -> Unit = { value ->
        val isValid = value.length in NICKNAME_LENGTH_RANGE
        val isUnique = value != privorio.get()?.nickname
        if (isValid) {
            nicknameError.set(null)
            // A valid but unchanged name clears the error yet keeps saving off. With the current
            // nickname "Rover", typing "Rover" gives isUnique false.
            isSaveEnabled.set(isUnique)
        } else {
            // Any length outside the range shows the validation message, for example "abc" at 3
            // characters or an 18-character name, whether or not it equals the current nickname.
            nicknameError.set(stringProvider.getLabel(StringResourceIds.calmelio_privorio_nickname_validation_message))
            isSaveEnabled.set(false)
        }
    }

    private fun updateNickname(updatedPrivorio: Privorio) {
        // The local privorio changes only on success. A failed save keeps the old nickname and
        // shows a generic error toast.
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = {
                updatePrivorioNicknameUC.selectPrivorio(updatedPrivorio)
            },
            errorHandler = object : ServiceErrorHandler<CommandSentState>(serviceCallback) {
                // Every failure is shown the same way, because neither the error list nor the
                // state is inspected.
                override fun onError(errors: List<Resource.Error<*>>, state: CommandSentState?) {
                    defaultToastEvent.value = OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(StringResourceIds.error_error_occurred)
                    )
                }
            },
            onStateUpdate = {
                this.privorio.set(updatedPrivorio)
                events.value = UpdatePrivoRioNicknameContract.Event.PrivorioUpdated(updatedPrivorio)
            },
            onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
        )
    }

    companion object {
        /**
         * Inclusive at both ends: 4 and 17 characters pass, while 3 and 18 fail.
         */
        private val NICKNAME_LENGTH_RANGE = (4..17)
    }
}
