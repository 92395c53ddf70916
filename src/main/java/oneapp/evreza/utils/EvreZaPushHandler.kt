/*
 * Turns a push payload of string pairs into local events. The category and status values are read
 * first, and the category is matched to an EvreZaTestCategories entry through its equalsIgnoreCase
 * lookup. Each matched category dispatches exactly one Event on the injected EventHandler. That
 * event carries an EvreZaEvents action and a data map copied and parsed from the payload. Result
 * categories add "success", which is true only when the status maps to PushStatus.COMPLETED. A
 * category that does not match goes to analytics instead, and nothing is dispatched.
 */
package oneapp.evreza.utils

import evreza.PushDataHandler
import events.EventHandler
import events.EventHandler.Event
import oneapp.domain.internal.push.PushStatus
import oneapp.utilsnative.NativeConstants.EvreZaEvents
import app.util4.AnalyticsTracker

/**
 * Holds only the event handler, so one instance can serve any number of pushes.
 */
class EvreZaPushHandler(private val localEventsManager: EventHandler) : PushDataHandler {

    override fun onPushData(data: Map<String, String>) {

        // Both a missing "category" key and an unmatched name lead to null here and end in the
        // null branch.
        val category: EvreZaTestCategories? = EvreZaTestCategories.findByCategoryName(data[DK_PUSH_CATEGORY])
        // A null status, from a missing key or an unmapped value, makes every "success" flag
        // false.
        val status: PushStatus? = PushStatus.fromStatus(data[DK_PUSH_STATUS])

        when (category) {
            EvreZaTestCategories.DOWNLOAD_KEY_RESULT_CATEGORY -> {
                // For example, resultCode "3" and detailCode "12" produce codeDetailsResultCode 3
                // and detailsResultCode 12. Either value is null when its key is absent.
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.DOWNLOAD_KEY.eventAction,
                        eventData = mapOf(
                            "keyInfoId" to data[DK_PUSH_KEY_INFO_ID],
                            "codeDetailsResultCode" to (data[DK_PUSH_RESULT_CODE])?.toInt(),
                            "detailsResultCode" to (data[DK_PUSH_DETAIL_CODE])?.toInt(),
                            "success" to (status == PushStatus.COMPLETED)
                        )
                    )
                )
            }

            EvreZaTestCategories.REGISTER_VEHICLE_RESULT_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.REGISTER_VEHICLE.eventAction,
                        eventData = mapOf(
                            "codeDetailsResultCode" to (data[DK_PUSH_RESULT_CODE])?.toInt(),
                            "detailsResultCode" to (data[DK_PUSH_DETAIL_CODE])?.toInt(),
                            "success" to (status == PushStatus.COMPLETED)
                        )
                    )
                )
            }

            // Only the success flag is sent, and other payload fields are ignored.
            EvreZaTestCategories.KEY_INFO_CHANGED_ALL_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.KEY_INFO_CHANGED.eventAction,
                        eventData = mapOf("success" to (status == PushStatus.COMPLETED))
                    )
                )
            }

            // "isConnected" uses Kotlin's String?.toBoolean(), which is true only for "true" in
            // any letter case. A missing key or any other text gives false.
            EvreZaTestCategories.BLE_LINK_STATUS_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.BLE_LINK_STATUS.eventAction,
                        eventData = mapOf(
                            "keyInfoId" to data[DK_PUSH_KEY_INFO_ID],
                            "isConnected" to data[DK_PUSH_IS_CONNECT].toBoolean(),
                            "success" to (status == PushStatus.COMPLETED)
                        )
                    )
                )
            }

            EvreZaTestCategories.SYNC_ALL_KEYS_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.SYNC_ALL_KEYS.eventAction,
                        eventData = mapOf("success" to (status == PushStatus.COMPLETED))
                    )
                )
            }

            // The start-result category is dispatched under the DEACTIVATE_KEY action, not a
            // separate start action.
            EvreZaTestCategories.DEACTIVATE_KEY_START_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.DEACTIVATE_KEY.eventAction,
                        eventData = mapOf(
                            "codeDetailsResultCode" to (data[DK_PUSH_RESULT_CODE])?.toInt(),
                            "detailsResultCode" to (data[DK_PUSH_DETAIL_CODE])?.toInt(),
                            "success" to (status == PushStatus.COMPLETED)
                        )
                    )
                )
            }

            EvreZaTestCategories.ROTATE_KEY_RESULT_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.ROTATE_KEY.eventAction,
                        eventData = mapOf(
                            "keyInfoId" to data[DK_PUSH_KEY_INFO_ID],
                            "codeDetailsResultCode" to (data[DK_PUSH_RESULT_CODE])?.toInt(),
                            "detailsResultCode" to (data[DK_PUSH_DETAIL_CODE])?.toInt(),
                            "success" to (status == PushStatus.COMPLETED)
                        )
                    )
                )
            }

            // Progress events carry no success flag and ignore status entirely. For example, a
            // progress value of "0.5" becomes 0.5, and an absent key becomes null.
            EvreZaTestCategories.DOWNLOAD_KEY_PROGRESS_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.DOWNLOAD_KEY_PROGRESS.eventAction,
                        eventData = mapOf("progress" to (data[DK_PUSH_PROGRESS])?.toDouble())
                    )
                )
            }

            EvreZaTestCategories.ROTATE_KEY_PROGRESS_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.ROTATE_KEY_PROGRESS.eventAction,
                        eventData = mapOf("progress" to (data[DK_PUSH_PROGRESS])?.toDouble())
                    )
                )
            }

            // Advice carries only the key id, and that value is null when "keyinfoid" is absent.
            EvreZaTestCategories.ADVICE_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.AUTHENTICATE_FROM_ADVICE.eventAction,
                        eventData = mapOf("keyInfoId" to data[DK_PUSH_KEY_INFO_ID])
                    )
                )
            }

            EvreZaTestCategories.REMOTE_CONTROL_RESULT_CATEGORY -> {
                localEventsManager.dispatch(
                    Event(
                        EvreZaEvents.REMOTE_CONTROL_RESULT.eventAction,
                        eventData = mapOf(
                            "codeDetailsResultCode" to (data[DK_PUSH_RESULT_CODE])?.toInt(),
                            "detailsResultCode" to (data[DK_PUSH_DETAIL_CODE])?.toInt(),
                            "success" to (status == PushStatus.COMPLETED)
                        )
                    )
                )
            }

            // The when statement covers every enum entry plus null, so every payload ends in
            // exactly one branch.
            null -> AnalyticsTracker.trackUnknownCategory()
        }
    }

    /**
     * These keys are looked up in the payload map exactly, so their letter case must match the
     * sender's keys. Only the category value goes through the equalsIgnoreCase matching.
     */
    companion object {

        // Shared data keys
        private const val DK_PUSH_STATUS = "status"
        private const val DK_PUSH_CATEGORY = "category"

        // EvreZaTestResultCode and EvreZaTestDetailCode
        private const val DK_PUSH_RESULT_CODE = "resultCode"
        private const val DK_PUSH_DETAIL_CODE = "detailCode"

        // EvreZaTestKeyinfoId
        private const val DK_PUSH_KEY_INFO_ID = "keyinfoid"

        // Progress
        private const val DK_PUSH_PROGRESS = "progress"

        // BLE_status
        private const val DK_PUSH_IS_CONNECT = "isConnect"

    }
}
