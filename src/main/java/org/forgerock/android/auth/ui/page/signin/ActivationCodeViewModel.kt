/*
 * Runs an activation-code screen in a sign-in journey. parsingNode reads the current and previous
 * node from the NodeCollector, fills the bound ActivationCodeUI fields, and attaches a listener
 * that checks the typed code and copies it into the node's PasswordCallback. submitActivationCode,
 * requestNewCode and requestInputPassword each set selections on the node's callbacks and then
 * call commit. The companion's actionType is shared by all instances: the submit and
 * request-new-code actions set it, and the next parsingNode reads it to decide whether an empty
 * submitted code came back.
 */
package org.forgerock.android.auth.ui.page.signin

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.Observable
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.ConfirmationCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.ui.BuildConfig
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.extension.FRUtils
import org.forgerock.android.auth.ui.extension.indexOfIgnoreCase
import org.forgerock.android.auth.ui.interceptor.PasswordInterceptor
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel

/**
 * View Model for Activation Code Fragment
 */
class ActivationCodeViewModel(application: Context) : FRBaseFragmentViewModel(application) {

    var previousNode: Node? = null

    enum class Type {
        REQUEST_NEW_CODE,
        SUBMIT_CODE,
        INVALID
    }

    companion object {
        /**
         * Lives in the companion, so it outlasts a single view model and lets the next parsed node
         * know which action produced it.
         */
        var actionType = Type.INVALID
    }

    /**
     * Always false, so ui.hasMFAOption is always false and the MFA branch in submitActivationCode
     * never runs.
     */
    fun hasMFAOption() = false

    val ui = ActivationCodeUI()
    private var codeListener: Observable.OnPropertyChangedCallback? = null

    private fun checkActivationMode(data: String) {
        if (FRUtils.isEmail(data)) {
            ui.hintDetail.set(translation.verifyMailDescription)
        } else {
            ui.hintDetail.set(translation.verifyMobileDescription)
        }
        ui.name.set(data)
    }

    /**
     * True only when the node has a ChoiceCallback offering a "changetopass" choice, matched
     * without regard to case.
     */
    private fun hasPWDOption(): Boolean {
        val choiceCallback = node?.callbacks?.firstOrNull { it is ChoiceCallback } as ChoiceCallback?
        return choiceCallback?.choices?.firstOrNull { it.equals("changetopass", true) } != null
    }

    /**
     * Splits as 3, 3 and the rest, e.g. "5551234567" becomes "(555) 123-4567"; input shorter than
     * 6 characters makes substring throw.
     */
    private fun phoneFormat(data: String): String {
        val area = data.substring(0, 3)
        val prefix = data.substring(3, 6)
        val number = data.substring(6)
        return "($area) $prefix-$number"
    }

    private fun showDiffTitle(stage: String?) {
        with(ui) {
            // A null or unknown stage falls back to the verify-account title, the same as
            // "VerifyAccount".
            when (stage) {
                "VerifyAccount" -> {
                    title.set(FRNative.translationHelper?.verifyAccountTitle)
                }
                "ResetGetCode" -> {
                    title.set(FRNative.translationHelper?.resetPasswordScreenTitle)
                }
                else -> {
                    title.set(FRNative.translationHelper?.verifyAccountTitle)
                }
            }
        }
    }

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        previousNode = nodeCollector?.previousNode
        // Reset first so a true value from an earlier node does not carry over; it is set again
        // only when the previous node starts with a NameCallback whose prompt is exactly "User
        // Name".
        FRNative.accountFromPortal = false

        if (previousNode?.callbacks?.get(0) is NameCallback) {
            val callback = previousNode?.callbacks?.get(0) as NameCallback
            if (callback.prompt == "User Name") {
                FRNative.accountFromPortal = true
            }
        }

        val passwordCallback = node?.callbacks?.firstOrNull { it is PasswordCallback }
                as PasswordCallback?
        val metadata = node?.callbacks?.firstOrNull { it is MetadataCallback }
                as MetadataCallback?
        showDiffTitle(metadata?.stage)
        checkActivationMode(userName ?: "")

        ui.isLexus.set(BuildConfig.APP_BRAND.isLexusApp)

        ui.hasMFAOption.set(hasMFAOption())
        ui.hasPasswordOption.set(hasPWDOption())

        // Shows the default cover unless the password flow is in the validation stage and the
        // brand is Subaru.
        ui.defaultCoverImage.set(
                !(PasswordInterceptor.isValidationStage(PasswordInterceptor.status) && BuildConfig.APP_BRAND.isSubaruApp))
        // Drops the listener from an earlier parse before adding a new one, so old listeners do
        // not stack up and keep writing into an old node's PasswordCallback.
        codeListener?.let { ui.activationCode.removeOnPropertyChangedCallback(it) }
        codeListener = object :
                Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                with(ui) {
                    error.set("")
                    // A code is complete at exactly 6 characters, e.g. "12345" keeps the button
                    // disabled and "123456" enables it.
                    correct.set(activationCode.get()?.length == 6)
                    buttonClickable.set(activationCode.get()?.length == 6)
                    visible.set(!TextUtils.isEmpty(activationCode.get()))
                    // Each edit writes the code into the current node's PasswordCallback, so
                    // commit sends whatever was typed last.
                    passwordCallback?.password = activationCode.get()?.toCharArray()
                }
            }
        }.also { ui.activationCode.addOnPropertyChangedCallback(it) }

        // Shows the code error only when both nodes have three callbacks, the last action was a
        // submit, and the new PasswordCallback content holds an empty IDToken2 value.
        if (node != null && node?.callbacks?.size == 3 && previousNode != null) {
            if (previousNode!!.callbacks?.size == 3 && actionType == Type.SUBMIT_CODE) {
                if (node?.callbacks?.firstOrNull { it is PasswordCallback }
                                ?.let { it as PasswordCallback }
                                ?.content
                                ?.contains("{\"name\":\"IDToken2\",\"value\":\"\"}")!!) {
                    showActivationCodeError()
                }
            }
        }
    }

    fun requestInputPassword() {
        val nameCallback = node?.callbacks?.firstOrNull { it is NameCallback } as NameCallback?
        val choiceCallback = node?.callbacks?.firstOrNull { it is ChoiceCallback }
                as ChoiceCallback?
        nameCallback?.name = " "
        // A ChoiceCallback with choices ["a", "b", "ChangeToPass"] gives 2; a missing choice gives
        // -1, and that case and a missing ChoiceCallback both fall back to 2.
        val index = choiceCallback?.choices?.indexOfIgnoreCase("changetopass") ?: 2
        choiceCallback?.selectedIndex = if ( index != -1 ) index else 2
        commit()
    }

    fun requestNewCode() {
        // Set before the null check, so the action is recorded even when there is no node.
        actionType = Type.REQUEST_NEW_CODE
        val node = node ?: return
        val passwordCallback = node.callbacks?.firstOrNull { it is PasswordCallback } as
                PasswordCallback?
        passwordCallback?.password = "".toCharArray()
        val confirmationCallback = node.callbacks?.firstOrNull {
            it is ConfirmationCallback
        } as ConfirmationCallback?
        confirmationCallback?.selectedIndex = 1
        // A reset-password stage is kept; any other stage moves to VALIDATION before the commit.
        if (PasswordInterceptor.status != PasswordInterceptor.STAGE.RESET_PASSWORD) {
            PasswordInterceptor.status = PasswordInterceptor.STAGE.VALIDATION
        }
        commit()
        if (FRUtils.isEmail(userName)) {
            Toast.makeText(context, translation.verifyEmailTemporaryActivationCode,
                    Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, translation.verifyMobileTemporaryActivationCode,
                    Toast.LENGTH_SHORT).show()
        }

    }

    fun showActivationCodeError() {
        ui.error.set(translation.verifyMailErrorActivationCodeLabel)
        ui.visible.set(true)
        ui.correct.set(false)
        ui.buttonClickable.set(false)
    }

    /**
     * Same state as showActivationCodeError, but it shows the message passed in.
     */
    fun showLockedOutError(errorMessage: String?) {
        ui.error.set(errorMessage)
        ui.visible.set(true)
        ui.correct.set(false)
        ui.buttonClickable.set(false)
    }

    fun submitActivationCode(isSave: Boolean) {
        actionType = Type.SUBMIT_CODE
        ui.error.set("")
        // An empty code never reaches commit and only shows the error.
        if (TextUtils.isEmpty(ui.activationCode.get())) {
            showActivationCodeError()
            return
        }

        val choiceCallback = node?.callbacks?.firstOrNull { it is ChoiceCallback } as ChoiceCallback?

        if (hasMFAOption()) {
            // isSave only matters when hasMFAOption is true; otherwise choice 0 is always sent.
            choiceCallback?.selectedIndex = if (isSave) 0 else 2
        } else {
            choiceCallback?.selectedIndex = 0
        }

        commit()
    }
}
