/*
 * parsingNode turns the node's callbacks into form items in callback order, pairs each name item
 * with its NameCallback, publishes the items through listDataSource, and drops the previous items
 * on every rebuild. Edits to the watched fields, and changes to the two consent flags, drive
 * updateButton. The button is enabled only when the fields are filled and both terms and privacy
 * are ticked. Picking a country emits LanguageChanged and then GetTerms, and the result comes back
 * through onTermsSuccess or resetCountries. submitInputRegister checks every field, writes the
 * values into their callbacks, then encrypts the password and commits on the main dispatcher.
 */
package org.forgerock.android.auth.ui.page.register

import android.content.Context
import android.text.InputType
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.locale2.LocaleProvider
import app.locale3.LocaleProvider as AppLocalesUtils
import app.settings.placeholder.CountryPlaceholderConfig
import app.strings.StringResolver
import app.util.LoginErrorMessages
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.design.widgets.dropdown.SpinnerInitial
import oneapp.design.widgets.dropdown.SpinnerItem
import oneapp.utils.bases.binding.SingleLiveEvent
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.retrofit.LoginLocalesResponse
import org.forgerock.android.auth.ui.NodeCollector
import org.forgerock.android.auth.ui.extension.FRUtils
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel
import org.forgerock.android.auth.ui.page.REGEX_PHONE
import org.forgerock.android.auth.ui.page.SpecialError

/**
 * isType matches these texts case-insensitively as substrings of callback prompts; this one has
 * the same text as USER_NAME_TYPE, so a User Name prompt is handled as an e-mail field.
 */
private const val EMAIL_TYPE_2 = "User Name"
private const val PHONE_TYPE = "Telephone Number"
private const val EMAIL_TYPE = "Email Address"
private const val PASSWORD_TYPE = "pwd"
private const val COUNTRY_CODE_TYPE = "Country Code"
private const val USER_NAME_TYPE = "User Name"
private const val FIRST_NAME_TYPE = "First Name"
private const val LAST_NAME_TYPE = "Last Name"
private const val MARKET_LOCALE = "Market Locale"
/**
 * Inclusive bounds for lengthCheck: 8 to 20 characters pass, while 7 or 21 fail.
 */
private const val PASSWORD_LESS_THAN = 8
private const val PASSWORD_MAX_COUNT = 20
// The longest name or e-mail address a field takes (its binding sets the field's maximum length from the item).
private const val FIELD_MAX_COUNT = 100
/**
 * On submit, the first NameCallback whose prompt contains this text receives the accepted terms
 * version.
 */
private const val ADDITIONAL_ATTRIBUTES = "additionalAttributes"
private const val INTERNATIONALIZATION = "Internationalization"
private const val UI_LOCALES = "UI Locales"
/**
 * A country code equal to this value is written to the Country Code callback as an empty string on
 * submit.
 */
const val COUNTRY_CODE_PLACEHOLDER = "-"

/**
 * View model of the register page: builds the form from the node's callbacks (one item a field, named by the
 * callback's prompt), checks the fields, and commits the node with the entered values, the chosen market locale and
 * the accepted terms version.
 */
class CreateAccountViewModel(
    application: Context,
    private val localesProvider: LocaleProvider,
    private val appLocalesUtils: AppLocalesUtils,
    private val countryPlaceholderConfig: CountryPlaceholderConfig,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
) : FRBaseFragmentViewModel(application) {

    /**
     * One-shot events for the fragment: GetTerms asks for a locale's terms, DisplayTerms carries
     * the flag passed to checkAndDisplayTerms, and LanguageChanged comes just before GetTerms when
     * a country is picked.
     */
    sealed class CreateAccountEvents {
        data class GetTerms(val locale: Locale) : CreateAccountEvents()
        data class DisplayTerms(val showTerms: Boolean) : CreateAccountEvents()
        object LanguageChanged : CreateAccountEvents()
    }

    val ui = CreateAccountUI()
    val event = SingleLiveEvent<CreateAccountEvents>()
    private val _listDataSource = MutableLiveData<List<Any>>()
    val listDataSource: LiveData<List<Any>> = _listDataSource

    /**
     * Each name item is paired with the callback that receives its trimmed value on submit, in
     * callback order.
     */
    private val commonItems = ArrayList<Pair<RegisterCommonItem, NameCallback>>()
    private var mobileItem: RegisterMobileItem? = null
    private var passwordItem: RegisterPasswordItem? = null
    private var countryItem: RegisterCountrySelectorItem? = null
    /**
     * The fragment sets these consent flags, and both must be true for the button to be enabled
     * and for submit to go ahead.
     */
    private var termsChecked = false
    private var privacyChecked = false
    /**
     * Set by onTermsSuccess and written to the additional-attributes callback on submit; it stays
     * null until terms have loaded.
     */
    private var termsVersion: String? = null
    private var selectedLocale: Locale? = null

    /**
     * Matches the prompt exactly, unlike isType, and returns the first matching NameCallback of
     * the current node, or null when there is no node or no such prompt.
     */
    private fun callbackFor(prompt: String?): NameCallback? =
        node?.callbacks?.filterIsInstance<NameCallback>()?.firstOrNull { it.prompt == prompt }

    /**
     * Returns true if the prompt contains any of the types, ignoring case; a null prompt never
     * matches. For example, a prompt of "email address" matches EMAIL_TYPE.
     */
    private fun isType(prompt: String?, vararg types: String) = types.any { prompt?.contains(it, true) == true }

    override fun parsingNode(nodeCollector: NodeCollector?) {
        super.parsingNode(nodeCollector)
        // Resetting first keeps a re-parsed node from holding on to the items of the previous one.
        commonItems.clear()
        mobileItem = null
        passwordItem = null
        countryItem = null
        val items = ArrayList<Any>()
        // The callback's index becomes the item id, so ids follow callback order and skip
        // callbacks that add no item.
        node?.callbacks?.forEachIndexed { index, callback ->
            when {
                callback is PasswordCallback -> passwordItem = RegisterPasswordItem(
                    id = index,
                    hint = ObservableField(translation.registerPasswordLabel),
                    prompt = callback.prompt,
                ).also { watchPassword(it, callback) }.also { items.add(it) }

                // Adds no item; each social button shows only if its provider appears among the
                // choices, compared ignoring case.
                callback is ChoiceCallback -> {
                    ui.appleDisplay.set(callback.choices.any { it.equals("Apple", true) })
                    ui.googleDisplay.set(callback.choices.any { it.equals("Google", true) })
                    ui.facebookDisplay.set(callback.choices.any { it.equals("Facebook", true) })
                }

                // Other non-name callbacks are skipped, and below this branch callback is
                // smart-cast to NameCallback.
                callback !is NameCallback -> Unit
                // Branch order decides a prompt that matches several types: market locale wins
                // over phone, and phone wins over the name and e-mail types.
                isType(callback.prompt, MARKET_LOCALE) -> countryItem = RegisterCountrySelectorItem(
                    id = index,
                    prompt = callback.prompt,
                    countries = ObservableField(countriesData()),
                    languages = ObservableField(SpinnerData(emptyList(), null, null, null)),
                    languagesVisible = ObservableBoolean(false),
                ).also { items.add(it) }

                // countryprompt names the Country Code callback that receives the dialling code on
                // submit.
                isType(callback.prompt, PHONE_TYPE) -> mobileItem = RegisterMobileItem(
                    id = index,
                    countryHint = ObservableField(translation.registerCountryCodeOption),
                    mobileHint = ObservableField(translation.registerMobileNumberLabel),
                    type = ObservableInt(InputType.TYPE_CLASS_PHONE),
                    prompt = callback.prompt,
                    countryprompt = COUNTRY_CODE_TYPE,
                    showInitialCountryPlaceholder = countryPlaceholderConfig.showInitialCountryPlaceholder(),
                ).also { items.add(it) }

                isType(callback.prompt, FIRST_NAME_TYPE, LAST_NAME_TYPE, EMAIL_TYPE, EMAIL_TYPE_2) -> {
                    // The first match sets the hint, so a prompt containing both First Name and an
                    // e-mail type gets the first-name label.
                    val hint = when {
                        isType(callback.prompt, FIRST_NAME_TYPE) -> translation.registerFirstNameLabel
                        isType(callback.prompt, LAST_NAME_TYPE) -> translation.registerLastNameLabel
                        else -> translation.registerEmailLabel
                    }
                    // User Name prompts also get the e-mail keyboard, because they count as
                    // e-mail.
                    val inputType = if (isType(callback.prompt, EMAIL_TYPE, EMAIL_TYPE_2)) {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    }
                    val item = RegisterCommonItem(
                        id = index,
                        hint = ObservableField(hint),
                        prompt = callback.prompt,
                        type = ObservableInt(inputType),
                        digit = ObservableInt(FIELD_MAX_COUNT),
                    )
                    commonItems.add(item to callback)
                    items.add(item)
                }
            }
        }
        // Runs after the loop because watchFields reads commonItems, mobileItem and passwordItem,
        // which are only complete at this point.
        watchFields()
        // Setting value directly is LiveData's main-thread path, so parsingNode has to run on the
        // main thread.
        _listDataSource.value = items
    }

    /**
     * Builds the country spinner with one entry per distinct country code of the available
     * locales, each labelled with its display name in the default locale.
     */
    private fun countriesData(): SpinnerData<String> {
        val locales = localesProvider.getAvailableLocales()
        val preselected = PreselectRegistrationLocale.preselectRegistrationLocale(localesProvider)
        return SpinnerData(
            items = locales.map { it.country }.distinct().map { SpinnerItem(Locale("", it).displayCountry, it) },
            spinnerInitial = if (countryPlaceholderConfig.showInitialCountryPlaceholder()) {
                SpinnerInitial.Hint(translation.registerCountryLabel)
            } else {
                SpinnerInitial.InitialItem(preselected.country)
            },
            onSelectItemChange = { country ->
                val language = locales.firstOrNull { it.country == country }?.language
                val locale = appLocalesUtils.createLocale(country, language)
                selectedLocale = locale
                event.value = CreateAccountEvents.LanguageChanged
                event.value = CreateAccountEvents.GetTerms(locale)
            },
            label = translation.registerCountryLabel,
        )
    }

    private fun watchFields() {
        // Watches the name values, the mobile number and country code, and the password, so any
        // change to them recomputes the button.
        val fields = commonItems.map { it.first.value } +
                listOfNotNull(mobileItem?.mobileValue, mobileItem?.countryValue, passwordItem?.value)
        fields.forEach { field ->
            field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    updateButton()
                }
            })
        }
    }

    /**
     * On every password change the rule flags are recomputed, the error is cleared, and the
     * callback receives the new text straight away.
     */
    private fun watchPassword(item: RegisterPasswordItem, callback: PasswordCallback) {
        item.value.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val password = item.value.get().orEmpty()
                item.error.set("")
                item.spaceCheck.set(!password.contains(" "))
                item.lengthCheck.set(password.length in PASSWORD_LESS_THAN..PASSWORD_MAX_COUNT)
                item.fieldCheck.set(FRUtils.matchPassword(password))
                // The check hints show as soon as anything has been typed.
                item.checkHint.set(password.isNotEmpty())
                callback.setPassword(password.toCharArray())
            }
        })
    }

    private fun updateButton() {
        // A null or blank name, or a blank mobile number, keeps the button off, but a password of
        // only spaces counts as filled; a missing mobile or password item does not block the
        // button.
        val filled = commonItems.all { !it.first.value.get().isNullOrBlank() } &&
                (mobileItem?.mobileValue?.get()?.isNotBlank() ?: true) &&
                (passwordItem?.value?.get()?.isNotEmpty() ?: true)
        ui.btnEnable.set(filled && termsChecked && privacyChecked)
    }

    // Checks one field on this device; the label is the prompt of its callback.
    private fun checkField(label: String?): Boolean {
        // Looks the label up among the name items, then the mobile item, then the password item;
        // the first match sets its error text and decides the result.
        commonItems.firstOrNull { it.first.prompt == label }?.first?.let { item ->
            val value = item.value.get()?.trim().orEmpty()
            // E-mail is tested before first and last name, so a prompt of both kinds is judged as
            // e-mail; other name items always pass.
            val error = when {
                isType(label, EMAIL_TYPE, EMAIL_TYPE_2) ->
                    if (value.isEmpty()) translation.registerErrorEmailLabel
                    else if (!FRUtils.isEmail(value)) translation.registerErrorEmailNotValid else null
                isType(label, FIRST_NAME_TYPE) -> if (value.isEmpty()) translation.registerErrorFirstNameLabel else null
                isType(label, LAST_NAME_TYPE) -> if (value.isEmpty()) translation.registerErrorLastNameLabel else null
                else -> null
            }
            item.error.set(error.orEmpty())
            item.correct.set(error == null)
            return error == null
        }
        mobileItem?.takeIf { it.prompt == label }?.let { item ->
            val correct = Pattern.matches(REGEX_PHONE, item.mobileValue.get()?.trim().orEmpty())
            item.error.set(if (correct) "" else translation.registerErrorMobileNumberLabel)
            item.correct.set(correct)
            return correct
        }
        passwordItem?.takeIf { it.prompt == label }?.let { item ->
            val correct = item.lengthCheck.get() && item.fieldCheck.get() && item.spaceCheck.get()
            item.error.set(if (correct) "" else LoginErrorMessages.passwordRules(stringProvider))
            return correct
        }
        // A label that matches no item counts as correct.
        return true
    }

    fun submitToVerify(label: String?) {
        checkField(label)
    }

    fun submitInputRegister() {
        // Labels are in form order: name items first, then mobile, then password.
        val labels = commonItems.map { it.first.prompt } + listOfNotNull(mobileItem?.prompt, passwordItem?.prompt)
        // Every field is checked, so each one shows its error.
        val allCorrect = labels.map { checkField(it) }.all { it }
        // No callback is written unless every field passes and both consents are ticked.
        if (!allCorrect || !termsChecked || !privacyChecked) return
        commonItems.forEach { (item, callback) -> callback.name = item.value.get()?.trim() }
        mobileItem?.let { item ->
            callbackFor(item.prompt)?.name = item.mobileValue.get()?.trim()
            val countryCode = item.countryValue.get()?.trim()
            callbackFor(COUNTRY_CODE_TYPE)?.name = if (countryCode == COUNTRY_CODE_PLACEHOLDER) "" else countryCode
        }
        // Only the first NameCallback whose prompt contains additionalAttributes gets the terms
        // version, which may be null.
        node?.callbacks?.filterIsInstance<NameCallback>()
            ?.firstOrNull { isType(it.prompt, ADDITIONAL_ATTRIBUTES) }?.name = termsVersion
        // Inside the coroutine the password is encrypted before commit is called.
        viewModelScope.launch(contextProvider.mainContext) {
            passwordItem?.value?.get()?.let { encrypt(it) }
            commit()
        }
    }

    fun setupSocial(provider: String) {
        // Selects the provider's choice, matched ignoring case, and commits at once; nothing
        // happens if there is no ChoiceCallback or no such choice.
        val choiceCallback = node?.callbacks?.firstOrNull { it is ChoiceCallback } as ChoiceCallback? ?: return
        val index = choiceCallback.choices.indexOfFirst { it.equals(provider, true) }
        if (index == -1) return
        choiceCallback.selectedIndex = index
        commit()
    }

    fun termsCheckedState(checked: Boolean) {
        termsChecked = checked
        updateButton()
    }

    fun privacyCheckedState(checked: Boolean) {
        privacyChecked = checked
        updateButton()
    }

    fun checkAndDisplayTerms(showTerms: Boolean) {
        event.value = CreateAccountEvents.DisplayTerms(showTerms)
    }

    // The terms of the chosen market locale were loaded: their version and the locale go with the register node.
    fun onTermsSuccess(version: String?, selectedLocale: Locale?) {
        termsVersion = version
        selectedLocale?.let { locale ->
            this.selectedLocale = locale
            // The node is updated with the locale only when one is given; a null locale leaves
            // both the field and the node unchanged.
            node?.let { LoginLocalesResponse.enchantResponseWithLocales(it, locale) }
        }
    }

    // The terms could not be loaded: the country list starts again.
    fun resetCountries() {
        // A fresh SpinnerData brings back the initial hint or the preselected country.
        countryItem?.countries?.set(countriesData())
    }

    fun resetSelectedCountry() {
        // Works like resetCountries but also forgets the chosen locale.
        selectedLocale = null
        countryItem?.countries?.set(countriesData())
    }

    fun showEmailExistError(type: String) {
        // Marks only the first item counted as e-mail.
        commonItems.firstOrNull { isType(it.first.prompt, EMAIL_TYPE, EMAIL_TYPE_2) }?.first?.let {
            it.error.set(translation.registerErrorEmailInUseLabel)
            it.correct.set(false)
        }
    }

    fun showPhoneExistError(type: String) {
        mobileItem?.let {
            it.error.set(translation.registerErrorMobileInUseLabel)
            it.correct.set(false)
        }
    }

    fun showError(error: String?, errorType: String?, specialErrors: List<SpecialError>?) {
        // Only special errors named mail, telephoneNumber or givenName are shown; givenName sets
        // the error text but, unlike the other two, leaves correct unchanged.
        specialErrors?.forEach {
            when (it.name) {
                "mail" -> showEmailExistError(it.errorTypes.firstOrNull().orEmpty())
                "telephoneNumber" -> showPhoneExistError(it.errorTypes.firstOrNull().orEmpty())
                "givenName" -> commonItems.firstOrNull { item -> isType(item.first.prompt, FIRST_NAME_TYPE) }
                    ?.first?.error?.set(translation.registerErrorFirstNameLabel)
            }
        }
    }

    // Before the server's errors are shown, every field counts as correct again.
    fun allValidateItemCorrect() {
        commonItems.forEach {
            it.first.error.set("")
            it.first.correct.set(true)
        }
        mobileItem?.let {
            it.error.set("")
            it.correct.set(true)
        }
        // The password item only has its error cleared.
        passwordItem?.error?.set("")
    }

    fun clearField() {
        // Each value that changes fires its watchers, so the button turns off and the password
        // callback gets an empty password.
        commonItems.forEach { it.first.value.set("") }
        mobileItem?.mobileValue?.set("")
        passwordItem?.value?.set("")
    }
}
