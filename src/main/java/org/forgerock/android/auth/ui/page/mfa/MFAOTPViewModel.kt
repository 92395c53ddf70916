/*
 * Holds the state of the MFA one-time-code page and turns user actions into answers on the current
 * auth node's callbacks. parsingNode reads the NameCallback, MetadataCallback and ChoiceCallback,
 * fills the observable ui fields and installs a listener that mirrors the typed code into the
 * NameCallback. Submitting or requesting a new code picks a ChoiceCallback index and calls commit,
 * acting on whatever node parsingNode last received.
 */
package org.forgerock.android.auth.ui.page.mfa

import android.app.Application
import android.text.TextUtils
import androidx.databinding.Observable
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.extension.FRUtils
import org.forgerock.android.auth.ui.extension.indexOfIgnoreCase
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel
import org.forgerock.android.auth.ui.page.signin.ActivationCodeUI
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.NameCallback

internal class MFAOTPViewModel(application: Application) :
    FRBaseFragmentViewModel(application) {
    val ui = ActivationCodeUI()
    private var codeListener: Observable.OnPropertyChangedCallback? = null

    /**
     * A username of digits is shown phone-formatted with the text-message hint; anything else is
     * shown as-is with the email hint.
     */
    private fun checkActivationMode(email: String) {
        if (!FRUtils.isNumeric(email)) {
            ui.name.set(email)
            ui.hintDetail.set(getString(R.string.fr_reset_label_emailtemporaryactivationcode))
        } else {
            ui.name.set(FRUtils.phoneFormat(email))
            ui.hintDetail.set(getString(R.string.fr_login_laebl_temporaryactivationcodetips))
        }
    }

    private fun phoneFormat(from: String): String {
        val frontNumber = from.substring(0, 3)
        val middleNumber = from.substring(3, 6)
        val afterNumber = from.substring(6)
        return "($frontNumber) $middleNumber-$afterNumber"

    }

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        val nameCallback = node?.callbacks?.firstOrNull { it is NameCallback } as NameCallback?
        val metadataCallback =
            node?.callbacks?.firstOrNull { it is MetadataCallback } as MetadataCallback?

        ui.title.set(getString(R.string.fr_verify_label_verifyyouraccount))
        checkActivationMode(metadataCallback?.username ?: "")
        ui.isLexus.set(
            "BrandAlpha".equals(
                "brandBetaSwitchOff", true
            )
        )
        ui.hasPasswordOption.set(false)
        // Removing the previous listener keeps repeated parsingNode calls from stacking callbacks
        // that would write into an older node's NameCallback.
        codeListener?.let { ui.activationCode.removeOnPropertyChangedCallback(it) }
        // On every edit the error clears, correct and buttonClickable become true only at exactly
        // 6 characters ("12345" gives false, "123456" true), visible is true whenever text is
        // present, and the text is copied into the NameCallback that commit sends.
        codeListener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ui.error.set("")
                ui.correct.set((ui.activationCode.get() as String?)?.length == 6)
                ui.buttonClickable.set((ui.activationCode.get() as String?)?.length == 6)
                ui.visible.set(!TextUtils.isEmpty(ui.activationCode.get() as String?))
                nameCallback?.name = ui.activationCode.get() as String?
            }
        }.also { ui.activationCode.addOnPropertyChangedCallback(it) }

    }

    fun requestInputPassword() {

    }

    /**
     * Puts a single space in the NameCallback, then selects the "resend" choice; if that lookup
     * returns -1 or no ChoiceCallback exists, index 2 is used.
     */
    fun requestNewCode() {
        (node?.callbacks?.firstOrNull { it is NameCallback } as NameCallback?)?.name = " "
        val choiceCallback =
            node?.callbacks?.firstOrNull { it is ChoiceCallback } as ChoiceCallback?
        // Falls back to the third choice when no "resend" choice is offered
        val index = choiceCallback?.choices?.indexOfIgnoreCase("resend") ?: 2
        choiceCallback?.selectedIndex = if (index != -1) index else 2
        commit()
    }

    fun showActivationCodeError() {
        ui.error.set(getString(R.string.fr_login_errorstring_activatincodeerror))
        ui.visible.set(true)
        ui.correct.set(false)
    }

    fun showLockedOutError(errorMessage: String?) {
        ui.error.set(errorMessage)
        ui.visible.set(true)
        ui.correct.set(false)
    }

    /**
     * Empty input shows the activation-code error and returns without committing; otherwise index
     * 0 answers a checked remember-device box and 1 an unchecked one.
     */
    fun submitActivationCode(saveChecked: Boolean) {
        ui.error.set("")
        if (TextUtils.isEmpty(ui.activationCode.get() as String?)) {
            showActivationCodeError()
            return
        }
        val choiceCallback =
            node?.callbacks?.firstOrNull { it is ChoiceCallback } as ChoiceCallback?
        choiceCallback?.selectedIndex = if (saveChecked) 0 else 1
        commit()

    }

}
