/*
 * Declares user-facing text as one read-only String property per item, grouped into login, locked,
 * general, register, reset password, verify account and missing info sections. An implementing
 * class has to supply every property, and since each is a non-null String, no entry can be null;
 * an empty string is the only way to leave one blank. Only getters are declared, so code holding
 * this type can read the text but not replace it.
 */
package org.forgerock.android.auth.ui

/**
 * No member has a default getter, so adding a property here breaks each existing implementation
 * until it supplies a value.
 */
interface IFRTranslation {
    // Login material
    val loginContinueButton: String
    val loginDontHaveAccountLabel: String
    val loginDoNotRememberPassword: String
    val loginEmailMobileLabel: String
    /**
     * Error wording is a separate member from the matching field label, so either can be changed
     * or translated without the other.
     */
    val loginErrorEmailMobileLabel: String
    val loginErrorNotKnownAccount: String
    val loginMobileFormatLabel: String
    val loginOTPDescription: String
    val loginOTPDidNotReceiveLabel: String
    val loginOTPPasswordLabel: String
    val loginOTPResendItOption: String
    val loginOTPTitle: String
    val loginOTPVerifyOTPButton: String
    val loginPasswordEmptyError: String
    val loginPasswordError: String
    val loginPasswordLabel: String
    val loginPasswordTitle: String
    val loginRegisterOption: String
    val loginResetItOption: String
    val loginSigninButton: String
    val loginTitle: String

    // Locked material
    val lockedLockedScreenTitle: String
    val lockedNoButton: String
    val lockedUnlockText: String
    val lockedYesButton: String

    // GeneralString
    val generalOk: String
    /**
     * These general titles are separate from the register and missing-info privacy and terms
     * members, so the same heading may read differently on each screen.
     */
    val privacyPolicyTitle: String
    val termsOfUseTitle: String

    // Register material
    val registerAcceptPrivacyPolicyHyperlink: String
    val registerAcceptPrivacyPolicyLabel: String
    /**
     * Hyperlink and label text for the terms, like the privacy policy pair above, are separate
     * members that an implementation words independently.
     */
    val registerAcceptTCHyperlink: String
    val registerAcceptTCLabel: String
    val registerAlreadyAccountDescription: String
    val registerCountryCodeOption: String
    val registerCountryLabel: String
    val registerEmailLabel: String
    val registerError: String
    val registerErrorEmailInUseLabel: String
    val registerErrorEmailLabel: String
    val registerErrorEmailNotValid: String
    val registerErrorFirstNameLabel: String
    val registerErrorLastNameLabel: String
    val registerErrorMobileInUseLabel: String
    val registerErrorMobileNumberLabel: String
    val registerErrorPasswordLabel: String
    val registerErrorUnauthorized: String
    val registerErrorUnexpected: String
    val registerFirstNameLabel: String
    val registerLastNameLabel: String
    val registerMobileNumberLabel: String
    val registerPasswordLabel: String
    val registerPasswordRulesDescription: String
    val registerPasswordRulesLengthLabel: String
    val registerPrivacyPolicyTitle: String
    val registerRegisterButton: String
    val registerRequiredPasswordContentLabel: String
    val registerRequiredPasswordLetterLabel: String
    val registerRequiredPasswordNumberLabel: String
    val registerRequiredPasswordSpecialLabel: String
    val registerSignInOption: String
    val registerTermsOfUseTitle: String
    val registerTitle: String

    // Reset Password material
    val resetPasswordErrorPasswordLabel: String
    /**
     * Reset-password error texts do not reuse the register password errors, so the same rule
     * failure can be worded differently per flow.
     */
    val resetPasswordErrorSameAsPreviousPasswordLabel: String
    val resetPasswordKeepSecureDescription: String
    val resetPasswordPasswordLabel: String
    val resetPasswordPasswordRulesContentLabel: String
    val resetPasswordPasswordRulesDescription: String
    val resetPasswordPasswordRulesLengthLabel: String
    val resetPasswordPleaseCreateDescription: String
    val resetPasswordScreenTitle: String
    val resetPasswordUpdateButton: String

    // Verify Account material
    val verifyAccountTitle: String
    /**
     * Email and mobile temporary activation code texts are separate members, so each verification
     * channel gets its own wording.
     */
    val verifyEmailTemporaryActivationCode: String
    val verifyMailActivationCodeLabel: String
    val verifyMailDescription: String
    val verifyMailDescriptionEnterMail: String
    val verifyMailErrorActivationCodeLabel: String
    val verifyMailNoCodeLabel: String
    val verifyMailResendOption: String
    val verifyMailTitle: String
    val verifyMailVerifyAccountButton: String
    val verifyMobileDescription: String
    val verifyMobileTemporaryActivationCode: String

    // MISSING INFO MATERIAL
    val missingInfoAndLabel: String
    val missingInfoCountryCodeLabel: String
    val missingInfoDescriptionLabel: String
    val missingInfoEmailErrorLabel: String
    val missingInfoEmailInUseErrorLabel: String
    val missingInfoEmailLabel: String
    val missingInfoFirstNameErrorLabel: String
    val missingInfoFirstNameLabel: String
    val missingInfoLastNameErrorLabel: String
    val missingInfoLastNameLabel: String
    val missingInfoPasswordLabel: String
    val missingInfoPhoneNumberErrorLabel: String
    val missingInfoPhoneNumberInUseErrorLabel: String
    val missingInfoPhoneNumberLabel: String
    val missingInfoPrivacyAndTermsAgreeLabel: String
    val missingInfoPrivacyPolicyLabel: String
    val missingInfoScreenPasswordError: String
    val missingInfoSubmitButton: String
    val missingInfoTOSLabel: String
    val missingInfoTitle: String
}
