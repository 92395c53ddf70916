/*
 * Maps each numeric charger status to its user code and message. fromCode decodes a raw number
 * into a constant, and isPluggedIn sorts the constants into plugged-in and not plugged-in. The
 * codes are not declared in numeric order, and 10 to 13 have no constant, so they decode to null.
 */
package com.zenrevo.cdblesdk.internal.model

/**
 * Charging status code related with the charger device.
 *
 * @param code code for internal use
 * @param userCode user code
 * @param message status description
 */
enum class BeldaLiaChargingStatusCode(internal val code: Int, val userCode: Int, val message: String) {

    IDLE(0, BeldaLiaUserCode.CHARGING_STATUS_IDLE.code, BeldaLiaUserCode.CHARGING_STATUS_IDLE.msg),
    PLUG_IN_WITH_NOT_CHARGED(
        1,
        BeldaLiaUserCode.CHARGING_STATUS_PLUG_IN_WITH_NOT_CHARGED.code,
        BeldaLiaUserCode.CHARGING_STATUS_PLUG_IN_WITH_NOT_CHARGED.msg
    ),
    WAIT_FOR_CHARGE(
        2,
        BeldaLiaUserCode.CHARGING_STATUS_WAIT_FOR_CHARGE.code,
        BeldaLiaUserCode.CHARGING_STATUS_WAIT_FOR_CHARGE.msg
    ),
    BOOKING(3, BeldaLiaUserCode.CHARGING_STATUS_BOOKING.code, BeldaLiaUserCode.CHARGING_STATUS_BOOKING.msg),
    CHARGING(6, BeldaLiaUserCode.CHARGING_STATUS_CHARGING.code, BeldaLiaUserCode.CHARGING_STATUS_CHARGING.msg),
    CHARGED_WITHOUT_REMOVE(
        8,
        BeldaLiaUserCode.CHARGING_STATUS_CHARGED_WITHOUT_REMOVE.code,
        BeldaLiaUserCode.CHARGING_STATUS_CHARGED_WITHOUT_REMOVE.msg
    ),
    UNAVAILABLE(14, BeldaLiaUserCode.CHARGING_STATUS_UNAVAILABLE.code, BeldaLiaUserCode.CHARGING_STATUS_UNAVAILABLE.msg),
    FAILURE(15, BeldaLiaUserCode.CHARGING_STATUS_FAILURE.code, BeldaLiaUserCode.CHARGING_STATUS_FAILURE.msg),
    /**
     * Codes 4, 5, 7 and 9 are declared after FAILURE. Declaration order fixes ordinal and values()
     * order, not the numeric code.
     */
    SUSPEND_EV_OTHER(
        4,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_OTHER.code,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_OTHER.msg
    ),
    SUSPEND_EV_CONFIG_IO(
        5,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_CONFIG_IO.code,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_CONFIG_IO.msg
    ),
    SUSPEND_EV_RANDOM_DELAY(
        7,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_RANDOM_DELAY.code,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_RANDOM_DELAY.msg
    ),
    SUSPEND_EV_PEAK_HOUR_SCHEDULE_SMALL_CURRENT_LIMIT(
        9,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_PEAK_HOUR_SCHEDULE_SMALL_CURRENT_LIMIT.code,
        BeldaLiaUserCode.CHARGING_STATUS_SUSPEND_EV_PEAK_HOUR_SCHEDULE_SMALL_CURRENT_LIMIT.msg
    );

    /**
     * Returns false only for IDLE, UNAVAILABLE and FAILURE. A new constant counts as not plugged
     * in until it is added here. The array is rebuilt on every call.
     */
    fun isPluggedIn(): Boolean = this in arrayOf(
        PLUG_IN_WITH_NOT_CHARGED,
        WAIT_FOR_CHARGE,
        BOOKING,
        CHARGING,
        CHARGED_WITHOUT_REMOVE,
        SUSPEND_EV_OTHER,
        SUSPEND_EV_CONFIG_IO,
        SUSPEND_EV_RANDOM_DELAY,
        SUSPEND_EV_PEAK_HOUR_SCHEDULE_SMALL_CURRENT_LIMIT
    )

    companion object {
        // Linear search over values() for an equal code. It returns null when the code is null or
        // has no match; for example, 4 gives SUSPEND_EV_OTHER and 11 gives null.
        fun fromCode(code: Int?): BeldaLiaChargingStatusCode? {
            return values().find { status ->
                code?.let {
                    status.code == it
                } ?: false
            }
        }
    }
}
