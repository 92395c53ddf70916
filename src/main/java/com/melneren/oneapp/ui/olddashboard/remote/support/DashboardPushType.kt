/*
 * Recognises dashboard push command strings: each entry holds one or more aliases, fromInput finds
 * the entry whose alias matches an input, and isSimpleAction separates the single-step commands
 * from the rest.
 */
package com.melneren.oneapp.ui.olddashboard.remote.support

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class DashboardPushType(val type: List<String>) {
    DOOR_UNLOCK(listOf("door-unlock", "DUnlock")),
    DOOR_LOCK(listOf("door-lock", "DLock")),
    CLIMATE_STOP(listOf("engine-stop", "EStop")),
    CLIMATE_START(listOf("engine-start", "EStart")),
    HAZARD_OFF(listOf("hazard-off", "HZOff")),
    HAZARD_ON(listOf("hazard-on", "HZOn")),
    SOUND_HORN(listOf("sound-horn")),
    HEADLIGHT_ON(listOf("headlight-on")),
    TRUNK_LOCK(listOf("trunk-lock")),
    TRUNK_UNLOCK(listOf("trunk-unlock")),
    BUZZER_WARNING(listOf("buzzer-warning")),
    POWER_WINDOW_CLOSE(listOf("power-window-close"));

    companion object {
        /**
         * Checks entries in declaration order and returns the first one with an alias equal to
         * input, ignoring case; for example "dlock" gives DOOR_LOCK, and no match gives null.
         */
        fun fromInput(input: String?): DashboardPushType? {
            values().forEach { eventType ->
                if (eventType.type.any { it equalsIgnoreCase input }) {
                    return eventType
                }
            }
            return null
        }

        /**
         * True only for the six entries from SOUND_HORN to POWER_WINDOW_CLOSE; the lock, climate
         * and hazard pairs return false.
         */
        fun DashboardPushType.isSimpleAction(): Boolean {
            return this in listOf(
                SOUND_HORN,
                HEADLIGHT_ON,
                TRUNK_LOCK,
                TRUNK_UNLOCK,
                BUZZER_WARNING,
                POWER_WINDOW_CLOSE
            )
        }
    }
}
