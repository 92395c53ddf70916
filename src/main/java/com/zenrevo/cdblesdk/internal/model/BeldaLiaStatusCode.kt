package com.zenrevo.cdblesdk.internal.model

/**
 * Enum representing the status codes returned by a Bluetooth Low Energy (BLE) device.
 *
 * These status codes are used to indicate the result of a command sent to the device.
 *
 * @property SUCCESS Indicates that the command was executed successfully.
 * @property PARSE_ERROR Indicates that there was a parsing error in the command.
 * @property NO_PERMISSION Indicates that the command was rejected due to lack of permission.
 * @property VERIFICATION_FAILED Indicates that the verification of the command failed.
 * @property CMD_NOT_SUPPORT Indicates that the command is not supported by the device.
 * @property INVALID_TOKEN Indicates that the command failed due to an invalid token.
 * @property PARAMETER_ERROR Indicates that the command was rejected due to a parameter error.
 * @property UNKNOWN Indicates that there was an unknown error processing the command.
 * @property CMD_EXECUTE_ERROR Indicates that there was an error during the execution of the command.
 */
enum class BeldaLiaStatusCode(internal val code: Int, val userCode: Int, val message: String) {
    /**
     * SUCCESS and PARSE_ERROR use literal messages instead of the user-code message text.
     */
    SUCCESS(0x00, BeldaLiaUserCode.STATUS_CODE_SUCCESS.getCode(), "Success."),
    PARSE_ERROR(0x11, BeldaLiaUserCode.STATUS_CODE_PARSE_ERROR.getCode(), "Bad parsing."),
    NO_PERMISSION(
        0x12,
        BeldaLiaUserCode.STATUS_CODE_NO_PERMISSION.getCode(),
        BeldaLiaUserCode.STATUS_CODE_NO_PERMISSION.getMsg(),
    ),
    VERIFICATION_FAILED(
        0x13,
        BeldaLiaUserCode.STATUS_CODE_VERIFICATION_FAILED.getCode(),
        BeldaLiaUserCode.STATUS_CODE_VERIFICATION_FAILED.getMsg(),
    ),
    CMD_NOT_SUPPORT(
        0x14,
        BeldaLiaUserCode.STATUS_CODE_CMD_NOT_SUPPORT.getCode(),
        BeldaLiaUserCode.STATUS_CODE_CMD_NOT_SUPPORT.getMsg(),
    ),
    /**
     * The codes skip 0x15, so a 0x15 status resolves to UNKNOWN.
     */
    INVALID_TOKEN(0x16, BeldaLiaUserCode.STATUS_CODE_INVALID_TOKEN.getCode(), BeldaLiaUserCode.STATUS_CODE_INVALID_TOKEN.getMsg()),
    /**
     * A parameter error is reported to users with the reject user code and message.
     */
    PARAMETER_ERROR(0x17, BeldaLiaUserCode.STATUS_CODE_REJECT.getCode(), BeldaLiaUserCode.STATUS_CODE_REJECT.getMsg()),
    UNKNOWN(0x50, BeldaLiaUserCode.STATUS_CODE_UNKNOWN.getCode(), BeldaLiaUserCode.STATUS_CODE_UNKNOWN.getMsg()),
    CMD_EXECUTE_ERROR(0x51, BeldaLiaUserCode.STATUS_CODE_CMD_EXECUTE_ERROR.getCode(), BeldaLiaUserCode.STATUS_CODE_CMD_EXECUTE_ERROR.getMsg());

    companion object {

        /**
         * Any value without an entry falls back to UNKNOWN. A genuine 0x50 status and an
         * unrecognised one therefore look the same to callers.
         */
        fun fromCode(_code: Int): BeldaLiaStatusCode {
            return BeldaLiaStatusCode.entries.firstOrNull { it.code == _code }
                ?: UNKNOWN
        }
    }
}
