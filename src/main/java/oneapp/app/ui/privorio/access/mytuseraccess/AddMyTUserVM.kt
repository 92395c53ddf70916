/*
 * Holds the invite screen's state. The field's lambda tracks the typed text and the button, while
 * onEmailChanged checks the address and, once a privorio is known, sends the invite through the
 * use case. Loading is shown through loadingScreenEvent, success goes out as a one-shot event, and
 * failures end in a logged error toast.
 */
package oneapp.app.ui.privorio.access.mytuseraccess

import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.valneto.PrivorioInfo
import app.valneto.PrivorioInviteUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.app.ui.privorio.access.mytuseraccess.ManageMyTUserAccessUi.Event2
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty

/**
 * Invites a user by e-mail to the loaded privorio. [userCount] holds the e-mail field's error
 * text (0 for none) and [isEnabled] the continue button's state.
 */
internal class AddMyTUserVM(
    private val addMyTUserUC: PrivorioInviteUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), ManageMyTUserAccessUi {

    override val userCount: ObservableInt = ObservableInt(0)
    override val isEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * One-shot events for the view; UserAddedSuccessfulEvent carries the info the invite returned.
     */
    override val events: SingleLiveEvent<Event2> = SingleLiveEvent()

    /**
     * Only showPrivorio sets this; an invite before it sends nothing.
     */
    private var privorio: Privorio.Details? = null

    /**
     * Written only by the text lambda, where it drives isEnabled; onEmailChanged checks its own
     * argument instead.
     */
    private var email: String = String.empty()

    override fun showPrivorio(privorio: Privorio.Details) {
        this.privorio = privorio
    }

    /**
     * Typing clears the error; the button is enabled for any non-blank text.
     */
    override fun onEmailChange(): (String) -> Unit = { text ->
        email = text.trim()
        userCount.set(0)
        isEnabled.set(email.isNotBlank())
    }

    override fun onEmailChanged(email: String) {
        val invitee = email.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(invitee).matches()) {
            userCount.set(StringResourceIds.calmelio_user_email_error)
            isEnabled.set(false)
            return
        }
        val serialNumber = privorio?.serialNumber ?: return
        // Any failure is logged under this class and answered with the generic error toast; the
        // partial state is ignored.
        val errorHandler = object : ServiceErrorHandler<PrivorioInfo>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: PrivorioInfo?) {
                errors.logErrors(AddMyTUserVM::class.java)
                defaultToastEvent.value =
                    OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.error_error_occurred))
            }
        }
        // Success is signalled only for updates that carry info; an update with null info emits
        // nothing.
        launchSubscribeState(
            { addMyTUserUC.invite(serialNumber, invitee) },
            SubscribeStateConfig(contextProvider),
            errorHandler,
            onStateUpdate = { state ->
                state.info?.let { events.value = Event2.UserAddedSuccessfulEvent(it) }
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }
}
