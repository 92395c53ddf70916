/*
 * Turns the key/value data of a push notification into an event action and broadcasts it with
 * extras. handleNotificationData writes into the caller's eventData map as it goes. It first takes
 * an action from the "category" key, then lets a recognised "oneapp_category" override it, and
 * sends through eventsManager only if some action was found. isSupportedCategory is a separate
 * check against a fixed list of ten names, matched exactly and case-sensitively, unlike the
 * case-insensitive comparisons in handleNotificationData.
 */
package com.melneren.oneapp.fcm

import oneapp.framework.sources.privorio.PrivorioNotificationEventsManager
import oneapp.utilsnative.NativeConstants

/**
 * Maps privorio notification data to event actions and forwards them
 * to the [PrivorioNotificationEventsManager].
 */
class FcmNotificationMapper(
    private val eventsManager: PrivorioNotificationEventsManager
) {
    companion object {
        /**
         * List.contains compares with exact equality, so "startcharging" or a null category both
         * return false.
         */
        fun isSupportedCategory(oneAppCategory: String?): Boolean =
            listOf(
                "StartCharging",
                "StopCharging",
                "RandomDelayOverride",
                "SwipeRfid",
                "UnlockCable",
                "OpenStatusUpdated",
                "EnableTormeVik",
                "DisableTormeVik",
                "UpdateTormeVik",
                "EnergyContractUpdate"
            ).contains(oneAppCategory)
    }

    /**
     * Fills [eventData] from the notification [data] and forwards it when the
     * notification category maps to a known action.
     */
    @SuppressWarnings("ComplexMethod")
    fun handleNotificationData(
        eventData: MutableMap<String, Any>,
        data: Map<String, String>
    ) {
        // This is written before any category check. eventData therefore gets chargeBoxId even
        // when no action matches and nothing is sent. A missing key is stored as an empty string.
        eventData["chargeBoxId"] = data["chargeBoxId"] ?: ""
        var action: String? = null

        // The match ignores case, so "chargenow" also selects the ChargeNow action.
        data["category"]?.let {
            if (it.equals("ChargeNow", ignoreCase = true)) {
                action =
                    NativeConstants.ActionEvents.PrivorioEvents.PrivorioChargeNow.eventAction
            }
        }
        // This runs after the "category" check, so any recognised oneapp_category replaces a
        // ChargeNow action. An unrecognised value leaves the earlier action, or null, unchanged.
        data["oneapp_category"]?.let {
            when {
                it.equals("StartCharging", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.ChargeNowAuthenticate.eventAction
                it.equals("StopCharging", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.StopCharging.eventAction
                it.equals("RandomDelayOverride", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.RandomDelayOverride.eventAction
                // This is the only branch that adds an extra beyond chargeBoxId. A missing rfid is
                // stored as an empty string.
                it.equals("SwipeRfid", ignoreCase = true) -> {
                    action = NativeConstants.ActionEvents.PrivorioEvents.SwipeCard.eventAction
                    eventData["rfid"] =
                        data["rfid"] ?: ""
                }
                it.equals("OpenStatusUpdated", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.OpenStatusUpdated.eventAction
                it.equals("EnableTormeVik", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.EnableTormeVik.eventAction
                it.equals("DisableTormeVik", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.DisableTormeVik.eventAction
                it.equals("UpdateTormeVik", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.UpdateTormeVik.eventAction
                it.equals("UnlockCable", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.UnlockCable.eventAction
                it.equals("EnergyContractUpdate", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.EnergyContractUpdate.eventAction
                it.equals("FirmwareUpdate", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.FirmwareUpdate.eventAction
                it.equals("ConnectorStatusUpdated", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.ConnectorStatusUpdated.eventAction
                it.equals("OffPeaksUpdated", ignoreCase = true) ->
                    action = NativeConstants.ActionEvents.PrivorioEvents.OffPeaksUpdated.eventAction
            }
        }
        // If neither key matched, no broadcast is sent, but eventData keeps the entries already
        // written to it.
        action?.let {
            eventsManager.sendBroadcast(action = it, extras = eventData)
        }
    }
}
