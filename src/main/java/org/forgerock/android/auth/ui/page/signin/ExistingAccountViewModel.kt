/*
 * Drives a sign-in page for an account that already exists. Each call to parsingNode builds a hint
 * naming the user from the node's metadata callback, attaches a listener that copies typed
 * password text into the node's password callback, and sets the timeout message. The page then
 * ends through submitPassword or resetPassword. These set index 0 or 1 on the node's choice
 * callback and then commit. State is shared through the ui holder, and parsingNode must run first
 * so that node and the listener are in place.
 */
package org.forgerock.android.auth.ui.page.signin

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.extension.CustomTypefaceSpan
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel
import resources.FontResources

class ExistingAccountViewModel(application: Context) :
    FRBaseFragmentViewModel(application) {

    val ui = ExistingAccountUI()
    /**
     * Kept so that the listener attached by one parsingNode call can be detached by the next.
     */
    private var passwordListener: Observable.OnPropertyChangedCallback? = null

    /**
     * Joins the tip title, the text " name. " and the sign-in tip, then renders only the name part
     * in a bold typeface.
     */
    private fun hintDetail(name: String): SpannableString {

        // The two literals differ even ignoring case, so the resource text is used unchanged; the
        // same check decides mid, tailing and the font below.
        val title =
            if ("LexusOne".equals("subaruOneSwitchOff", true)
            ) {
                getString(R.string.fr_exising_label_accountsignintips).uppercase()
            } else {
                getString(R.string.fr_exising_label_accountsignintips)
            }

        val mid = if ("LexusOne"
                .equals("subaruOneSwitchOff", true)
        ) {
            " $name. ".uppercase()
        } else {
            " $name. "
        }
        val tailing = if ("LexusOne"
                .equals("subaruOneSwitchOff", true)
        ) {
            getString(R.string.fr_exising_label_signintips).uppercase()
        } else {
            getString(R.string.fr_exising_label_signintips)
        }

        val result = title + mid + tailing
        val themFont = if ("LexusOne"
                .equals("subaruOneSwitchOff", true)
        ) {
            FontResources.nobel_bold
        } else {
            FontResources.toyotatype_bold
        }
        // If the font cannot be loaded, the string is returned without any span.
        ResourcesCompat.getFont(context, themFont)?.let {
            val str = SpannableString(result)
            val custom = CustomTypefaceSpan(newType = it)
            // For example, a title of length 10 and the name "Ann" give a mid of " Ann. " (length
            // 6), so the span covers characters 10 to 16.
            str.setSpan(
                custom,
                title.length,
                title.length + mid.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return str
        }

        return SpannableString(result)
    }

    fun isLockedAccount() {
        ui.locked.set(true)
    }

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        // Obtain the callback for this page
        val metaDataCallback =
            node?.callbacks?.find { callback -> callback is MetadataCallback } as MetadataCallback?
        val passWordCallback =
            node?.callbacks?.find { callback -> callback is PasswordCallback } as PasswordCallback?
        ui.name.set(
            hintDetail(
                name = metaDataCallback?.username ?: "",
            )
        )
        // Without this, every re-parse would stack another listener that still writes to an older
        // node's password callback.
        passwordListener?.let { ui.password.removeOnPropertyChangedCallback(it) }
        passwordListener = object :
            Observable.OnPropertyChangedCallback() {

            // Starts as an empty string, so the first typed character already counts as a change.
            var lastValue: String? = ""

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // lastValue is null only if the password was null at the previous event; that
                // event is then just recorded, and nothing is updated.
                if (lastValue != null) {
                    if (lastValue != ui.password.get()) {
                        ui.error.set("")
                        // The button stays disabled while the password is empty.
                        ui.btEnable.set(!TextUtils.isEmpty(ui.password.get()))
                        passWordCallback?.let {
                            it.setPassword(ui.password.get()?.toCharArray())
                        }
                    }
                }
                lastValue = ui.password.get()

            }
        }.also { ui.password.addOnPropertyChangedCallback(it) }

        ui.timeoutMsg.set(
            getString(
                R.string.fr_login_label_authenticationincorrect,
            )
        )
    }

    fun resetPassword() {
        val passWordCallback =
            node?.callbacks?.find { callback -> callback is PasswordCallback } as PasswordCallback?
        val choiceCallback =
            node?.callbacks?.find { callback -> callback is ChoiceCallback } as ChoiceCallback?
        passWordCallback?.let {
            // Fills the password callback with a fixed value so the node can be committed on the
            // reset path (choice index 1).
            val password = "pwd".toCharArray()
            it.setPassword(password)
        }
        choiceCallback?.let {
            it.selectedIndex = 1
        }
        commit()
    }

    fun showPasswordError() {
        ui.error.set(getString(R.string.fr_login_errorstring_emailpassworderror))
    }

    fun submitPassword() {
        ui.error.set("")
        // A null or empty password shows the error and never reaches commit.
        if (TextUtils.isEmpty(ui.password.get())) {
            showPasswordError()
            return
        }
        // The password is read again inside the coroutine, after the check above. encrypt runs
        // before choice index 0 is set and the node is committed, and the job is cancelled along
        // with the view model.
        viewModelScope.launch {
            encrypt(ui.password.get()!!)
            val choiceCallback =
                node?.callbacks?.find { callback -> callback is ChoiceCallback } as ChoiceCallback?
            choiceCallback?.let {
                it.selectedIndex = 0
            }
            commit()
        }
    }

    fun togglePasswordDisplay() {
        ui.activation.set(!ui.activation.get())
    }
}
