/*
 * Supplies the display text for the verification, terms, password reset, registration,
 * missing-information, login, OTP and locked-account screens through the IFRTranslation interface.
 * The only state is the StringResolver taken from the context once, when the object is built; the
 * context itself is not kept. Every overriding property is a custom getter that passes one fixed
 * StringResourceIds entry to getLabel, so nothing is cached here and each read goes back to the
 * resolver. No getter depends on another, so they can be read in any order and as often as needed.
 */
package org.forgerock.android.auth.ui

import android.content.Context
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.utils.bases.getStringProvider

/**
 * Building an instance needs a Context on which getStringProvider can be called; the resolver it
 * returns is the one dependency shared by every getter below.
 */
class FRTranslationImpl(context: Context) : IFRTranslation {
    /**
     * Resolved once in the constructor and exposed as a public val; it cannot be reassigned, so
     * all getters use the same resolver for the whole life of the object.
     */
    val stringProvider: StringResolver = context.getStringProvider()
    /**
     * A get() body runs on each access, so this value is fetched again every time it is read; if
     * the resolver returns a different label for the id later, the next read shows it.
     */
    override val verifyEmailTemporaryActivationCode: String get() {
        return stringProvider.getLabel(StringResourceIds.verify_email_temporaryActivationCode)
    }

    /**
     * The mobile id spells temporaryactivationcode in lower case while the email id above uses
     * temporaryActivationCode, so look each one up by its own exact spelling.
     */
    override val verifyMobileTemporaryActivationCode: String get() {
        return stringProvider.getLabel(StringResourceIds.verify_mobile_temporaryactivationcode)

    }

    /**
     * The mail description and the enter-mail description are separate keys, so changing one text
     * leaves the other as it was.
     */
    override val verifyMailDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_description)

    }

    override val verifyMailDescriptionEnterMail: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_description_enter_email)

    }

    /**
     * The activation code label and its error label read two ids, so the field caption and the
     * error message are translated independently.
     */
    override val verifyMailActivationCodeLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_activationCode_label)

    }

    override val verifyMailErrorActivationCodeLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_errorActivationCode_label)
    }

    override val verifyMailNoCodeLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_noCode_label)
    }

    override val verifyMailVerifyAccountButton: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_verifyAccount_button)

    }

    override val verifyMailResendOption: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_resend_option)

    }

    /**
     * Reads verifyMail_screen_title; the account title further down reads its own
     * verify_account_title key, so the two headings are not linked.
     */
    override val verifyMailTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.verifyMail_screen_title)

    }

    /**
     * Only a description is provided for mobile verification here, while the mail flow above has
     * several more texts of its own.
     */
    override val verifyMobileDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.verify_mobile_description)

    }

    override val verifyAccountTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.verify_account_title)

    }

    /**
     * This title and the privacy policy title below read velrilorTC keys. The registration screens
     * read their own register_* keys, so editing one set of texts leaves the other unchanged.
     */
    override val termsOfUseTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.velrilorTC_termsofusedetail_screen_title)

    }

    override val privacyPolicyTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.velrilorTC_privacypolicy_screen_title)

    }

    /**
     * The reset-password rule texts come from resetPassword_* keys, apart from the
     * register_passwordRules_* keys used by the registration getters, even where the getter names
     * look alike.
     */
    override val resetPasswordPasswordRulesDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_description)

    }

    override val resetPasswordErrorPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_errorPassword_label)

    }

    /**
     * Only the message text comes from here; this class does not compare passwords or decide when
     * the message is shown.
     */
    override val resetPasswordErrorSameAsPreviousPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_errorSameAsPreviousPassword_label)

    }

    override val resetPasswordKeepSecureDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_keepSecure_description)

    }

    override val resetPasswordPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_password_label)

    }

    override val resetPasswordPasswordRulesContentLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_content_label)

    }

    /**
     * The length rule and the content rule are two keys, so each rule line is returned as a
     * separate string for the caller to lay out.
     */
    override val resetPasswordPasswordRulesLengthLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_length_label)

    }

    override val resetPasswordPleaseCreateDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_pleasecreate_description)

    }

    override val resetPasswordScreenTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_screen_title)

    }

    /**
     * The update button text is separate from the screen title, so renaming the action does not
     * touch the heading.
     */
    override val resetPasswordUpdateButton: String get() {
        return stringProvider.getLabel(StringResourceIds.resetPassword_update_button)

    }

    /**
     * Reads the general_ok key rather than a screen-prefixed one, so it is not tied to any single
     * flow.
     */
    override val generalOk: String get() {
        return stringProvider.getLabel(StringResourceIds.general_ok)

    }

    override val registerEmailLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_email_label)
    }

    override val registerErrorEmailInUseLabel: String get() {
        // The resource id is spelled register_errroMailInUse_label, differently from the getter
        // name, so search for it by that exact spelling.
        return stringProvider.getLabel(StringResourceIds.register_errroMailInUse_label)
    }

    override val registerErrorUnexpected: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorUnexpected)

    }

    /**
     * The email error label and the not-valid email message read separate keys, so each can carry
     * different wording.
     */
    override val registerErrorEmailLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorEmail_label)
    }

    override val registerErrorEmailNotValid: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorEmail_notValid)

    }

    override val registerErrorFirstNameLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorFirstName_label)
    }

    override val registerErrorLastNameLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorLastName_label)
    }

    override val registerErrorMobileInUseLabel: String get() {
        // Like the email-in-use id, this id is spelled register_errroMobileNumberInUse_label; the
        // getter name does not match it letter for letter.
        return stringProvider.getLabel(StringResourceIds.register_errroMobileNumberInUse_label)
    }

    override val registerErrorMobileNumberLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorMobileNumber_label)
    }

    override val registerErrorPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorPassword_label)
    }

    override val registerFirstNameLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_firstName_label)
    }

    override val registerLastNameLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_lastName_label)
    }

    override val registerMobileNumberLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_mobileNumber_label)
    }

    override val registerPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_password_label)
    }

    /**
     * The content id is spelled requiredPassword, while the letter, number and special ids below
     * use requiredPasword with one s; each must be used as written.
     */
    override val registerRequiredPasswordContentLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_requiredPasswordContent_label)

    }

    override val registerRequiredPasswordLetterLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_requiredPaswordLetter_label)

    }

    override val registerRequiredPasswordNumberLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_requiredPaswordNumber_label)
    }

    override val registerRequiredPasswordSpecialLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_requiredPaswordSpecial_label)
    }

    override val registerCountryLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_country_label)
    }

    /**
     * The country label and the country code option come from two keys, so the caption and the
     * option text are translated apart.
     */
    override val registerCountryCodeOption: String get() {
        return stringProvider.getLabel(StringResourceIds.register_countryCode_option)
    }

    /**
     * The already-have-an-account description and the sign-in option are returned as two strings;
     * this class does not join them.
     */
    override val registerAlreadyAccountDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.register_alreadyAccount_description)
    }

    override val registerSignInOption: String get() {
        return stringProvider.getLabel(StringResourceIds.register_signIn_option)
    }

    override val registerTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.register_screen_title)

    }

    /**
     * Unlike its register neighbours, this getter reads the error_error key, so its text is not
     * found under the register_ prefix.
     */
    override val registerError: String get() {
        return stringProvider.getLabel(StringResourceIds.error_error)

    }

    override val registerErrorUnauthorized: String get() {
        return stringProvider.getLabel(StringResourceIds.register_errorUnauthorized)
    }

    /**
     * The terms label and its hyperlink text are two keys returned separately; nothing here
     * combines them into one sentence.
     */
    override val registerAcceptTCLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_acceptTC_label)
    }

    override val registerAcceptTCHyperlink: String get() {
        return stringProvider.getLabel(StringResourceIds.register_acceptTC_hyperlink)

    }

    /**
     * Same split as the terms pair above: the privacy policy label and its hyperlink text are read
     * from two ids.
     */
    override val registerAcceptPrivacyPolicyLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_acceptPrivacyPolicy_label)

    }

    override val registerAcceptPrivacyPolicyHyperlink: String get() {
        return stringProvider.getLabel(StringResourceIds.register_acceptPrivacyPolicy_hyperlink)
    }

    /**
     * Reads register_passwordRules_description, not the resetPassword_passwordRules_description
     * key used by the reset screen.
     */
    override val registerPasswordRulesDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.register_passwordRules_description)
    }

    override val registerPasswordRulesLengthLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.register_passwordRules_length_label)

    }

    /**
     * The register terms and privacy titles are separate from the velrilorTC titles above,
     * although the getters are named alike.
     */
    override val registerTermsOfUseTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.register_termsOfUse_screen_title)
    }

    override val registerPrivacyPolicyTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.register_privacyPolicy_screen_title)
    }

    /**
     * The register button text is its own key, separate from the register screen title read by
     * registerTitle.
     */
    override val registerRegisterButton: String get() {
        return stringProvider.getLabel(StringResourceIds.register_register_button)

    }

    override val missingInfoScreenPasswordError: String get() {
        // The id missingInfoScreenPasswordError has no underscores, unlike the missingInfo_* ids
        // that follow, and is used exactly as written.
        return stringProvider.getLabel(StringResourceIds.missingInfoScreenPasswordError)

    }

    /**
     * Returns a connector text on its own; joining it with the privacy policy and terms labels is
     * up to the caller, since no getter here concatenates strings.
     */
    override val missingInfoAndLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_and_label)

    }

    override val missingInfoCountryCodeLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_countryCode_label)

    }

    override val missingInfoDescriptionLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_description_label)
    }

    override val missingInfoEmailErrorLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_emailError_label)

    }

    /**
     * The generic email error and the email-in-use error are separate keys, matching the split in
     * the registration getters.
     */
    override val missingInfoEmailInUseErrorLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_emailInUseError_label)

    }

    override val missingInfoEmailLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_email_label)
    }

    override val missingInfoFirstNameErrorLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_firstNameError_label)

    }

    override val missingInfoFirstNameLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_firstName_label)
    }

    override val missingInfoLastNameErrorLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_lastNameError_label)

    }

    override val missingInfoLastNameLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_lastName_label)
    }

    override val missingInfoPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_password_label)

    }

    /**
     * The phone number error and the phone-number-in-use error come from two ids, so each message
     * can be worded differently.
     */
    override val missingInfoPhoneNumberErrorLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_phoneNumberError_label)

    }

    override val missingInfoPhoneNumberInUseErrorLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_phoneNumberInUseError_label)

    }

    override val missingInfoPhoneNumberLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_phoneNumber_label)
    }

    /**
     * The agreement text, privacy policy label and terms label are three separate keys returned
     * one by one.
     */
    override val missingInfoPrivacyAndTermsAgreeLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_privacyAndTermsAgree_label)

    }

    override val missingInfoPrivacyPolicyLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_privacyPolicy_label)
    }

    override val missingInfoTOSLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_tos_label)
    }

    /**
     * The screen title and the submit button text are read independently, so either can change
     * without affecting the other.
     */
    override val missingInfoTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_screen_title)
    }

    override val missingInfoSubmitButton: String get() {
        return stringProvider.getLabel(StringResourceIds.missingInfo_submit_button)

    }

    /**
     * The no-account label and the register option below are two strings; this class does not join
     * them into one line.
     */
    override val loginDontHaveAccountLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.login_dontHaveAccount_label)
    }


    override val loginContinueButton: String get() {
        return stringProvider.getLabel(StringResourceIds.login_continue_button)
    }

    override val loginDoNotRememberPassword: String get() {
        // The getter name says DoNotRemember but the id is login_dontrememberPassword_label;
        // search by the id spelling.
        return stringProvider.getLabel(StringResourceIds.login_dontrememberPassword_label)
    }

    override val loginErrorEmailMobileLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.login_errorEmailMobile_label)
    }

    override val loginErrorNotKnownAccount: String get() {
        return stringProvider.getLabel(StringResourceIds.login_errorNotKnownAccount_label)

    }

    override val loginRegisterOption: String get() {
        return stringProvider.getLabel(StringResourceIds.login_register_option)

    }

    /**
     * The combined email-or-mobile field label and the mobile format hint are separate keys.
     */
    override val loginEmailMobileLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.login_emailmobile_label)
    }

    override val loginMobileFormatLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.login_mobileformat_label)

    }

    /**
     * login_screen_title belongs to the first login screen; the password screen reads
     * login_password_screen_title instead.
     */
    override val loginTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.login_screen_title)
    }

    override val loginSigninButton: String get() {
        return stringProvider.getLabel(StringResourceIds.login_signin_button)
    }

    /**
     * The yes and no button texts of the locked screen are read from two separate locked_* keys.
     */
    override val lockedYesButton: String get() {
        return stringProvider.getLabel(StringResourceIds.locked_yes_button)
    }

    override val lockedNoButton: String get() {
        return stringProvider.getLabel(StringResourceIds.locked_no_button)
    }

    override val loginPasswordTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.login_password_screen_title)
    }

    /**
     * The OTP description and verify button read their own login_OTP_* keys, apart from the
     * password screen texts.
     */
    override val loginOTPDescription: String get() {
        return stringProvider.getLabel(StringResourceIds.login_OTP_description)
    }

    override val loginOTPVerifyOTPButton: String get() {
        return stringProvider.getLabel(StringResourceIds.login_OTP_verifyOTP_button)
    }

    /**
     * The locked screen title and the unlock text are separate ids, so heading and body are
     * translated independently.
     */
    override val lockedLockedScreenTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.locked_locked_screen_title)
    }

    override val lockedUnlockText: String get() {
        return stringProvider.getLabel(StringResourceIds.locked_unlock_text)
    }

    /**
     * The resend option and the did-not-receive label are returned as two strings; nothing here
     * combines them.
     */
    override val loginOTPResendItOption: String get() {
        return stringProvider.getLabel(StringResourceIds.login_OTP_resendIt_option)
    }

    override val loginOTPDidNotReceiveLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.login_OTP_didNotReceive_label)
    }

    /**
     * The empty-password error reads login_password_empty_error, a different key from
     * login_passwordError used by loginPasswordError.
     */
    override val loginPasswordEmptyError: String get() {
        return stringProvider.getLabel(StringResourceIds.login_password_empty_error)
    }

    /**
     * The OTP field label is its own key, distinct from loginPasswordLabel below even though both
     * describe a password-like field.
     */
    override val loginOTPPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.login_OTP_password_label)
    }

    override val loginOTPTitle: String get() {
        return stringProvider.getLabel(StringResourceIds.login_OTP_screen_title)
    }

    /**
     * The general password error and the empty-password error above read two ids, so each message
     * can be worded differently.
     */
    override val loginPasswordError: String get() {
        return stringProvider.getLabel(StringResourceIds.login_passwordError)
    }

    override val loginPasswordLabel: String get() {
        return stringProvider.getLabel(StringResourceIds.login_password_label)
    }

    /**
     * The reset option text is separate from the do-not-remember label above; this class does not
     * join the two into one line.
     */
    override val loginResetItOption: String get() {
        return stringProvider.getLabel(StringResourceIds.login_resetIt_option)
    }
}
