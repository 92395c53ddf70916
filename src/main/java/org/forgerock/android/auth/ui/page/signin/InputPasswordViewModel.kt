/*
 * Backs a password sign-in step whose data comes from a node parsed by parsingNode, which must run
 * before submitting or resetting because both read that node's callbacks. Parsing sets the display
 * name, flags a retry journey from the MetadataCallback, and attaches a listener that copies each
 * edit of ui.password into the node's PasswordCallback. submitPassword checks the field is not
 * empty, then submitPasswordInternal marks the flow invalid, calls encrypt, picks choice 0 and
 * commits. resetPassword instead picks choice 1, sets the interceptor stage, fills a placeholder
 * password and commits.
 */
package org.forgerock.android.auth.ui.page.signin

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.usecase2.DownloadUseCase
import app.usecase2.FeatureUseCase
import app.usecase2.ProgressUseCase
import app.usecase2.SimpleUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utilsnative.extensions.orEmpty
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.ui.BuildConfig
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.extension.FRUtils
import org.forgerock.android.auth.ui.interceptor.PasswordInterceptor
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel
import java.util.regex.Pattern

class InputPasswordViewModel(
    // usecase
    private val debugAccountUC: Lazy<DownloadUseCase>,
    private val clearDebugAccountUC: Lazy<SimpleUseCase>,
    // context
    private val contextProvider: CoroutineDispatchers,
    application: Context

) : FRBaseFragmentViewModel(application) {

    val ui = InputPasswordUI()
    private var passwordListener: Observable.OnPropertyChangedCallback? = null
    /**
     * Only a string of 10 to 20 digits and nothing else is phone-formatted, so "0123456789" is
     * formatted while "012345678", "+44123456789" or an email come back unchanged and null stays
     * null.
     */
    private fun calculateDisplayName(name: String?): String? {
        val phonePattern =
            "^[0-9]{10,20}$"
        when {
            name != null && Pattern.matches(phonePattern, name) -> {
                return FRUtils.phoneFormat(name)
            }
            else -> return name
        }
    }
    /**
     * Delegates straight to submitPasswordInternal; neither injected use case is invoked here.
     */
    private fun clearDebugAccount() = submitPasswordInternal()

    private val _errorHappened = MutableLiveData<Boolean>()
    val errorHappened: LiveData<Boolean> = _errorHappened

    init {
        ui.isLexus.set(BuildConfig.APP_BRAND.isLexusApp)
    }
    /**
     * Submits only once the use case has stopped loading, yet reports HANDLED in both cases.
     */
    private fun clearDebugAccountState(stateUC: FeatureUseCase): StateUpdateStatus {
        if (!stateUC.isLoading) {
            submitPasswordInternal()
        }
        return StateUpdateStatus.HANDLED
    }
    private fun fetchPreselectedValuesState(
        collector: NodeCollector?,
        eh: ServiceErrorHandler<ProgressUseCase>,
        state: ProgressUseCase,
    ): StateUpdateStatus {

        // After loading ends the node is parsed again and the state handed to the error handler;
        // on error the progress value, or "" if null, is written into the password field.
        if (!state.isLoading) {
            parsingNode(collector)
            eh.onErrorStub(state)
        }

        if (state.hasError()) {
            val userName = state.getProgress()
            userName.orEmpty().let {
                ui.password.set(it)
            }
        }
        return StateUpdateStatus.HANDLED
    }

    private fun showPasswordEmptyError() {
        ui.error.set(translation.resetPasswordErrorPasswordLabel)
    }

    fun showPasswordError(errorMessage: String = "") {

        // Only the text "User Locked Out.", in any letter case, sets the locked flag; any other
        // text, including the blank default, shows the generic password error.
        if (errorMessage.isNotBlank() && errorMessage.equals("User Locked Out.", ignoreCase = true)) {
            ui.locked.set(true)
        } else {
            ui.error.set(translation.loginPasswordError)
        }

    }


    private fun submitPasswordInternal() {
        // Set synchronously, before the coroutine starts.
        FRUser.FlowStatus = FRUser.FLOWSTATUS.INVALID
        viewModelScope.launch {
            // Requires a non-null password; submitPassword checks this first, but callers reaching
            // this method through clearDebugAccountState do not.
            ui.password.get()!!.also {
                encrypt(it)
            }
            node?.callbacks?.find {
                it is ChoiceCallback
            }?.let {
                it as ChoiceCallback
                // Index 0 here, whereas resetPassword selects index 1 on the same ChoiceCallback.
                it.selectedIndex=0
            }

            commit()
        }
    }

    fun fetchPreselectedValues(nodeCollector: NodeCollector?) {
        parsingNode(nodeCollector)
    }

    fun isLockedAccount() {
        ui.locked.set(true)
    }

    fun moveCursorToEnd() {
        val pwd = ui.password.get()
        pwd?.also {
            // For "abc" the cursor goes to 3; a null password leaves the cursor as it was, though
            // listeners are still notified.
            ui.cursor.set(pwd.length)
        }
        notifyChange()
    }
    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        val pwdJourney =
            node?.callbacks?.find { it is MetadataCallback }?.let { it as MetadataCallback }?.isPasswordretry()

        if (pwdJourney == true) {
            // The flag is raised at once, while the error text is shown 200 ms later from a
            // coroutine.
            _errorHappened.value = true

            viewModelScope.launch {
                delay(200)
                showPasswordError()
            }
        }

        ui.name.set(calculateDisplayName(userName))
        // The cast throws if the node has no PasswordCallback, so every node passed here must
        // carry one.
        val pwCallback = node?.callbacks?.find { it is PasswordCallback } as PasswordCallback



        // Removing the previous listener keeps repeated parsing from stacking callbacks that would
        // write into an earlier node's PasswordCallback.
        passwordListener?.let { ui.password.removeOnPropertyChangedCallback(it) }
        passwordListener = object : Observable.OnPropertyChangedCallback() {
            // Starting at "" means the first notification carrying any other value clears the
            // error and pushes the new characters to the callback.
            var lastValue: String? = ""
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (lastValue != null && lastValue != ui.password.get()) {
                    ui.error.set("")
                    pwCallback.setPassword(ui.password.get()?.toCharArray())
                }
                lastValue = ui.password.get()
            }
        }.also { ui.password.addOnPropertyChangedCallback(it) }
        ui.timeoutMsg.set(getString(R.string.fr_login_label_authenticationincorrect))
}

    fun resetPassword() {
        val resetJourney =
            node?.callbacks?.find { it is PasswordCallback } ?.let { it as PasswordCallback }
        val pwdResetJourney =
            node?.callbacks?.find { it is ChoiceCallback }?.let { it as ChoiceCallback }


        pwdResetJourney?.selectedIndex=1
        PasswordInterceptor.status = PasswordInterceptor.STAGE.RESET_PASSWORD
        "pwd".toCharArray()?.apply {
            resetJourney?.setPassword(this)
        }
        commit()
    }

    fun submitPassword() {
        ui.error.set("")
        // Null and "" are both treated as empty.
        if (TextUtils.isEmpty(ui.password.get() as CharSequence?)) {
            showPasswordEmptyError()
            return
        }

        clearDebugAccount()
    }

    fun togglePasswordDisplay() {
        // Each call flips the current value, so two calls restore it.
        ui.activation.set(!ui.activation.get())

    }
}
