/*
 * Pairs each error code with a reason string; createErrorType matches both fields to pick one
 * constant.
 */
package org.forgerock.android.auth.ui.page

enum class ErrorType(val code: String, val reason: String) {
    SAME_PREVIOUS_PASSWORD_ERROR("7302", "FailedResetPasswordHistory"),
    INVALID_PASSWORD_ERROR("7201", "FailedAccountLinkWrongPassword"),
    INVALIDE_SOCIAL_CODE_ERROR("500", "InvalidSocialCode"),
    INVALIDE_RESET_PASSWORD_ERROR("7303", "FailedResetPasswordInvalid"),
    OTP_CODE_ERROR("7301", "FailedResetCodeInvalid"),
    OTP_CODE_ERROR2("7101", "FailedRegularRegistWrongCode"),
    /**
     * Fallback returned when no code and reason pair matches.
     */
    OTHER("", "");
}
