/*
 * Drives the phone verification step. On initialize it builds the resend link and subscribes to
 * the verification state from the PIN use case. Every state update can fill the description, and a
 * loaded state that is both phone-verified and logged in moves to the next screen. Typed codes
 * gate submission by length. Failures lead to a forced logout, an inline error or a generic error
 * event.
 */
package oneapp.app.ui.evreza.setup.phone

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import app.resources2.ColorResources
import app.context.CoroutineDispatchers
import app.errorlog.logErrorsToFile
import app.evreza.EvreZaFileLogger
import evreza.setup.EvreZaSetupRuleFactory
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.base.EvreZaScreenBaseVM
import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isTrue
import app.info.ResourceResolver
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.progress.TextLinkBuilder
import textlink.TextLink
import app.evreza.usecase.PinUseCase
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.UserVerificationState
import app.evreza.usecase.VehicleKeyUseCase

@Suppress("LongParameterList", "TooManyFunctions")
internal class EvreZaPhoneVerifyVM(
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver,
    private val contextProvider: CoroutineDispatchers,
    private val phoneVerifyUseCase: PinUseCase,
    private val dkFileLogger: EvreZaFileLogger,
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    navigationFactory: EvreZaSetupRuleFactory,
) : EvreZaScreenBaseVM(
    useCase,
    navigationFactory,
    EvreZaSetupScreenType.PHONE_VERIFY,
    contextProvider,
    updateEvreZaScreenUC,
),
    EvreZaPhoneVerifyBindings {

    /**
     * Assigned only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var setupArgs: EvreZaSetupArgs

    /**
     * The last value passed to onCodeEntered. submit sends it without a length check of its own;
     * only onEditorDone checks codeValid first.
     */
    private var code: String = String.empty

    override val events: SingleLiveEvent<EvreZaScreenEvents.ScreenEvent> = SingleLiveEvent()

    override val codeValid: ObservableBoolean = ObservableBoolean(false)

    override val description: ObservableFieldKt<String> = ObservableFieldKt()

    override val errorCode: ObservableFieldKt<Int?> = ObservableFieldKt()
    override val codeText: ObservableFieldKt<String> = ObservableFieldKt()

    override val linkText: ObservableFieldKt<CharSequence> = ObservableFieldKt()
    override val movementMethod: ObservableFieldKt<MovementMethod> =
        ObservableFieldKt(LinkMovementMethod.getInstance())

    /**
     * Function references let the layout reach the private handlers through the bindings
     * interface.
     */
    override val onEditorAction = ::onEditorDone
    override val onCodeChanged = ::onCodeEntered

    /**
     * setupArgs must be assigned before fetchData starts, because a loaded verified state calls
     * navigateToNextScreen with it.
     */
    fun initialize(setupArgs: EvreZaSetupArgs) {
        this.setupArgs = setupArgs
        showResendLink()
        fetchData()
    }

    /**
     * Each edit clears any shown error. For example "12345" sets codeValid false, "123456" sets it
     * true, and a seven-character input is false again.
     */
    private fun onCodeEntered(providedCode: String) {
        errorCode.set(null)
        codeValid.set(providedCode.length == MAX_CODE_LENGTH)
        code = providedCode
    }

    private fun fetchData() {
        launchSubscribeState(
            function = { phoneVerifyUseCase.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<UserVerificationState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: UserVerificationState?) {
                    logErrorsToFile(errors, this::class.java, dkFileLogger, true)
                    // True only when the state says logged in and at least one OneAppNetworkError
                    // carries response code AVCD-0006, compared ignoring case. A null state or a
                    // null code gives false.
                    val alreadyActivated = state?.isLoggedIn.isTrue() && errors
                        .map { it.throwable }
                        .filterIsInstance<OneAppNetworkError>()
                        .any { it.errorResponse?.code.equalsIgnoreCase("AVCD-0006") }
                    when {
                        // This branch is checked before alreadyActivated, so a verified phone
                        // forces logout even when the activation-code error is also present.
                        state?.isPhoneVerified.isTrue() -> {
                            events.setValue(EvreZaScreenEvents.ScreenEvent.ForceLogout)
                        }

                        alreadyActivated ->
                            errorCode.set(StringResourceIds.evreza_setup_activation_code_invalid)

                        else ->
                            defaultErrorEvent.setValue(
                                BaseViewModel.ErrorEvent.UnexpectedError(),
                            )
                    }
                }
            },
            onStateUpdate = ::onStateLoaded,
            onStateLoading = { isLoading, _ -> loadingScreenEvent.setValue(isLoading) },
            onEveryStateUpdated = ::onStateUpdate,
        )
    }

    /**
     * Both conditions are needed. A null phoneNumber or a logged-out user keeps the user on this
     * screen.
     */
    private fun onStateLoaded(state: UserVerificationState) {
        if (state.phoneNumber?.phoneVerified == true && state.isLoggedIn) {
            // it's verified lets move forward
            navigateToNextScreen(setupArgs, true)
        }
    }

    /**
     * Passed as onEveryStateUpdated. It only fills the description and always returns NOT_HANDLED.
     */
    private fun onStateUpdate(state: UserVerificationState): StateUpdateStatus {
        updateDescription(state)
        return StateUpdateStatus.NOT_HANDLED
    }

    /**
     * Returns true, consuming the action, only when Done is pressed with a complete code. Any
     * other action, or a short code, returns false.
     */
    private fun onEditorDone(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE && codeValid.get()) {
            submit()
            true
        } else {
            false
        }
    }

    /**
     * The whole label is one link, so tapping anywhere in it calls reset. movementMethod starts as
     * LinkMovementMethod, which a TextView needs before clickable spans respond.
     */
    private fun showResendLink() {
        val string = stringProvider.getLabel(StringResourceIds.evreza_setup_phonenumber_request_new)
        linkText.set(
            TextLinkBuilder.buildLinkedText(
                text = string,
                resourceProvider,
                underlineTextColorResId = ColorResources.OA_blackHigh,
                links = arrayOf(
                    TextLink(string) {
                        reset()
                    },
                ),
            ),
        )
    }

    private fun updateDescription(state: UserVerificationState) {
        // The description is set at most once. After it is non-blank, later states never change
        // it, even if the phone number changes.
        if (description.get().isNotBlank()) return

        // A state with no phone number or no formatted number leaves the description empty, so a
        // later state can still fill it.
        state.phoneNumber?.formattedPhoneNumber?.let { phoneNumber ->
            description.set(
                stringProvider.getFormattedString(
                    StringResourceIds.evreza_setup_phonenumber_description,
                    phoneNumber,
                ),
            )
        }
    }

    override fun submit() {
        phoneVerifyUseCase.submitVerificationCode(code)
    }

    /**
     * make this visible for test to be able to properly test
     */
    @VisibleForTesting
    internal fun reset() {
        codeText.setWithoutCompare(String.empty)
        errorCode.set(null)
        // Only codeText and errorCode are cleared here. The private code and codeValid keep their
        // last values unless the layout reports the cleared text back through onCodeChanged.
        phoneVerifyUseCase.requestPin()
    }

    companion object {
        /**
         * A code counts as complete only at exactly this length.
         */
        @VisibleForTesting internal const val MAX_CODE_LENGTH = 6
    }
}
