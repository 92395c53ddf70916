/*
 * Compound address form that fills a country dropdown from CountryNames and checks its fields with
 * a set of validators. setAddress resolves the model's country to a code through
 * setSelectedCountry, which resets the zip-code field and its validator, then binds the model and
 * calls onChanged. onChanged, the Validator.Callback given to each validator, silently revalidates
 * and reports the result to the ValidityListener. isValid revalidates and shows errors.
 */
package com.melneren.oneapp.ui.widget

import android.content.Context
import android.content.res.Resources
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melneren.oneapp.databinding.AddressBinding
import com.melneren.oneapp.domainoneapp.account.CustomerAddress
import app.tallevik.CountryNames
import app.locale3.LocaleProvider
import oneapp.utils.extensions.getStringByKey
import oneapp.utilsnative.extensions.empty
import app.resources.AttrIds
import app.resources.LayoutIds
import app.resources.StyleableIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.validation.RequiredFieldValidator
import app.validation.Validator
import app.validation.ZipCodeValidator
import java.util.Locale

@Deprecated("Is using old components")
@StabilityInferred(parameters = 0)
class AddressView : ConstraintLayout, Validator.Callback {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrIds.addressFormStyle)

    /**
     * This body runs after every property initializer, so validators and address already exist
     * when it adds to them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val itemLayoutId = LayoutIds.item_state
        // Each display name is found by formatting the CountryList string with the entry's value
        // and looking the result up as a string key.
        val country = CountryNames.getCountriesSortedByName()
            .map { context.getStringByKey(context.getString(StringResourceIds.CountryList, it.value)) }
        countryAdapter = ArrayAdapter(context, itemLayoutId, country)
        // isInEditMode is true in the layout preview, where binding stays uninitialized, so
        // setAddress would throw UninitializedPropertyAccessException there.
        if (isInEditMode) {
            View.inflate(context, LayoutIds.address, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.address, this, true)
        }
        // this.country is the AutoCompleteTextView getter, not the local name list above.
        this.country.setAdapter(countryAdapter)
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.AddressView, defStyleAttr, 0)
        line2layout.visibility = if (a.getBoolean(StyleableIds.AddressView_showLine2, false)) View.VISIBLE else View.GONE
        a.getString(StyleableIds.AddressView_line1Hint)?.let { hint1 ->
            line1Layout.hint = hint1
        }
        a.getString(StyleableIds.AddressView_line2Hint)?.let { hint2 ->
            line2layout.hint = hint2
        }
        // Neither zip-code validator is attached here; applyCountry registers the watcher once a
        // country is selected.
        zipCodeWatcher = ZipCodeValidator(zipCodeLayout, zipCode, this)
        zipCodeValidator = RequiredFieldValidator(zipCodeLayout, zipCode, StringResourceIds.homeAddress_invalidzipcode_error, this, true)
        // Entry i here names the same country as adapter entry i, because both lists come from
        // getCountriesSortedByName; setSelectedCountry relies on this.
        countryCodes = CountryNames.getCountriesSortedByName().keys.toTypedArray()
        val line1Validator = RequiredFieldValidator(line1Layout, line1, StringResourceIds.homeAddress_invalidstreet_error, this, true)
        line1.addTextChangedListener(line1Validator)
        line1.onFocusChangeListener = line1Validator
        validators.add(line1Validator)
        val cityValidator = RequiredFieldValidator(cityLayout, city, StringResourceIds.homeAddress_invalidcity_error, this, true)
        city.addTextChangedListener(cityValidator)
        city.onFocusChangeListener = cityValidator
        validators.add(cityValidator)
        // Reads the current model, not the dropdown text, so it passes only once
        // setSelectedCountry has stored a country; every other outcome, including a silent check,
        // clears the error.
        val countryValidator = object : Validator {
            override fun validate(showError: Boolean): Boolean {
                val valid = address.country != null
                if (showError && !valid) {
                    countryLayout.error = countryLayout.context.getText(StringResourceIds.AccountSettings_country_cant_be_blank)
                } else
                    countryLayout.isErrorEnabled = false
                return valid
            }
        }
        validators.add(countryValidator)
        a.recycle()
    }

    private val countryAdapter: ArrayAdapter<String>

    private lateinit var binding: AddressBinding

    /**
     * setSelectedCountry writes the resolved code into whichever model is current at that moment.
     */
    private var address: AddressModel = EmptyAddressForm()

    private val zipCodeWatcher: ZipCodeValidator
    private val zipCodeValidator: RequiredFieldValidator

    private val city
        get() = findViewById<TextInputEditText>(ViewIds.city)
    private val cityLayout
        get() = findViewById<TextInputLayout>(ViewIds.city_layout)
    private val country
        get() = findViewById<AutoCompleteTextView>(ViewIds.country)
    private val countryLayout
        get() = findViewById<TextInputLayout>(ViewIds.country_layout)
    private val line1
        get() = findViewById<TextInputEditText>(ViewIds.line_1)
    private val line1Layout
        get() = findViewById<TextInputLayout>(ViewIds.line_1_layout)
    private val line2layout get() = findViewById<TextInputLayout>(ViewIds.line_2_layout)
    private val zipCode
        get() = findViewById<TextInputEditText>(ViewIds.zip_code)
    private val zipCodeLayout
        get() = findViewById<TextInputLayout>(ViewIds.zip_code_layout)

    private val validators = mutableSetOf<Validator>()
    private val countryCodes : Array<String>

    /**
     * Set the address form value, can be used to clear or prepoppulate the address form
     * @param value the current address for example usage as [com.melneren.oneapp.domainoneapp.account.CustomerAddress]
     */
    fun setAddress(value: AddressModel) {
        // setSelectedCountry compares with and writes into the previous model, so the resolved
        // code is then copied into value. Example: value.country is the name at adapter entry 3;
        // countryCodes[3] goes into the old model, then into value. A null country leaves the
        // dropdown unchanged.
        value.country?.let {
            setSelectedCountry(it)
            value.country = this.address.country
        }
        this.address = value
        // executePendingBindings pushes the model into the views now, before onChanged validates.
        binding.setAddressModel(value)
        binding.executePendingBindings()
        this.onChanged()
    }

    /**
     * Fill the address form with current address from a [com.melneren.oneapp.domainoneapp.account.CustomerAddress]
     * @param customerAddress the current address
     */
    fun setAddress(customerAddress: CustomerAddress) {
        setAddress(AddressFormData(customerAddress))
    }

    private fun applyCountryCode(value: String) {
        // Only OTHER is declared, so every code resolves to OTHER.
        val country = Country.values().firstOrNull { it.countryCode == value } ?: Country.OTHER
        applyCountry(country)
    }

    private fun applyCountry(value: Country) {
        with(zipCode) {
            inputType = value.zipCodeInputType
            setText(null)
        }
        // Both zip validators are removed before the watcher is re-added, because
        // addTextChangedListener keeps duplicates and repeated country changes would stack
        // watchers.
        zipCode.removeTextChangedListener(zipCodeWatcher)
        zipCode.removeTextChangedListener(zipCodeValidator)
        validators.removeAll(
            arrayOf(
                zipCodeWatcher,
                zipCodeValidator
            )
        )
        zipCode.addTextChangedListener(zipCodeWatcher)
        zipCode.onFocusChangeListener = zipCodeWatcher
        validators.add(zipCodeWatcher)
    }

    private fun setSelectedCountry(value: String) {
        if (this.address.country != value) {
            // Locale.ROOT keeps the lowercase lookup independent of the device locale's case
            // rules.
            var index: Int = countryCodes.indexOf(value.lowercase(Locale.ROOT))

            // Not a known country code: look it up among the displayed country names
            if (index == -1) {
                // The matched position also indexes countryCodes because the two lists are
                // aligned.
                val lastIndex = country.adapter.count - 1
                if (lastIndex >= 0) {
                    for (i in 0..lastIndex) {
                        country.adapter.getItem(i)
                        if (country.adapter.getItem(i).toString() == value) {
                            index = i
                            break
                        }
                    }
                }
            }

            // A value matching neither a code nor a name shows the first entry, while the model
            // keeps the raw value and applyCountryCode maps it to OTHER.
            val selectedIndex = if (index != -1) index else 0
            // Passing false stops the AutoCompleteTextView from filtering and popping up its list.
            country.setText(country.adapter.getItem(selectedIndex) as? CharSequence, false)
            val addressCountry = if (index != -1) countryCodes[index] else value
            applyCountryCode(addressCountry)
            this.address.country = addressCountry
        }
    }

    /**
     * applyCountryCode matches on countryCode and applyCountry reads zipCodeInputType.
     */
    private enum class Country(
        val countryCode: String,
        val stateCodes: (Resources) -> Array<String>,
        val stateValues: (LocaleProvider, Resources) -> Array<CharSequence>?,
        @StringRes val zipCodeHintRes: Int,
        @StringRes val stateCodeHintRes: Int,
        val zipCodeInputType: Int
    ) {
        OTHER(String.empty, { emptyArray() }, { _, _ -> null }, StringResourceIds.Consents_zip_code, StringResourceIds.BillingAddress_state, InputType.TYPE_CLASS_TEXT)
    }


    override fun onChanged() {
        // all stops at the first failing validator, so later ones are not run; without a listener
        // nothing is validated.
        this.validityListener?.let { listener -> listener.onValidityChanged(validators.all { it.validate(false) }) }
    }

    fun isValid() = validators.all { it.validate(true) }

    /**
     * Returns the current model, whose country holds the resolved code, or the raw value when
     * nothing matched.
     */
    fun getAddress() = address

    private var validityListener: ValidityListener? = null

    fun setOnValidListener(listener: ValidityListener?) {
        // Calling onChanged right away gives a new listener the current validity; null stops
        // notifications.
        this.validityListener = listener
        this.onChanged()
    }

    interface ValidityListener {
        fun onValidityChanged(isValid: Boolean)
    }

    interface AddressModel {

        var city : String?

        var country : String?

        var line1 : String?
        var line2 : String?

        val state : String?

        var zipCode : String?
    }

}
