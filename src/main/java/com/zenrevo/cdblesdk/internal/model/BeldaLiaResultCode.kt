/*
 * Maps the single result byte the device returns for each command onto a user-facing code and
 * message taken from BeldaLiaUserCode. Each nested enum pairs a raw byte with a success or failure
 * outcome. Every enum ends with OTHER, which has no byte and reuses the failure code and message,
 * so any byte outside the known set is reported as a failure. Most commands use 0x00 for success
 * and 0x01 for failure, but the two RFID card list enums reverse this. Only ScheduledLimit carries
 * a lookup from byte to entry, and the other companions are declared empty.
 */
package com.zenrevo.cdblesdk.internal.model

/**
 * Groups the result codes reported by the device, one enum per command.
 */
internal object BeldaLiaResultCode {

    /**
     * The field code is the raw byte from the device and stays internal, while userCode and
     * message are what callers of the SDK read; the same three-field shape repeats in every enum
     * below.
     */
    enum class ConfigureApn(internal val code: Byte?, val userCode: Int, val message: String) {

        /**
         * The getCode and getMsg calls in each entry run once, when the enum class is first
         * initialized, so every entry holds fixed values from then on.
         */
        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_APN_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_APN_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_APN_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_APN_FAILED.getMsg(),
        ),
        /**
         * OTHER has a null code, so it never pairs with a real device byte; it stands for
         * unrecognized results and carries the same user code and message as FAILED.
         */
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_APN_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_APN_FAILED.getMsg(),
        );

        /**
         * Declared with no members; a companion object still gives the enum a place where
         * companion extension functions can be attached.
         */
        companion object
    }

    enum class ConfigureDevice(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_DEVICE_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_DEVICE_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_DEVICE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_DEVICE_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_DEVICE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_DEVICE_FAILED.getMsg(),
        );

        companion object
    }

    enum class ConfigureSchedule(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_SCHEDULE_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_SCHEDULE_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_SCHEDULE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_SCHEDULE_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_SCHEDULE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_SCHEDULE_FAILED.getMsg(),
        );

        companion object
    }

    enum class ConfigureWifi(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_WIFI_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_WIFI_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_WIFI_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_WIFI_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_WIFI_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_CONFIGURE_WIFI_FAILED.getMsg(),
        );

        companion object
    }

    /**
     * Unlike the configure and charge enums, this one treats 0x01 as success and 0x00 as failure,
     * so code that assumed the common mapping would invert the outcome.
     */
    enum class QueryRFIDCardsList(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_QUERY_RFID_CARDS_LIST_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_QUERY_RFID_CARDS_LIST_SUCCESS.getMsg(),
        ),
        FAILED(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_QUERY_RFID_CARDS_LIST_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_QUERY_RFID_CARDS_LIST_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_QUERY_RFID_CARDS_LIST_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_QUERY_RFID_CARDS_LIST_FAILED.getMsg(),
        );

        companion object
    }

    /**
     * ScheduledLimit is the one enum here whose companion turns a raw byte into an entry, so
     * callers need not match bytes by hand.
     */
    enum class ScheduledLimit(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_SCHEDULED_LIMIT_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_SCHEDULED_LIMIT_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_SCHEDULED_LIMIT_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_SCHEDULED_LIMIT_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_SCHEDULED_LIMIT_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_SCHEDULED_LIMIT_FAILED.getMsg(),
        );

        companion object {

            /**
             * Returns the first entry whose byte equals _code. A null _code matches OTHER
             * directly, because OTHER's code is also null and null equals null. A byte with no
             * entry, such as 0x05, matches nothing and falls through to the elvis, which also
             * gives OTHER. A byte of 0x00 gives SUCCESS and 0x01 gives FAILED.
             */
            fun fromCode(_code: Byte?): ScheduledLimit {
                // Both sides are widened with toInt, which keeps the sign of each Byte, so the
                // result is the same as comparing the bytes directly.
                return ScheduledLimit.entries.firstOrNull { it.code?.toInt() == _code?.toInt() } ?: OTHER
            }
        }
    }

    /**
     * Same layout as the other enums, with the constructor parameters split across lines; 0x00 is
     * success and 0x01 is failure.
     */
    enum class SetDeviceConfigCapacitate(
        internal val code: Byte?,
        val userCode: Int,
        val message: String,
    ) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_FAILED.getMsg(),
        );

        companion object
    }

    enum class StartAddRFIDCardModeWithDuration(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_FAILED.getMsg(),
        );

        companion object
    }

    enum class StartCharge(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_START_CHARGE_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_START_CHARGE_SUCCESS.getMsg(),
        ),
        FAILED(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_START_CHARGE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_START_CHARGE_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_START_CHARGE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_START_CHARGE_FAILED.getMsg(),
        );

        companion object
    }

    /**
     * StopCharge has no FAILED entry: only 0x00 counts as success, and OTHER, carrying the
     * stop-charge failure code and message, covers every other outcome.
     */
    enum class StopCharge(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_STOP_CHARGE_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_STOP_CHARGE_SUCCESS.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_STOP_CHARGE_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_STOP_CHARGE_FAILED.getMsg(),
        );

        companion object
    }

    /**
     * As with QueryRFIDCardsList, this enum reads 0x01 as success and 0x00 as failure.
     */
    enum class WriteRFIDCardsList(internal val code: Byte?, val userCode: Int, val message: String) {

        SUCCESS(
            0x01.toByte(),
            BeldaLiaUserCode.RESULT_CODE_WRITE_RFID_CARDS_LIST_SUCCESS.getCode(),
            BeldaLiaUserCode.RESULT_CODE_WRITE_RFID_CARDS_LIST_SUCCESS.getMsg(),
        ),
        FAILED(
            0x00.toByte(),
            BeldaLiaUserCode.RESULT_CODE_WRITE_RFID_CARDS_LIST_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_WRITE_RFID_CARDS_LIST_FAILED.getMsg(),
        ),
        OTHER(
            null,
            BeldaLiaUserCode.RESULT_CODE_WRITE_RFID_CARDS_LIST_FAILED.getCode(),
            BeldaLiaUserCode.RESULT_CODE_WRITE_RFID_CARDS_LIST_FAILED.getMsg(),
        );

        companion object
    }
}
