/*
 * Lists analytics event identifiers for the native sign-in screens, and each constant carries the
 * lowercase string it exposes through value. The constants fall into three groups: screen views,
 * user actions and errors.
 */
package org.forgerock.android.auth.ui

/**
 * Analytics Event
 */

enum class FRAnalyticsEvent(val value: String) {

    /**
     * Page-view events, one per screen, each named with a _page suffix.
     */
    FR_NATIVE_MFA_PAGE("fr_native_mfa_page"),
    FR_NATIVE_REGISTER_PAGE("fr_native_register_page"),
    FR_NATIVE_LOGIN_PAGE("fr_native_login_page"),
    FR_NATIVE_OTP_PAGE("fr_native_otp_page"),
    FR_NATIVE_ACCOUNT_LINK_PAGE("fr_native_account_link_page"),
    FR_NATIVE_PASSWORD_PAGE("fr_native_password_page"),
    FR_NATIVE_MISSING_INFO_PAGE("fr_native_missing_info_page"),
    FR_NATIVE_PASSWORD_UPDATE_PAGE("fr_native_password_update_page"),
    FR_NATIVE_SOCIAL_WEB_PAGE("fr_native_social_web_page"),
    FR_NATIVE_SOCIAL_LINK_PAGE("fr_native_social_link_page"),

    /**
     * Button and action events; each starts with its screen's prefix, such as otp or password,
     * followed by the action taken.
     */
    FR_NATIVE_MFA_VERIFY("fr_native_mfa_verify"),
    FR_NATIVE_REGISTER_SUBMIT("fr_native_register_submit"),
    FR_NATIVE_REGISTER_APPLE("fr_native_register_apple"),
    FR_NATIVE_REGISTER_GOOGLE("fr_native_register_google"),
    FR_NATIVE_REGISTER_FACEBOOK("fr_native_register_facebook"),
    FR_NATIVE_REGISTER_SIGNIN("fr_native_register_signin"),
    FR_NATIVE_LOGIN_CONTINUE("fr_native_login_continue"),
    FR_NATIVE_LOGIN_REGISTER("fr_native_login_register"),
    FR_NATIVE_OTP_VERIFY("fr_native_otp_verify"),
    FR_NATIVE_OTP_SIGNIN_PASSWORD("fr_native_otp_siginin_password"),
    FR_NATIVE_ACCOUNT_LINK_SIGNIN("fr_native_account_link_signin"),
    FR_NATIVE_ACCOUNT_LINK_RESET("fr_native_account_link_reset"),
    FR_NATIVE_PASSWORD_SIGNIN("fr_native_password_signin"),
    FR_NATIVE_PASSWORD_RESET("fr_native_password_reset"),
    FR_NATIVE_MISSING_INFO_CONTINUE("fr_native_missing_info_continue"),
    FR_NATIVE_PASSWORD_UPDATE_CONTINUE("fr_native_password_update_continue"),
    FR_NATIVE_SOCIAL_LINK_GOOGLE("fr_native_social_link_google"),
    FR_NATIVE_SOCIAL_LINK_FACEBOOK("fr_native_social_link_facebook"),

    /**
     * Error and outcome events raised on the screens above.
     */
    FR_NATIVE_FIRST_NAME_UNIQUE_ERROR("fr_native_first_name_unique_error"),
    FR_NATIVE_EMAIL_UNIQUE_ERROR("fr_native_email_unique_error"),
    FR_NATIVE_PHONE_UNIQUE_ERROR("fr_native_phone_unique_error"),
    FR_NATIVE_OTP_ERROR("fr_native_otp_error"),
    FR_NATIVE_PASSWORD_ERROR("fr_native_password_error"),
    FR_NATIVE_ACCOUNT_LOCK_ERROR("fr_native_account_lock_error"),
    FR_NATIVE_USER_NAME_ERROR("fr_native_user_name_error"),
    FR_NATIVE_CREATE_PASSWORD_ERROR("fr_native_create_password_error"),
    /**
     * The value adds an idm segment that the constant name lacks, so search logs by value rather
     * than by name.
     */
    FR_NATIVE_RESET_PASSWORD_ERROR("fr_native_idm_reset_password_error"),
    /**
     * Unlike its neighbours, this value has no native segment.
     */
    FR_NATIVE_DID_RESET_PASSWORD("fr_did_reset_password"),
    FR_NATIVE_SESSION_TIMEOUT_ERROR("fr_native_session_timeout_error"),
    FR_NATIVE_UNKNOWN_ERROR("fr_native_unknown_error"),
    /**
     * The constant name says suffix while the value ends in api_log; how it is combined with other
     * text is up to callers.
     */
    FR_NATIVE_API_SUFFIX("fr_native_api_log"),
    /**
     * The two document-link events use a simple_fr prefix instead of fr_native.
     */
    FR_NATIVE_OPEN_TERMS("simple_fr_did_open_terms"),
    FR_NATIVE_OPEN_PRIVACY("simple_fr_did_open_privacy")
}
