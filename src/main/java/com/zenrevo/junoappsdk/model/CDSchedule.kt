/*
 * Groups the byte-coded schedule enums; the switch type's value is nullable, so
 * CDScheduleSwitchUnknown has no byte to send.
 */
package com.zenrevo.junoappsdk.model

class CDSchedule {

    enum class CDScheduleMode(val value: Byte) {
        NORMAL(0),
        IMMEDIATELY(1),
        SCHEDULE(2);

        companion object
    }

    // 开关: 0 关, 1 开
    enum class CDScheduleType(val value: Byte?) {
        CDScheduleSwitchUnknown(null),
        CDScheduleSwitchOff(0),
        CDScheduleSwitchOn(1),
        ;

        companion object
    }

}
