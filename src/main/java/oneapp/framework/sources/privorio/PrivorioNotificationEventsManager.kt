/*
 * Receives push actions with their extras, looks each action up in a fixed table that maps
 * privorio event actions to command names, and publishes a PrivorioPushNotification for every
 * match on a shared flow. Each sendBroadcast call launches its own coroutine in the injected
 * scope, so the emission happens after the call returns, and the order between calls depends on
 * that scope's dispatcher. Consumers must already be collecting events before a broadcast, because
 * the flow keeps no past values.
 */
package oneapp.framework.sources.privorio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.orEmpty

/**
 * Turns incoming privorio push actions into PrivorioPushNotification values on events. Actions
 * without a matching command are dropped.
 */
class PrivorioNotificationEventsManager(private val coroutineScope: CoroutineScope) {

    /**
     * Created with default settings: no replay and no extra buffer, so emit suspends until every
     * current collector has taken the value, and a value emitted while nothing collects is lost.
     */
    private val mutableEvents: MutableSharedFlow<PrivorioPushNotification> = MutableSharedFlow()
    /**
     * Exposed as a read-only Flow over the same instance, so only this class can emit.
     */
    val events: Flow<PrivorioPushNotification> = mutableEvents


    // Maps each privorio event action to the name of the matching privorio command
    fun buildCommandMap(): Map<String, String> {
        // The map and the ChargeNowAuthenticate instance are rebuilt on every call. Lookups match
        // the action string exactly, so the StopCharging event action yields StopCharging's
        // command name, and any other string yields null.
        return mapOf(
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.PrivorioChargeNow.eventAction,
                PrivorioCommand.ChargeNow.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.ChargeNowAuthenticate.eventAction,
                PrivorioCommand.ChargeNowAuthenticate().commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.RandomDelayOverride.eventAction,
                PrivorioCommand.RandomDelayOverride.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.StopCharging.eventAction,
                PrivorioCommand.StopCharging.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.OpenStatusUpdated.eventAction,
                PrivorioCommand.Open.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.EnableTormeVik.eventAction,
                PrivorioCommand.EnableTormeVik.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.DisableTormeVik.eventAction,
                PrivorioCommand.DisableTormeVik.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.UpdateTormeVik.eventAction,
                PrivorioCommand.UpdateTormeVik.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.UnlockCable.eventAction,
                PrivorioCommand.UnlockCable.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.EnergyContractUpdate.eventAction,
                PrivorioCommand.EnergyContractUpdate.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.FirmwareUpdate.eventAction,
                PrivorioCommand.FirmwareUpdate.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.ConnectorStatusUpdated.eventAction,
                PrivorioCommand.ConnectorStatusUpdated.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.OffPeaksUpdated.eventAction,
                PrivorioCommand.OffPeaksUpdated.commandName
            ),
            Pair(
                NativeConstants.ActionEvents.PrivorioEvents.SwipeCard.eventAction,
                PrivorioCommand.SwipeRfidCommand.commandName
            ),
        )
    }

    fun sendBroadcast(
        action: String,
        extras: Map<String, Any?>
    ) {
        // If the scope is already cancelled, this block may never run and the broadcast is lost
        // without any error reaching the caller.
        coroutineScope.launch {
            // A missing or null entry becomes an empty string here.
            val status: String = extras["status"]?.toString().orEmpty()
            // The charge box id becomes the notification's serialNumber. For example, extras
            // holding status=3 and no chargeBoxId give status "3" and serialNumber "". The whole
            // extras map is also passed through as it is.
            val chargeBoxId: String = extras["chargeBoxId"]?.toString().orEmpty()
            // Only actions with a known command are emitted
            buildCommandMap()[action]?.let { commandCode ->
                mutableEvents.emit(
                    PrivorioPushNotification(
                        code = commandCode.orEmpty(),
                        status = status.orEmpty(),
                        serialNumber = chargeBoxId.orEmpty(),
                        extras = extras,
                    )
                )
            }
        }
    }
}
