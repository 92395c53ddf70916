/*
 * Holds the app's fixed identifiers as enums and sealed objects, each pairing a constant with an
 * action or link string, plus a check for whether code runs under JUnit. Several enums have
 * companion helpers that turn entries into lists of action strings, and one looks an entry up by
 * an alias. Nothing here holds mutable state. Most action strings share a common prefix, but some
 * enums use shorter forms, so a single prefix does not cover every action.
 */
package oneapp.utilsnative

import oneapp.utilsnative.extensions.equalsIgnoreCase

object NativeConstants {

    /**
     * Builds the calling thread's full stack trace on every call and returns true if any frame's
     * class is in an org.junit package. Code that runs on a thread the test started has no such
     * frames, so it gets false.
     */
    fun isRunningInTest(): Boolean {
        return Thread.currentThread().stackTrace.any { it.className.startsWith("org.junit.") }
    }

    enum class NotificationEvent(val eventAction: String) {
        RECEIVE_NEW_PUSH("com.melneren.oneapp.ACTION_RECEIVE_NEW_PUSH")
    }


    /**
     * Each entry lists the type aliases that findByType matches and the action string the entry
     * maps to. The first six entries have a long hyphenated alias and a short one, and the rest
     * have only the hyphenated one.
     */
    enum class RemoteControlNotificationEvents(val type: List<String>, val eventAction: String) {
        DOOR_UNLOCK(listOf("door-unlock", "DUnlock"), "com.melneren.oneapp.DOOR_UNLOCK_ACTION"),
        DOOR_LOCK(listOf("door-lock", "DLock"), "com.melneren.oneapp.DOOR_LOCK_ACTION"),
        CLIMATE_STOP(listOf("engine-stop", "EStop"), "com.melneren.oneapp.CLIMATE_STOP_ACTION"),
        CLIMATE_START(listOf("engine-start", "EStart"), "com.melneren.oneapp.CLIMATE_START_ACTION"),
        HAZARD_OFF(listOf("hazard-off", "HZOff"), "com.melneren.oneapp.HAZARD_OFF_ACTION"),
        HAZARD_ON(listOf("hazard-on", "HZOn"), "com.melneren.oneapp.HAZARD_ON_ACTION"),

        SOUND_HORN(listOf("sound-horn"), "com.melneren.oneapp.SOUND_HORN_ACTION"),
        HEADLIGHT_ON(listOf("headlight-on"), "com.melneren.oneapp.HEADLIGHT_ON_ACTION"),
        TRUNK_LOCK(listOf("trunk-lock"), "com.melneren.oneapp.TRUNK_LOCK_ACTION"),
        TRUNK_UNLOCK(listOf("trunk-unlock"), "com.melneren.oneapp.TRUNK_UNLOCK_ACTION"),
        POWER_WINDOWS(listOf("power-window-close"), "com.melneren.oneapp.POWER_WINDOW_CLOSE_ACTION"),
        BUZZER(listOf("buzzer-warning", ), "com.melneren.oneapp.BUZZER_WARNING_ACTION");

        companion object {
            /**
             * Scans entries in declaration order and returns the first one whose alias list has an
             * element that equalsIgnoreCase matches with input, or null when none does; for
             * example "HZOn" yields HAZARD_ON. Aliases must stay unique across entries, or the
             * earlier entry shadows the later one.
             */
            fun findByType(input: String): RemoteControlNotificationEvents? {
                return RemoteControlNotificationEvents.values().find { event ->
                    event.type.any{ it.equalsIgnoreCase(input) }
                }
            }
            /**
             * Returns the two climate actions, stop first and then start.
             */
            fun getClimateEventActions(): List<String> {
                return listOf(CLIMATE_STOP, CLIMATE_START).map { it.eventAction }
            }

            /**
             * Every entry is listed by hand, so a newly added entry is left out of the result
             * until it is also added here. The order follows the enum declaration.
             */
            fun getAllEventActions(): List<String> {
                return listOf(
                    DOOR_UNLOCK,
                    DOOR_LOCK,
                    CLIMATE_STOP,
                    CLIMATE_START,
                    HAZARD_OFF,
                    HAZARD_ON,
                    SOUND_HORN,
                    HEADLIGHT_ON,
                    TRUNK_LOCK,
                    TRUNK_UNLOCK,
                    POWER_WINDOWS,
                    BUZZER
                ).map { it.eventAction }
            }
        }
    }

    enum class RealTimeNotificationEvents(val eventAction: String) {
        REFRESH("com.melneren.oneapp.VEHICLE_STATUS_REFRESH")
    }

    /**
     * The action strings here mix three prefixes: some have an evreza segment, most lack it, and
     * two lack the oneapp segment.
     */
    enum class EvreZaEvents(val eventAction: String) {
        DOWNLOAD_KEY("com.melneren.oneapp.DK_DOWNLOAD_KEY_RESULT"),
        REGISTER_VEHICLE("com.melneren.oneapp.DK_REGISTER_VEHICLE_RESULT"),
        INITALIZE("com.melneren.oneapp.evreza.DK_INITIALIZE"),
        BLE_LINK_STATUS("com.melneren.oneapp.evreza.DK_BLE_LINK_STATUS"),
        KEY_INFO_CHANGED("com.melneren.oneapp.evreza.DK_KEY_INFO_CHANGED"),
        SYNC_ALL_KEYS("com.melneren.oneapp.evreza.DK_SYNC_ALL_KEYS"),
        DEACTIVATE_KEY("com.melneren.oneapp.evreza.DK_DEACTIVATE_KEY"),
        ROTATE_KEY("com.melneren.oneapp.DK_ROTATE_KEY_RESULT"),
        DOWNLOAD_KEY_PROGRESS("com.melneren.oneapp.DOWNLOAD_KEY_PROGRESS"),
        ROTATE_KEY_PROGRESS("com.melneren.oneapp.ROTATE_KEY_PROGRESS"),
        AUTHENTICATE_FROM_ADVICE("com.melneren.AUTHENTICATE_FROM_ADVICE"),
        AUTHENTICATE_FROM_ADVICE_DIALOG_SUCCESS("com.melneren.AUTHENTICATE_FROM_ADVICE_DIALOG_SUCCESS"),
        REMOTE_CONTROL_RESULT("com.melneren.oneapp.evreza.DK_REMOTE_CONTROL");

        companion object {
            /**
             * These keys are plain companion constants, not entries, so values() and valueOf never
             * return them.
             */
            const val SUCCESS_FLAG_KEY = "success"
            const val RESULT_CODE_KEY = "codeDetailsResultCode"
            const val DETAILS_RESULT_KEY_CODE = "detailsResultCode"
            const val PROGRESS = "progress"
            const val IS_CONNECT_KEY = "isConnected"
            const val KEY_INFO_ID_KEY = "keyInfoId"
        }
    }

    enum class AddVehicleFlowEvents(val eventAction: String) {
        VEHICLE_ASSOCIATION_ACTION("com.melneren.oneapp.VEHICLE_ASSOCIATION_ACTION"),
        /**
         * These two actions lack the com.melneren prefix that the other actions carry, so matching
         * on that prefix skips them.
         */
        REMOTE_USER_ACTIVATED("remote_user_activated"),
        MM_LOGIN("mmLogin");

        companion object {
            /**
             * Returns the three actions in declaration order.
             */
            fun getEventActions(): List<String> {
                return listOf(VEHICLE_ASSOCIATION_ACTION, REMOTE_USER_ACTIVATED, MM_LOGIN).map { it.eventAction }
            }
        }
    }

    /**
     * Both actions use the shorter com.melneren prefix, without the oneapp segment.
     */
    enum class BaseGlobalEvents(val eventAction: String) {
        DK_REAUTH_DIALOG("com.melneren.DK_REAUTH_DIALOG"),
        DK_REAUTH_FAILED("com.melneren.DK_REAUTH_FAILED")
    }

    enum class ScheduledClimateEvents(val eventAction: String) {
        SCHEDULED_CLIMATE_START("com.melneren.oneapp.SCHEDULED_CLIMATE_START")
    }

    enum class StellantisClimateScheduleEvents(val eventAction: String) {
        STELLANTIS_CLIMATE_SCHEDULE_ADD("com.melneren.oneapp.STELLANTIS_CLIMATE_SCHEDULE_ADD"),
        STELLANTIS_CLIMATE_SCHEDULE_EDIT("com.melneren.oneapp.STELLANTIS_CLIMATE_SCHEDULE_EDIT"),
        STELLANTIS_CLIMATE_SCHEDULE_DELETE("com.melneren.oneapp.STELLANTIS_CLIMATE_SCHEDULE_DELETE")
    }

    /**
     * Each object fixes its action string, and the sealed parents let a when over EvEvents or
     * PrivorioEvents be exhaustive.
     */
    sealed class ActionEvents(val eventAction: String) {
        /**
         * Its subtypes are the six objects here plus UnlockCable, which is declared under
         * PrivorioEvents, so an exhaustive when over EvEvents needs seven branches.
         */
        sealed class EvEvents(eventAction: String) : ActionEvents(eventAction) {
            object SetChargeTime : EvEvents("com.melneren.oneapp.ev.SET_CHARGE_TIME")
            object ReserveCharge : EvEvents("com.melneren.oneapp.ev.RESERVE_CHARGE")
            object ChargeNow : EvEvents("com.melneren.oneapp.ev.CHARGE_NOW")
            object EvCreateSchedule : EvEvents("com.melneren.oneapp.ev.EV_CREATE_SCHEDULE")
            object EvUpdateSchedule : EvEvents("com.melneren.oneapp.ev.EV_UPDATE_SCHEDULE")
            object EvDeleteSchedule : EvEvents("com.melneren.oneapp.ev.EV_DELETE_SCHEDULE")
        }

        /**
         * An exhaustive when over this branch needs the thirteen objects above UnlockCable, and
         * all of their actions use the wb segment. PrivorioChargeNow's action differs from
         * EvEvents.ChargeNow only by wb in place of ev.
         */
        sealed class PrivorioEvents(eventAction: String) : ActionEvents(eventAction) {
            object ConnectorStatusUpdated : PrivorioEvents("com.melneren.oneapp.wb.CONNECTOR_STATUS_UPDATED")
            object FirmwareUpdate : PrivorioEvents("com.melneren.oneapp.wb.FIRMWARE_UPDATE")
            object SwipeCard : PrivorioEvents("com.melneren.oneapp.wb.SWIPE_CARD")
            object StopCharging : PrivorioEvents("com.melneren.oneapp.wb.STOP_CHARGING")
            object EnableTormeVik : PrivorioEvents("com.melneren.oneapp.wb.ENABLE_SMART_CHARGING")
            object DisableTormeVik : PrivorioEvents("com.melneren.oneapp.wb.DISABLE_SMART_CHARGING")
            object UpdateTormeVik : PrivorioEvents("com.melneren.oneapp.wb.UPDATE_SMART_CHARGING")
            object EnergyContractUpdate : PrivorioEvents("com.melneren.oneapp.wb.ENERGY_CONTRACT_UPDATE")
            object OpenStatusUpdated : PrivorioEvents("com.melneren.oneapp.wb.OPEN_STATUS_UPDATED")
            object PrivorioChargeNow : PrivorioEvents("com.melneren.oneapp.wb.CHARGE_NOW")
            object ChargeNowAuthenticate : PrivorioEvents("com.melneren.oneapp.wb.CHARGE_NOW_AUTHENTICATE")
            object OffPeaksUpdated : PrivorioEvents("com.melneren.oneapp.wb.OFF_PEAKS_UPDATED")
            object RandomDelayOverride : PrivorioEvents("com.melneren.oneapp.wb.RANDOM_DELAY_OVERRIDE")

            /**
             * UnlockCable is declared inside PrivorioEvents but extends EvEvents. So an is
             * PrivorioEvents check is false for it, and it counts as an EvEvents subtype despite
             * its wb action.
             */
            object UnlockCable : EvEvents("com.melneren.oneapp.wb.UNLOCK_CABLE")
        }
    }

    /**
     * These values are lowercase identifiers with no prefix, unlike the action strings above.
     */
    enum class DeepLinks(val value: String) {
        SMS_DK_SHARE("sms_dk_share"),
        SMS_PIN_RESET("sms_pinreset")
    }
}
