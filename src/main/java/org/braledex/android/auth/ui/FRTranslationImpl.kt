package org.braledex.android.auth.ui

import android.content.Context
import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.utils.bases.getStringProvider

/**
 * Implements IFRTranslation by reading every label through the app's StringResolver, not through
 * Android string resources directly. The constructor's Context is used only to get the resolver
 * and is not kept as a property of this class.
 */
class FRTranslationImpl(context: Context) : IFRTranslation {
    /**
     * Fetched once at construction and reused by every getter. This property is public, so other
     * code can read labels through the same resolver.
     */
    val stringProvider: StringResolver = context.getStringProvider()
    /**
     * Nothing is cached here. Each getter calls getLabel on every invocation, so it returns
     * whatever the resolver gives for that id at call time.
     */
    override fun getVerifyEmailTemporaryActivationCode(): String {
        return stringProvider.getLabel(StringResourceIds.verify_email_temporaryActivationCode)
    }

    /**
     * The key is all lower case after "verify_mobile_", unlike the email counterpart above. Ids
     * must be referenced exactly as StringResourceIds spells them, or this will not compile.
     */
    override fun getVerifyMobileTemporaryActivationCode(): String {
        return stringProvider.getLabel(StringResourceIds.verify_mobile_temporaryactivationcode)

    }

    override fun getVerifyMailDescription(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_description)

    }

    override fun getVerifyMailDescriptionEnterMail(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_description_enter_email)

    }

    override fun getVerifyMailActivationCodeLabel(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_activationCode_label)

    }

    override fun getVerifyMailErrorActivationCodeLabel(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_errorActivationCode_label)
    }

    override fun getVerifyMailNoCodeLabel(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_noCode_label)
    }

    override fun getVerifyMailVerifyAccountButton(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_verifyAccount_button)

    }

    override fun getVerifyMailResendOption(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_resend_option)

    }

    override fun getVerifyMailTitle(): String {
        return stringProvider.getLabel(StringResourceIds.verifyMail_screen_title)

    }

    override fun getVerifyMobileDescription(): String {
        return stringProvider.getLabel(StringResourceIds.verify_mobile_description)

    }

    override fun getVerifyAccountTitle(): String {
        return stringProvider.getLabel(StringResourceIds.verify_account_title)

    }

    /**
     * This title and the privacy policy title below read velrilorTC keys. The registration screens
     * read their own register_* keys, so editing one set of texts leaves the other unchanged.
     */
    override fun getTermsOfUseTitle(): String {
        return stringProvider.getLabel(StringResourceIds.velrilorTC_termsofusedetail_screen_title)

    }

    override fun getPrivacyPolicyTitle(): String {
        return stringProvider.getLabel(StringResourceIds.velrilorTC_privacypolicy_screen_title)

    }

    override fun getResetPasswordPasswordRulesDescription(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_description)

    }

    override fun getResetPasswordErrorPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_errorPassword_label)

    }

    /**
     * This key is separate from the generic reset password error, so "same as previous" can show
     * its own text.
     */
    override fun getResetPasswordErrorSameAsPreviousPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_errorSameAsPreviousPassword_label)

    }

    override fun getResetPasswordKeepSecureDescription(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_keepSecure_description)

    }

    override fun getResetPasswordPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_password_label)

    }

    override fun getResetPasswordPasswordRulesContentLabel(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_content_label)

    }

    override fun getResetPasswordPasswordRulesLengthLabel(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_passwordRules_length_label)

    }

    override fun getResetPasswordPleaseCreateDescription(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_pleasecreate_description)

    }

    /**
     * Methods named "...Title" map to "..._screen_title" keys here, as in the other groups.
     */
    override fun getResetPasswordScreenTitle(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_screen_title)

    }

    override fun getResetPasswordUpdateButton(): String {
        return stringProvider.getLabel(StringResourceIds.resetPassword_update_button)

    }

    /**
     * general_ok has no screen prefix, so its text is not tied to reset password even though it is
     * read from this position.
     */
    override fun getGeneralOk(): String {
        return stringProvider.getLabel(StringResourceIds.general_ok)

    }

    override fun getRegisterEmailLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_email_label)
    }

    /**
     * The key is spelled "errroMailInUse", which differs from the method name. Keep it as
     * StringResourceIds defines it, or the reference will not resolve.
     */
    override fun getRegisterErrorEmailInUseLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_errroMailInUse_label)
    }

    override fun getRegisterErrorUnexpected(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorUnexpected)

    }

    override fun getRegisterErrorEmailLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorEmail_label)
    }

    override fun getRegisterErrorEmailNotValid(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorEmail_notValid)

    }

    override fun getRegisterErrorFirstNameLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorFirstName_label)
    }

    override fun getRegisterErrorLastNameLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorLastName_label)
    }

    /**
     * The same "errro" spelling applies to this key.
     */
    override fun getRegisterErrorMobileInUseLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_errroMobileNumberInUse_label)
    }

    override fun getRegisterErrorMobileNumberLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorMobileNumber_label)
    }

    override fun getRegisterErrorPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorPassword_label)
    }

    override fun getRegisterFirstNameLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_firstName_label)
    }

    override fun getRegisterLastNameLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_lastName_label)
    }

    override fun getRegisterMobileNumberLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_mobileNumber_label)
    }

    override fun getRegisterPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_password_label)
    }

    override fun getRegisterRequiredPasswordContentLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_requiredPasswordContent_label)

    }

    /**
     * These three keys spell "Pasword" with one s. Match StringResourceIds as is when touching
     * them.
     */
    override fun getRegisterRequiredPasswordLetterLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_requiredPaswordLetter_label)

    }

    override fun getRegisterRequiredPasswordNumberLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_requiredPaswordNumber_label)
    }

    override fun getRegisterRequiredPasswordSpecialLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_requiredPaswordSpecial_label)
    }

    override fun getRegisterCountryLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_country_label)
    }

    override fun getRegisterCountryCodeOption(): String {
        return stringProvider.getLabel(StringResourceIds.register_countryCode_option)
    }

    override fun getRegisterAlreadyAccountDescription(): String {
        return stringProvider.getLabel(StringResourceIds.register_alreadyAccount_description)
    }

    override fun getRegisterSignInOption(): String {
        return stringProvider.getLabel(StringResourceIds.register_signIn_option)
    }

    override fun getRegisterTitle(): String {
        return stringProvider.getLabel(StringResourceIds.register_screen_title)

    }

    /**
     * This reads the shared error_error key, not a register_ key. Changing that text affects every
     * other reader of error_error, not only registration.
     */
    override fun getRegisterError(): String {
        return stringProvider.getLabel(StringResourceIds.error_error)

    }

    override fun getRegisterErrorUnauthorized(): String {
        return stringProvider.getLabel(StringResourceIds.register_errorUnauthorized)
    }

    override fun getRegisterAcceptTCLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_acceptTC_label)
    }

    override fun getRegisterAcceptTCHyperlink(): String {
        return stringProvider.getLabel(StringResourceIds.register_acceptTC_hyperlink)

    }

    override fun getRegisterAcceptPrivacyPolicyLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_acceptPrivacyPolicy_label)

    }

    override fun getRegisterAcceptPrivacyPolicyHyperlink(): String {
        return stringProvider.getLabel(StringResourceIds.register_acceptPrivacyPolicy_hyperlink)
    }

    override fun getRegisterPasswordRulesDescription(): String {
        return stringProvider.getLabel(StringResourceIds.register_passwordRules_description)
    }

    override fun getRegisterPasswordRulesLengthLabel(): String {
        return stringProvider.getLabel(StringResourceIds.register_passwordRules_length_label)

    }

    /**
     * The register terms and privacy titles are separate from the velrilorTC titles above,
     * although the getters are named alike.
     */
    override fun getRegisterTermsOfUseTitle(): String {
        return stringProvider.getLabel(StringResourceIds.register_termsOfUse_screen_title)
    }

    override fun getRegisterPrivacyPolicyTitle(): String {
        return stringProvider.getLabel(StringResourceIds.register_privacyPolicy_screen_title)
    }

    override fun getRegisterRegisterButton(): String {
        return stringProvider.getLabel(StringResourceIds.register_register_button)

    }

    /**
     * This key has no underscore segments, unlike the other missingInfo_ keys. Use it exactly as
     * named.
     */
    override fun getMissingInfoScreenPasswordError(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfoScreenPasswordError)

    }

    override fun getMissingInfoAndLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_and_label)

    }

    override fun getMissingInfoCountryCodeLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_countryCode_label)

    }

    override fun getMissingInfoDescriptionLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_description_label)
    }

    override fun getMissingInfoEmailErrorLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_emailError_label)

    }

    override fun getMissingInfoEmailInUseErrorLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_emailInUseError_label)

    }

    override fun getMissingInfoEmailLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_email_label)
    }

    override fun getMissingInfoFirstNameErrorLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_firstNameError_label)

    }

    override fun getMissingInfoFirstNameLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_firstName_label)
    }

    override fun getMissingInfoLastNameErrorLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_lastNameError_label)

    }

    override fun getMissingInfoLastNameLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_lastName_label)
    }

    override fun getMissingInfoPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_password_label)

    }

    override fun getMissingInfoPhoneNumberErrorLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_phoneNumberError_label)

    }

    override fun getMissingInfoPhoneNumberInUseErrorLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_phoneNumberInUseError_label)

    }

    override fun getMissingInfoPhoneNumberLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_phoneNumber_label)
    }

    override fun getMissingInfoPrivacyAndTermsAgreeLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_privacyAndTermsAgree_label)

    }

    override fun getMissingInfoPrivacyPolicyLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_privacyPolicy_label)
    }

    override fun getMissingInfoTOSLabel(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_tos_label)
    }

    override fun getMissingInfoTitle(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_screen_title)
    }

    override fun getMissingInfoSubmitButton(): String {
        return stringProvider.getLabel(StringResourceIds.missingInfo_submit_button)

    }

    override fun getLoginDontHaveAccountLabel(): String {
        return stringProvider.getLabel(StringResourceIds.login_dontHaveAccount_label)
    }


    override fun getLoginContinueButton(): String {
        return stringProvider.getLabel(StringResourceIds.login_continue_button)
    }

    /**
     * The method says "DoNotRemember" but the key is login_dontrememberPassword_label.
     */
    override fun getLoginDoNotRememberPassword(): String {
        return stringProvider.getLabel(StringResourceIds.login_dontrememberPassword_label)
    }

    override fun getLoginErrorEmailMobileLabel(): String {
        return stringProvider.getLabel(StringResourceIds.login_errorEmailMobile_label)
    }

    override fun getLoginErrorNotKnownAccount(): String {
        return stringProvider.getLabel(StringResourceIds.login_errorNotKnownAccount_label)

    }

    override fun getLoginRegisterOption(): String {
        return stringProvider.getLabel(StringResourceIds.login_register_option)

    }

    override fun getLoginEmailMobileLabel(): String {
        return stringProvider.getLabel(StringResourceIds.login_emailmobile_label)
    }

    override fun getLoginMobileFormatLabel(): String {
        return stringProvider.getLabel(StringResourceIds.login_mobileformat_label)

    }

    override fun getLoginTitle(): String {
        return stringProvider.getLabel(StringResourceIds.login_screen_title)
    }

    override fun getLoginSigninButton(): String {
        return stringProvider.getLabel(StringResourceIds.login_signin_button)
    }

    /**
     * The yes and no buttons and the locked texts further down read locked_ keys. They sit among
     * the login getters but are a separate group of ids.
     */
    override fun getLockedYesButton(): String {
        return stringProvider.getLabel(StringResourceIds.locked_yes_button)
    }

    override fun getLockedNoButton(): String {
        return stringProvider.getLabel(StringResourceIds.locked_no_button)
    }

    override fun getLoginPasswordTitle(): String {
        return stringProvider.getLabel(StringResourceIds.login_password_screen_title)
    }

    override fun getLoginOTPDescription(): String {
        return stringProvider.getLabel(StringResourceIds.login_OTP_description)
    }

    override fun getLoginOTPVerifyOTPButton(): String {
        return stringProvider.getLabel(StringResourceIds.login_OTP_verifyOTP_button)
    }

    override fun getLockedLockedScreenTitle(): String {
        return stringProvider.getLabel(StringResourceIds.locked_locked_screen_title)
    }

    override fun getLockedUnlockText(): String {
        return stringProvider.getLabel(StringResourceIds.locked_unlock_text)
    }

    override fun getLoginOTPResendItOption(): String {
        return stringProvider.getLabel(StringResourceIds.login_OTP_resendIt_option)
    }

    override fun getLoginOTPDidNotReceiveLabel(): String {
        return stringProvider.getLabel(StringResourceIds.login_OTP_didNotReceive_label)
    }

    /**
     * The empty password error and the general password error further down use different keys, so
     * the empty case can show its own message.
     */
    override fun getLoginPasswordEmptyError(): String {
        return stringProvider.getLabel(StringResourceIds.login_password_empty_error)
    }

    override fun getLoginOTPPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.login_OTP_password_label)
    }

    override fun getLoginOTPTitle(): String {
        return stringProvider.getLabel(StringResourceIds.login_OTP_screen_title)
    }

    override fun getLoginPasswordError(): String {
        return stringProvider.getLabel(StringResourceIds.login_passwordError)
    }

    override fun getLoginPasswordLabel(): String {
        return stringProvider.getLabel(StringResourceIds.login_password_label)
    }

    override fun getLoginResetItOption(): String {
        return stringProvider.getLabel(StringResourceIds.login_resetIt_option)
    }
}
