package oneapp.app.ui.privorio.removewallbox

import android.util.Patterns
import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.valneto.ShareMarkerUseCase
import app.valneto.SharePrivorioUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import oneapp.app.ui.privorio.removewallbox.RemoveTransferPrivoRioContract.Event2
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty

/**
 * Removes the privorio from the account and hands it over to the e-mail typed on the screen.
 * The button checks the e-mail and asks for confirmation; confirmRemove sends the request.
 */
class RemoveTransferPrivoRioVM(
    private val useCase: SharePrivorioUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) : UIViewModel(), RemoveTransferPrivoRioContract {

    private val events: SingleLiveEvent<Event2> = SingleLiveEvent()

    override val isLoading: ObservableBoolean = ObservableBoolean(false)

    /**
     * The e-mail field's error text; null shows no error.
     */
    override val message: ObservableFieldKt<String> = ObservableFieldKt()

    /**
     * Stays empty until setPrivorio runs; confirmRemove sends nothing without it.
     */
    private var serialNumber: String = String.empty()

    private var email: String = String.empty()

    override fun getEvents(): SingleLiveEvent<Event2> = events

    override val onTextChanged: (text: String) -> Unit = { text ->
        email = text.trim()
        message.set(null)
    }

    override fun setPrivorio(privorio: Privorio) {
        serialNumber = privorio.serialNumber
    }

    /**
     * The screen's button: a valid e-mail opens the confirmation, any other text shows the error.
     */
    override fun dismiss() {
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            events.value = Event2.ShowConfirmation
        } else {
            message.set(stringProvider.getStringValue(StringResourceIds.calmelio_user_email_error))
        }
    }

    override fun confirmRemove() {
        if (serialNumber.isEmpty()) return
        val errorHandler = object : ServiceErrorHandler<ShareMarkerUseCase>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: ShareMarkerUseCase?) = showErrors(errors)
        }
        launchSubscribeState(
            { useCase.sharePrivorio(serialNumber, email) },
            SubscribeStateConfig(contextProvider),
            errorHandler,
            onStateUpdate = { showRemovedConfirmation() },
            onStateLoading = { loading, _ -> isLoading.set(loading) }
        )
    }

    /**
     * Errors are logged first. When fromErrors yields no mapped error, the remove error toast is
     * shown instead.
     */
    private fun showErrors(errors: List<Resource.Error<*>>) {
        errors.logErrors(RemoveTransferPrivoRioVM::class.java)
        val uiError = PrivorioStatusError.fromErrors(errors)
        defaultToastEvent.value = uiError?.toToast(stringProvider, resourceProvider)
            ?: OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.calmelio_remove_error))
    }

    /**
     * Not cancelable, so the user must press the button, which the fragment turns into finishing
     * the activity.
     */
    private fun showRemovedConfirmation() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            confirmationConfig = ConfirmationConfig(
                state = ConfirmationConfig.ViewState.SUCCESS,
                titleResId = StringResourceIds.calmelio_remove_success_heading,
                descriptionResId = StringResourceIds.calmelio_remove_success_text,
                startButtonTextRexId = StringResourceIds.general_continue,
                isCancelable = false
            )
        )
    }
}
