/*
 * Read-only texts for the personal info edit screens: labels, options, status and error messages.
 * View models such as the email screen take all their wording from one injected instance.
 */
package oneapp.app.ui.accountsettings.personalinfo

/**
 * Texts of the personal info screens, implemented by [PersonalInfoStringsImpl].
 */
interface PersonalInfoStrings {
    val screenTitle: String
    val firstNameLabel: String
    val invalidFirstNameError: String
    val lastNameLabel: String
    val invalidLastNameError: String
    val profileNameLabel: String
    val emailAddressOption: String
    val invalidEmailError: String
    val mobileNumberOption: String
    /**
     * Verified and unverified are the two status texts shown for the mobile number option.
     */
    val mobileNumberVerified: String
    val mobileNumberUnverified: String
    val preferredLanguageTitle: String
    val updateButton: String
    val countryCodeLabel: String
    val invalidPhoneNumberError: String
    val editPhoneVerifyButton: String
}
