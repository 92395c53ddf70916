/*
 * Error URI strings, dialog and validation type labels, and a lookup that turns a code and reason
 * pair into an ErrorType.
 */
package org.forgerock.android.auth.ui.page

const val passwordUpdateFailure = "error://passwordupdateerror"
const val accountLockError = "error://accountlock"
const val createPasswordError = "error://createpasserror"
const val firstNameRequireError = "error://firstNameRequire"
const val usernameError = "error://usernameerror"
const val otpAMError = "error://otperror"
const val passwordError = "error://passworderror"
const val emailUniqueError = "error://emailUnique"
const val phoneUniqueError = "error://phoneUnique"
const val passwordHistoryFailure = "password_history_failure"
const val Dialog_OK = "OK"
const val REQUIRE_TYPE = "REQUIRED"
const val UNIQUE_TYPE = "UNIQUE"
fun createErrorType(code: String, reason: String): ErrorType {
    // Both fields must match: ("7302", "FailedResetPasswordHistory") gives
    // SAME_PREVIOUS_PASSWORD_ERROR, while ("7302", "x") falls back to OTHER.
    return ErrorType.values().find { it.code == code && it.reason == reason } ?: ErrorType.OTHER
}
