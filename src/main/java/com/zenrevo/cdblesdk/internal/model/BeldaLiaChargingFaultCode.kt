/*
 * Gives each charger fault a distinct bit value, plus the user code and message that
 * BeldaLiaUserCode defines for it. The fifteen bit codes are the powers of two from 1 to 16384.
 * Because each is a single bit, one number can carry several faults: 10 is 8 + 2, so it sets
 * OVERVOLTAGE and LEAKAGE. UNKNOWN has no bit. It only carries its user code and message, for a
 * fault that matches none of the bits.
 */
package com.zenrevo.cdblesdk.internal.model

/**
 * Charging fault code related with the charger device.
 *
 * @param code code for internal use
 * @param userCode user code
 * @param message fault description
 */
enum class BeldaLiaChargingFaultCode(internal val code: Int?, val userCode: Int, val message: String) {

    // Bit Code
    EMERGENCY_STOP(
        1,
        BeldaLiaUserCode.CHARGING_FAULT_EMERGENCY_STOP.code,
        BeldaLiaUserCode.CHARGING_FAULT_EMERGENCY_STOP.msg
    ),

    /**
     * Bit 1 (value 2), so a fault value of 3 means LEAKAGE together with EMERGENCY_STOP.
     */
    LEAKAGE(2, BeldaLiaUserCode.CHARGING_FAULT_LEAKAGE.code, BeldaLiaUserCode.CHARGING_FAULT_LEAKAGE.msg),

    NOT_GROUNDED(
        4,
        BeldaLiaUserCode.CHARGING_FAULT_NOT_GROUNDED.code,
        BeldaLiaUserCode.CHARGING_FAULT_NOT_GROUNDED.msg
    ),

    OVERVOLTAGE(8, BeldaLiaUserCode.CHARGING_FAULT_OVERVOLTAGE.code, BeldaLiaUserCode.CHARGING_FAULT_OVERVOLTAGE.msg),

    UNDERVOLTAGE(
        16,
        BeldaLiaUserCode.CHARGING_FAULT_UNDERVOLTAGE.code,
        BeldaLiaUserCode.CHARGING_FAULT_UNDERVOLTAGE.msg
    ),

    OVERCURRENT(32, BeldaLiaUserCode.CHARGING_FAULT_OVERCURRENT.code, BeldaLiaUserCode.CHARGING_FAULT_OVERCURRENT.msg),

    SERIOUS_OVERCURRENT(
        64,
        BeldaLiaUserCode.CHARGING_FAULT_SERIOUS_OVERCURRENT.code,
        BeldaLiaUserCode.CHARGING_FAULT_SERIOUS_OVERCURRENT.msg
    ),

    TEMPERATURE_ALARM(
        128,
        BeldaLiaUserCode.CHARGING_FAULT_TEMPERATURE_ALARM.code,
        BeldaLiaUserCode.CHARGING_FAULT_TEMPERATURE_ALARM.msg
    ),

    TEMPERATURE_TOO_HIGH(
        256,
        BeldaLiaUserCode.CHARGING_FAULT_TEMPERATURE_TOO_HIGH.code,
        BeldaLiaUserCode.CHARGING_FAULT_TEMPERATURE_TOO_HIGH.msg
    ),

    FAULT_BETWEEN_AMMETER_METER(
        512,
        BeldaLiaUserCode.CHARGING_FAULT_FAULT_BETWEEN_AMMETER_METER.code,
        BeldaLiaUserCode.CHARGING_FAULT_FAULT_BETWEEN_AMMETER_METER.msg
    ),

    RELAY_FAULT(
        1024,
        BeldaLiaUserCode.CHARGING_FAULT_RELAY_FAULT.code,
        BeldaLiaUserCode.CHARGING_FAULT_RELAY_FAULT.msg
    ),

    FAULT_BETWEEN_C_P(
        2048,
        BeldaLiaUserCode.CHARGING_FAULT_FAULT_BETWEEN_C_P.code,
        BeldaLiaUserCode.CHARGING_FAULT_FAULT_BETWEEN_C_P.msg
    ),

    ELECTRONIC_LOCK_FAULT(
        4096,
        BeldaLiaUserCode.CHARGING_FAULT_ELECTRONIC_LOCK_FAULT.code,
        BeldaLiaUserCode.CHARGING_FAULT_ELECTRONIC_LOCK_FAULT.msg
    ),

    PHASE_SEQUENCE_FAULT(
        8192,
        BeldaLiaUserCode.CHARGING_FAULT_PHASE_SEQUENCE_FAULT.code,
        BeldaLiaUserCode.CHARGING_FAULT_PHASE_SEQUENCE_FAULT.msg
    ),

    /**
     * This is the highest bit, 2^14. All fifteen bits set together give 32767.
     */
    MODBUS_LOST_CONNECTION(
        16384,
        BeldaLiaUserCode.CHARGING_FAULT_MODBUS_LOST_CONNECTION.code,
        BeldaLiaUserCode.CHARGING_FAULT_MODBUS_LOST_CONNECTION.msg
    ),

    /**
     * Its code is null, so a bitwise test against a fault value cannot select it.
     */
    UNKNOWN(null, BeldaLiaUserCode.CHARGING_FAULT_UNKNOWN.code, BeldaLiaUserCode.CHARGING_FAULT_UNKNOWN.msg);

    /**
     * Declared empty so that extension functions can be attached to
     * BeldaLiaChargingFaultCode.Companion.
     */
    companion object
}
