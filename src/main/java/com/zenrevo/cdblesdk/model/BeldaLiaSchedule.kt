/*
 * Byte codes for schedule mode and on/off switching, as sent to the device.
 */
package com.zenrevo.cdblesdk.model

class BeldaLiaSchedule {

  enum class BeldaLiaScheduleMode(val value: Byte) {
    IMMEDIATELY(0x00), SCHEDULE(0x01);

    companion object {
    }
  }

  enum class BeldaLiaScheduleType(val value: Byte) {
    OFF(0x00), ON(0x01);

    companion object {
    }
  }
}
