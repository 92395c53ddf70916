/*
 * Enumerates registration and login outcomes, both failures and MM_LOGIN_SUCCESS, plus an
 * ERROR_TYPE string constant.
 */
package com.melneren.oneapp.util

enum class RegistrationErrorType {
    QR_SCAN,
    REMOTE_ACTIVATION_FAILURE,
    VEHICLE_LINK_FAILURE,
    INVALID_USER_CODE,
    MM_LOGIN_SUCCESS,
    MM_LOGIN_FAILURE,
    INVALID_QR_CODE,
    TOU_SCANNED,
    INCORRECT_QR_CODE,
    UNKNOWN;
    companion object {
        const val ERROR_TYPE = "error_type"
    }
}
