/*
 * Supplies every PersonalInfoStrings text by looking up a StringResourceIds key through the
 * injected StringResolver. Each property is a getter, so the label is fetched on every read and
 * nothing is stored in this class.
 */
package oneapp.app.ui.accountsettings.personalinfo

import app.resources3.StringResourceIds
import app.strings.StringResolver

class PersonalInfoStringsImpl(
    private val stringProvider: StringResolver
) : PersonalInfoStrings {
    override val screenTitle: String
        get() = stringProvider.getLabel(StringResourceIds.personalinfo_screen_title)

    override val firstNameLabel: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_firstName_label)

    override val invalidFirstNameError: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_invalidFirstName_error)

    override val lastNameLabel: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_lastName_label)

    override val invalidLastNameError: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_invalidLastName_error)

    override val profileNameLabel: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_profileName_label)

    override val emailAddressOption: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_emailAddress_option)

    /**
     * The email error uses an editEmail key, while the entries around it use personalDetails keys.
     */
    override val invalidEmailError: String
        get() = stringProvider.getLabel(StringResourceIds.editEmail_invalidEmail_error)


    override val mobileNumberOption: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_mobileNumber_option)

    /**
     * Verified and unverified labels are separate keys; choosing between them is left to the
     * caller.
     */
    override val mobileNumberVerified: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_mobileNumber_verified)

    override val mobileNumberUnverified: String
        get() = stringProvider.getLabel(StringResourceIds.personalDetails_mobileNumber_unVerified)

    /**
     * Reuses the preferred-language screen title key rather than a personal-details key.
     */
    override val preferredLanguageTitle: String
        get() = stringProvider.getLabel(StringResourceIds.preferredLanguage_screen_title)

    /**
     * general_update is a shared key, not one specific to this screen.
     */
    override val updateButton: String
        get() = stringProvider.getLabel(StringResourceIds.general_update)

    override val countryCodeLabel: String
        get() = stringProvider.getLabel(StringResourceIds.editPhoneNumber_countrycode_label)

    override val invalidPhoneNumberError: String
        get() = stringProvider.getLabel(StringResourceIds.editPhoneNumber_invalidNumber_error)

    /**
     * The verify button text comes from the edit-phone key set, like countryCodeLabel and
     * invalidPhoneNumberError above.
     */
    override val editPhoneVerifyButton: String
        get() = stringProvider.getLabel(StringResourceIds.editPhoneNumber_verify_button)
}
