/*
 * Drives the password update page: on each node it finds the password callback, picks labels and
 * attaches a listener to the password field. Each edit is stripped of disallowed characters,
 * checked for spaces, length and the FRUtils rule, and copied into the callback. Submitting
 * proceeds only once those checks enable the button, then calls commit().
 */
package org.forgerock.android.auth.ui.page.signin

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Observable
import app.strings.StringResolver
import app.util.LoginErrorMessages
import oneapp.utilsnative.extensions.orEmpty
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.extension.FRUtils
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel

/**
 * Length passes when it lies in this range up to PASSWORD_MAX_COUNT inclusive: 7 fails, 8 and 20
 * pass, 21 fails.
 */
private const val PASSWORD_LESS_THAN = 8
private const val PASSWORD_MAX_COUNT = 20

class UpdatePasswordViewModel(application: Context, private val stringProvider: StringResolver) : FRBaseFragmentViewModel(application) {
    private var passwordCallback: PasswordCallback? = null
    private var passwordListener: Observable.OnPropertyChangedCallback? = null
    val ui = UpdatePasswordUI()

    private fun showPasswordEmptyError() {
        ui.error.set(translation.loginPasswordEmptyError)
    }

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        // Takes the first PasswordCallback in the node, or null when there is none or no node.
        passwordCallback = node?.callbacks?.firstOrNull { it is PasswordCallback } as? PasswordCallback
        // A prompt containing CreatePassword, in any letter case, gets account-verification
        // labels; any other prompt gets reset-password labels.
        if (passwordCallback?.prompt?.contains("CreatePassword", true) == true) {
            ui.title.set(getString((R.string.fr_login_label_access)))
            ui.buttonText.set(getString(R.string.fr_login_button_verifyaccount))
        } else {
            ui.title.set(translation.resetPasswordScreenTitle)
            ui.buttonText.set(translation.resetPasswordUpdateButton)
        }

        // Drops the previous listener so parsing another node does not leave two listeners
        // validating the same field.
        passwordListener?.let { ui.password.removeOnPropertyChangedCallback(it) }
        passwordListener = object : Observable.OnPropertyChangedCallback() {
            // Lets the listener skip validation when the field holds the same text as on its
            // previous call.
            var lastValue: String? = ""

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                var newValueRevalidated: Boolean

                if (lastValue?.equals(ui.password.get()) == false) {
                    newValueRevalidated = false
                    if (ui.password.get()?.let { password ->
                                password.forEach {
                                    if (FRUtils.isValidCharacter(it).not()) {
                                        // Setting the field notifies listeners at once, so this
                                        // re-enters onPropertyChanged with the cleaned text, which
                                        // validates it; the outer call then returns early.
                                        ui.password.set(password.replace(it.toString(), ""))
                                        newValueRevalidated = true
                                    }
                                }
                            }.let { true })
                        if (newValueRevalidated) return

                    ui.error.set("")
                    val value = ui.password.get()
                    ui.spaceCheck.set(!(value?.contains(" ") ?: false))
                    ui.lengthCheck.set((ui.password.get()
                            ?: "").length in PASSWORD_LESS_THAN..PASSWORD_MAX_COUNT)
                    ui.fieldCheck.set(FRUtils.matchPassword(ui.password.get().orEmpty()))
                    // The button is enabled only when all three checks pass; otherwise the
                    // password rules text becomes the error.
                    ui.btnEnable.set(ui.lengthCheck.get() && ui.fieldCheck.get() && ui.spaceCheck.get())
                    if (!ui.btnEnable.get()) {
                        ui.error.set(LoginErrorMessages.passwordRules(stringProvider))
                    }
                    // If length and the FRUtils rule pass, the verification field is hidden even
                    // when the space check failed; otherwise it shows whenever an error is set.
                    if (ui.lengthCheck.get() && ui.fieldCheck.get()) {
                        ui.showVerificationField.set(false)
                    } else {
                        ui.showVerificationField.set(!TextUtils.isEmpty(ui.error.get()))
                    }
                    passwordCallback?.setPassword(ui.password.get()?.toCharArray())
                }
                lastValue = ui.password.get()
            }
        }.also { ui.password.addOnPropertyChangedCallback(it) }


    }

    fun showPasswordInvalidError() {
        ui.error.set(translation.resetPasswordErrorPasswordLabel)
    }


    fun showSamePasswordError() {
        ui.showVerificationField.set(false)
        ui.error.set(translation.resetPasswordErrorSameAsPreviousPasswordLabel)//Same as previous password
    }

    /**
     * Returns false when the checks failed or the field is empty; otherwise sets the final
     * password, calls commit() and returns true.
     */
    fun submitUpdatedPassword(): Boolean {
        if (!ui.btnEnable.get()) {
            return false
        }
        if (TextUtils.isEmpty(ui.password.get())) {
            showPasswordEmptyError()
            return false
        } else {
            passwordCallback?.setPassword(ui.password.get()?.toCharArray()!!)
            commit()
            return true
        }
    }

    fun togglePasswordDisplay() {
        ui.visible.set(!ui.visible.get())
    }

    fun updatePasswordError(errorMessage: String) {
        ui.error.set(errorMessage)
    }
}
