/*
 * Drives the missing information form. parsingNode sorts the current node's NameCallbacks into
 * four field types by their prompt text, shows the inputs that have a callback, and attaches one
 * listener per input that writes its trimmed text into the matching callback. Checks run for one
 * field through verifyMissingInfo, or for all shown fields through submitMissingInfo, which
 * commits the node only when each of them passes. Server rejections come back through the two
 * showError overloads as error texts on the form. parsingNode must run before edits can reach any
 * callback.
 */
package org.forgerock.android.auth.ui.page.signin

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import java.util.regex.Pattern
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.extension.FRUtils
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel
import org.forgerock.android.auth.ui.page.REGEX_PHONE
import org.forgerock.android.auth.ui.page.SpecialError

/**
 * Matched case-insensitively as a substring of the prompt, so a prompt such as "Email" maps here.
 */
const val EMAIL_TYPE = "mail"

const val FIRST_NAME_TYPE = "givenName"

const val PHONE_TYPE = "Phone Number"

const val COUNTRY_CODE_TYPE = "Country Code"

/**
 * A country code equal to this text is sent to its callback as an empty name.
 */
const val COUNTRY_CODE_PLACEHOLDER = "-"

/**
 * View model of the missing information page: the journey asks for the fields the account lacks (email, first
 * name, phone number with its country code), one NameCallback each, named by its prompt.
 */
class MissingInfoViewModel(application: Context) : FRBaseFragmentViewModel(application) {

    /**
     * Single form state shared with the data-bound layout; bind listens to its observables.
     */
    val ui = MissingInfoUI()

    // The field whose check runs next (one of the field type keys).
    var selectItemType: String = ""

    /**
     * Maps a field type key to the callback that receives that field's text, with at most one
     * callback per key; a later match replaces an earlier one.
     */
    private val fieldCallbacks = HashMap<String, NameCallback>()
    /**
     * Keeps the listener attached for each field type so that a new bind can detach the old one
     * first.
     */
    private val fieldListeners = HashMap<String, Observable.OnPropertyChangedCallback>()

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        // Clearing drops the callbacks of a previous node, so a type absent from the new node is
        // hidden and receives no text.
        fieldCallbacks.clear()
        node?.callbacks?.filterIsInstance<NameCallback>()?.forEach { callback ->
            val prompt = callback.prompt.orEmpty()
            // List order decides ties: a prompt such as "Email or Phone Number" contains both
            // "mail" and "Phone Number" and goes to EMAIL_TYPE; a prompt that matches none of the
            // keys is ignored.
            listOf(EMAIL_TYPE, FIRST_NAME_TYPE, PHONE_TYPE, COUNTRY_CODE_TYPE)
                .firstOrNull { prompt.contains(it, true) }
                ?.let { fieldCallbacks[it] = callback }
        }
        ui.hintDetail.set(translation.missingInfoDescriptionLabel)
        ui.emailVisible.set(fieldCallbacks.containsKey(EMAIL_TYPE))
        ui.firstNameVisible.set(fieldCallbacks.containsKey(FIRST_NAME_TYPE))
        ui.mobileVisible.set(fieldCallbacks.containsKey(PHONE_TYPE))
        // The country code input is shown for a phone field even when the node has no country code
        // callback, and its text then has no callback to reach.
        ui.countryCodeVisible.set(fieldCallbacks.containsKey(PHONE_TYPE) || fieldCallbacks.containsKey(COUNTRY_CODE_TYPE))

        // Runs on every parse, and bind replaces any earlier listener, so repeated parses leave
        // one listener per field.
        bind(ui.email, ui.emailError, EMAIL_TYPE)
        bind(ui.firstName, ui.firstNameError, FIRST_NAME_TYPE)
        bind(ui.mobileNO, ui.mobileError, PHONE_TYPE)
        bind(ui.countryCode, ui.countryCodeError, COUNTRY_CODE_TYPE)
    }

    // Each edit clears the field's error, copies the text into its callback and updates the button.
    private fun bind(field: ObservableField<String>, error: ObservableField<String>, type: String) {
        // Without this removal each parse would add another listener to the same ObservableField.
        fieldListeners.remove(type)?.let { field.removeOnPropertyChangedCallback(it) }
        fieldListeners[type] = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                error.set("")
                val value = field.get().orEmpty().trim()
                fieldCallbacks[type]?.name = if (value == COUNTRY_CODE_PLACEHOLDER) "" else value
                ui.btnEnable.set(allFieldsFilled())
            }
        }.also { field.addOnPropertyChangedCallback(it) }
    }

    /**
     * Hidden fields count as filled, and a shown field only needs to be non-blank, so "x" in a
     * shown email enables the button; format checks wait for submit. The country code takes no
     * part.
     */
    private fun allFieldsFilled(): Boolean =
        (!ui.emailVisible.get() || !ui.email.get().isNullOrBlank()) &&
                (!ui.firstNameVisible.get() || !ui.firstName.get().isNullOrBlank()) &&
                (!ui.mobileVisible.get() || !ui.mobileNO.get().isNullOrBlank())

    /**
     * Each check sets the correct flag and its visibility together and writes an error only on
     * failure. A passing check leaves any existing error text, which the field's next edit clears.
     */
    private fun checkEmail(): Boolean {
        val correct = FRUtils.isEmail(ui.email.get()?.trim())
        ui.emailCorrect.set(correct)
        ui.emailCorrectVisible.set(correct)
        if (!correct) ui.emailError.set(translation.missingInfoEmailErrorLabel)
        return correct
    }

    private fun checkFirstName(): Boolean {
        val correct = !ui.firstName.get().isNullOrBlank()
        ui.firstNameCorrect.set(correct)
        ui.firstNameCorrectVisible.set(correct)
        if (!correct) ui.firstNameError.set(translation.missingInfoFirstNameErrorLabel)
        return correct
    }

    private fun checkMobile(): Boolean {
        // A null number is matched as an empty string.
        val correct = Pattern.matches(REGEX_PHONE, ui.mobileNO.get()?.trim().orEmpty())
        ui.mobileCorrect.set(correct)
        ui.mobileCorrectVisible.set(correct)
        if (!correct) ui.mobileError.set(translation.missingInfoPhoneNumberErrorLabel)
        return correct
    }

    // Checks the field of selectItemType on this device.
    fun verifyMissingInfo() {
        // Any other value, including COUNTRY_CODE_TYPE or the empty default, runs no check.
        when (selectItemType) {
            EMAIL_TYPE -> if (ui.emailVisible.get()) checkEmail()
            FIRST_NAME_TYPE -> if (ui.firstNameVisible.get()) checkFirstName()
            PHONE_TYPE -> if (ui.mobileVisible.get()) checkMobile()
        }
    }

    // Every shown field must pass its check before the node is committed.
    fun submitMissingInfo() {
        // Each field gets its own val, so every shown field is checked and shows its error in one
        // pass instead of stopping at the first failure.
        val emailOk = !ui.emailVisible.get() || checkEmail()
        val firstNameOk = !ui.firstNameVisible.get() || checkFirstName()
        val mobileOk = !ui.mobileVisible.get() || checkMobile()
        if (emailOk && firstNameOk && mobileOk) {
            commit()
        }
    }

    // The error codes PageFragment makes of a failure URL.
    fun showError(error: String?, errorType: String?) {
        // Any other code leaves the form unchanged.
        when (error) {
            "error://emailUnique" -> ui.emailError.set(translation.missingInfoEmailInUseErrorLabel)
            "error://phoneUnique" -> ui.mobileError.set(translation.missingInfoPhoneNumberInUseErrorLabel)
            "error://firstNameRequire" -> ui.firstNameError.set(translation.missingInfoFirstNameErrorLabel)
        }
    }

    fun showError(error: String?, errorType: String?, specialErrors: List<SpecialError>?) {
        // Each special error sets the error text of the field its name refers to, so several names
        // mark several fields. telephoneNumber is the name for the mobile input, and a null list
        // does nothing.
        specialErrors?.forEach {
            when (it.name) {
                "mail" -> ui.emailError.set(translation.missingInfoEmailInUseErrorLabel)
                "telephoneNumber" -> ui.mobileError.set(translation.missingInfoPhoneNumberInUseErrorLabel)
                "givenName" -> ui.firstNameError.set(translation.missingInfoFirstNameErrorLabel)
            }
        }
    }
}
