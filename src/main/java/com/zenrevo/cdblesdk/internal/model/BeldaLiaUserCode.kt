/*
 * Defines a closed set of status codes, each pairing a numeric code with a readable message.
 * Comments group them into local errors, phone connection errors, charger reply results, charging
 * states, charging faults and vehicle connection states. A number is unique only inside its group:
 * 2000 and 2010 recur across many reply groups, so a code read on its own identifies a constant
 * only once the caller knows which request it answers. The two extension functions at the end
 * return the same code and msg fields under accessor-style names.
 */
package com.zenrevo.cdblesdk.internal.model

/**
 * define user code
 *
 * @property code user code
 * @property msg user code message
 */
enum class BeldaLiaUserCode(val code: Int, val msg: String) {
    // 1000~1999 Local server error
    STATUS_CODE_SUCCESS(0, "Interface call succeeded (non-zero state call failed)"),
    /**
     * Local errors run from 1001 to 1019, and 1012 is not assigned, so a search by code for 1012
     * finds no constant. STATUS_CODE_SUCCESS sits outside this band at 0, and its message treats
     * any non-zero code as a failed call.
     */
    STATUS_CODE_PARSE_ERROR(1001, "The data format is wrong, and the parsing error"),
    STATUS_CODE_NO_PERMISSION(1002, "unauthorizedCommand interaction without authorization"),
    STATUS_CODE_VERIFICATION_FAILED(1003, "Identity authentication failed"),
    STATUS_CODE_CMD_NOT_SUPPORT(1004, "Command not supported"),
    STATUS_CODE_INVALID_TOKEN(1005, "Token is invalid (Illegal or timed out)"),
    STATUS_CODE_REJECT(1006, "Order refused to execute"),
    STATUS_CODE_INVALID_CHECKSUM(1007, "Checksum verification failed"),
    STATUS_CODE_DECODE_ERROR(1008, "Data decoding failed"),
    STATUS_CODE_INVALID_SECRET_KEY(1009, "Invalid key"),
    STATUS_CODE_UNKNOWN(1010, "unknown mistake"),
    STATUS_CODE_CMD_EXECUTE_ERROR(1011, "Command execution failed"),
    STATUS_CODE_NO_DEVICE_CONNECTED(1013, "No device connected"),
    STATUS_CODE_NO_CHARACTERISTIC_READ(1014, "No eigenvalues are read"),
    STATUS_CODE_NO_CHARACTERISTIC_WRITTEN(1015, "No feature value is written"),
    STATUS_CODE_PARAMETER_ERROR(1016, "Parameter error"),
    /**
     * 1017 and 1018 both report failed authentication, but at different points. 1017 means the
     * charger's encryption information could not be obtained, and 1018 means it was obtained but
     * was wrong.
     */
    STATUS_CODE_AUTHENTICATION_FAILED_TO_OBTAIN_CHARGER_ENCRYPTION_INFORMATION(
        1017,
        "Authentication failed to obtain charger encryption information"
    ),
    STATUS_CODE_AUTHENTICATION_FAILED_WITH_INCORRECT_ENCRYPTION_INFORMATION(
        1018,
        "Authentication failed with incorrect encryption information"
    ),
    STATUS_CODE_NETWORK_ERROR(1019, "Network error"),

    //mobile phone connect error code
    CONNECT_ALREADY_CONNECTED(1116, "Already connected."),
    /**
     * Phone connection errors take 1116 to 1119. They still fall inside the 1000 to 1999 band
     * named at the top of the enum, so a range check on that band also catches them.
     */
    CONNECT_BLUETOOTH_NOT_SUPPORTED_ON_HARDWARE(1117, "Bluetooth not supported on hardware."),
    CONNECT_INVALID_DEVICE(1118, "Invalid device."),
    CONNECT_BLUETOOTH_DISABLED(1119, "Bluetooth disabled."),

    //cp rsp code
    RESULT_CODE_AUTH_SUCCESS(2000, "Auth success."),
    /**
     * Every success and failure pair from here to the schedule limit group uses 2000 for success
     * and 2010 for failure. Kotlin's values() returns constants in declaration order, so
     * values().first { it.code == 2010 } always yields RESULT_CODE_AUTH_FAILED, even for a failed
     * stop-charge reply. Keep the constant itself, not its number, when the group matters.
     */
    RESULT_CODE_AUTH_FAILED(2010, "Auth failed."),

    //cp start charge result code
    RESULT_CODE_START_CHARGE_SUCCESS(2000, "Start charge success."),
    RESULT_CODE_START_CHARGE_FAILED(2010, "Start charge failed."),

    //cp stop charge result code
    RESULT_CODE_STOP_CHARGE_SUCCESS(2000, "Stop charge success."),
    RESULT_CODE_STOP_CHARGE_FAILED(2010, "Stop charge failed."),

    //cp time sync result code
    RESULT_CODE_TIME_SYNC_SUCCESS(2000, "Time sync success."),
    RESULT_CODE_TIME_SYNC_FAILED(2010, "Time sync failed."),

    //cp remote Upgrade result code
    RESULT_CODE_REMOTE_UPGRADE_SUCCESS(4000, "Upgrade success."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_INVALID_FILE(4010, "Upgrade failed. Invalid upgrade package file."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_UNPLUG(4020, "Upgrade failed. Do not plug in before upgrade."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_CHECKSUM(4030, "Upgrade failed. Checksum Error."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_CRC(4040, "Upgrade failed. CheckCRC Error."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_P_C(4050, "Upgrade failed. P-C communication failure."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_P_TIMEOUT(4060, "Upgrade failed. P board response timed out."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_P_FAILED(4070, "Upgrade failed. P board verification failed."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_TIMEOUT(4080, "Upgrade failed. Time out."),
    RESULT_CODE_REMOTE_UPGRADE_FAILED_OTHER(4090, "Upgrade failed. Other reasons."),
    /**
     * 4100 marks an upgrade still in progress. It is neither success (4000) nor one of the
     * failures from 4010 to 4090, so code != 4000 alone does not mean the upgrade failed.
     */
    RESULT_CODE_REMOTE_UPGRADE_UPGRADING(4100, "Upgrading."),

    //configure device result code
    RESULT_CODE_CONFIGURE_DEVICE_SUCCESS(2000, "success."),
    /**
     * The messages here and in the Wi-Fi, APN and schedule limit groups are only "success." and
     * "failed.", so msg does not say which operation it belongs to. Shown to a user, it needs the
     * operation name alongside it.
     */
    RESULT_CODE_CONFIGURE_DEVICE_FAILED(2010, "failed."),

    //configure wifi result code
    RESULT_CODE_CONFIGURE_WIFI_SUCCESS(2000, "success."),
    RESULT_CODE_CONFIGURE_WIFI_FAILED(2010, "failed."),

    //configure apn result code
    RESULT_CODE_CONFIGURE_APN_SUCCESS(2000, "success."),
    RESULT_CODE_CONFIGURE_APN_FAILED(2010, "failed."),

    //set voucher result code
    RESULT_CODE_SET_VOUCHER_SUCCESS(2000, "Set voucher success."),
    RESULT_CODE_SET_VOUCHER_FAILED(2010, "Set voucher failed."),

    //set device configurations result code
    RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_SUCCESS(2000, "Set device config capacitate success."),
    RESULT_CODE_SET_DEVICE_CONFIG_CAPACITATE_FAILED(2010, "Set device config capacitate failed."),


    //start add RFID card mode with duration result code
    RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_SUCCESS(2000, "Start add RFID card mode with duration success."),
    RESULT_CODE_START_ADD_RFID_CARD_MODE_WITH_DURATION_FAILED(2010, "Start add RFID card mode with duration failed."),

    //query RFID cards list result code
    RESULT_CODE_QUERY_RFID_CARDS_LIST_SUCCESS(2000, "Query RFID cards list success."),
    RESULT_CODE_QUERY_RFID_CARDS_LIST_FAILED(2010, "Query RFID cards list failed."),

    //write RFID cards list result code
    RESULT_CODE_WRITE_RFID_CARDS_LIST_SUCCESS(2000, "Write RFID cards list success."),
    RESULT_CODE_WRITE_RFID_CARDS_LIST_FAILED(2010, "Write RFID cards list failed."),


    //configure schedule result code
    RESULT_CODE_CONFIGURE_SCHEDULE_SUCCESS(2000, "Configure schedule success."),
    RESULT_CODE_CONFIGURE_SCHEDULE_FAILED(2010, "Configure schedule failed."),

    //schedule limit result code
    RESULT_CODE_SCHEDULED_LIMIT_SUCCESS(2000, "success."),
    RESULT_CODE_SCHEDULED_LIMIT_FAILED(2010, "failed."),

    //cp notify charging status code
    CHARGING_STATUS_IDLE(3000, "When a Connector becomes available for a new user."),
    /**
     * Charging states rise in steps of 10 from 3000 to 3090, and the suspend reasons below break
     * that pattern.
     */
    CHARGING_STATUS_PLUG_IN_WITH_NOT_CHARGED(
        3010,
        "When a Connector becomes no longer available for a new user but there is no ongoing Transaction (yet). Typically a Connector is in preparing state when a user presents a tag, inserts a cable or a vehicle occupies the parking bay."
    ),
    CHARGING_STATUS_WAIT_FOR_CHARGE(
        3020,
        "When the EV is connected to the EVSE but the EVSE is not offering energy to the EV, e.g. due to a smart charging restriction, local supply power constraints, or as the result of StartTransaction.conf indicating that charging is not allowed, etc."
    ),
    CHARGING_STATUS_BOOKING(3030, "When a Connector becomes reserved as a result of a Reserve Now command."),
    CHARGING_STATUS_CHARGING(3040, "When the contactor of a Connector closes, allowing the vehicle to charge."),
    CHARGING_STATUS_CHARGED_WITHOUT_REMOVE(
        3050,
        "When a Transaction has stopped at a Connector, but the Connector is not yet available for a new user, e.g. the cable has not been removed or the vehicle has not left the parking bay."
    ),
    CHARGING_STATUS_UPDATING(3060, "Device is updating."),
    CHARGING_STATUS_UNAVAILABLE(
        3070,
        "When a Connector becomes unavailable as the result of a Change Availability command or an event upon which the Charge Point transitions to unavailable at its discretion. Upon receipt of a Change Availability command, the status MAY change immediately or the change MAY be scheduled. When scheduled, the Status Notification shall be sent when the availability change becomes effective."
    ),
    CHARGING_STATUS_FAILURE(3080, "When a Charge Point or connector has reported an error and is not available for energy delivery."),
    CHARGING_STATUS_SUSPEND_EV_OTHER(3090, "Suspend EV. Other reason."),
    /**
     * 3011 to 3013 are declared after 3090 but fall numerically between 3010 and 3020. Sorting by
     * code puts them there, and a check such as code / 10 == 301 matches 3010 together with all
     * three suspend codes.
     */
    CHARGING_STATUS_SUSPEND_EV_CONFIG_IO(3011, "Suspend EV. Suspend by config IO."),
    CHARGING_STATUS_SUSPEND_EV_RANDOM_DELAY(3012, "Suspend EV. Suspend by random delay."),
    CHARGING_STATUS_SUSPEND_EV_PEAK_HOUR_SCHEDULE_SMALL_CURRENT_LIMIT(3013, "Suspend EV. Suspend by peak hour schedule small current limit."),

    //cp notify charging fault code
    CHARGING_FAULT_EMERGENCY_STOP(3110, "Emergency stop."),
    /**
     * Fault codes rise from 3110 to 3260 in steps of 10, with 3200 not assigned. The step from
     * 3190 to 3210 therefore skips one value.
     */
    CHARGING_FAULT_LEAKAGE(3120, "Leakage."),
    CHARGING_FAULT_NOT_GROUNDED(3130, "Not grounded."),
    CHARGING_FAULT_OVERVOLTAGE(3140, "Overvoltage."),
    CHARGING_FAULT_UNDERVOLTAGE(3150, "Undervoltage."),
    CHARGING_FAULT_OVERCURRENT(3160, "Overcurrent."),
    CHARGING_FAULT_SERIOUS_OVERCURRENT(3170, "Serious overcurrent."),
    CHARGING_FAULT_TEMPERATURE_ALARM(3180, "Temperature alarm."),
    CHARGING_FAULT_TEMPERATURE_TOO_HIGH(3190, "Temperature too high."),
    CHARGING_FAULT_FAULT_BETWEEN_AMMETER_METER(3210, "Fault between ammeter meter."),
    CHARGING_FAULT_RELAY_FAULT(3220, "Relay fault."),
    CHARGING_FAULT_FAULT_BETWEEN_C_P(3230, "Fault between C board and P board."),
    CHARGING_FAULT_ELECTRONIC_LOCK_FAULT(3240, "Electronic lock fault."),
    CHARGING_FAULT_PHASE_SEQUENCE_FAULT(3250, "Phase sequence fault."),
    CHARGING_FAULT_MODBUS_LOST_CONNECTION(3260, "Modbus lost connection."),
    /**
     * UNKNOWN is declared last but has the lowest fault number, 3100, just above the highest
     * charging state, 3090. For this constant, ordinal order and code order differ.
     */
    CHARGING_FAULT_UNKNOWN(3100, "Unknown."),

    //cp notify vehicle identification number code
    VIN_CODE_CONNECTED_STATE_CONNECTED(2000, "Connected"),
    /**
     * The vehicle connection states reuse 2000 and 2010, the same numbers as the reply results
     * above. Like those, they can be told apart only by context.
     */
    VIN_CODE_CONNECTED_STATE_DISCONNECTED(2010, "Disconnected")

}

/**
 * The same values as code and msg, for callers written against the accessor names.
 */
fun BeldaLiaUserCode.getCode(): Int = code

/**
 * Like getCode, it returns the stored field unchanged, so getMsg() and msg always give the same
 * text for a constant.
 */
fun BeldaLiaUserCode.getMsg(): String = msg
