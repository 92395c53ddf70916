/*
 * Keeps pending privorio commands per serial number in memory, each with a timeout timer, and
 * turns push notifications and timer expiries into command responses. saveRemoteCommand adds a
 * command and starts its timer. A matching push cancels that timer, while an expiry emits a
 * Timeout. Either way, a second one-second timer then removes the command through
 * sendPrivorioEvent. The mutable map is the working state, and every change to it is copied into a
 * state flow that pending observers and push matching read; refreshPrivorioState cancels all
 * timers and empties both.
 */
package oneapp.framework.sources.privorio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.privorio.PrivorioCommandTimer
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.privorio.model.PrivorioRemoteCommand
import app.privorio.PrivorioRemoteSource

/**
 * Tracks pending privorio commands in memory and resolves incoming push notifications against them.
 */
internal class PrivorioPendingCommandsLocalSource(
    private val privorioNotificationEventsManager: PrivorioNotificationEventsManager,
    private val coroutineScope: CoroutineScope,
) : PrivorioRemoteSource {

    /**
     * Keyed by serial number. Each change replaces a set instead of mutating it, and a key can
     * remain with an empty set after removals.
     */
    private val pendingCommands: MutableMap<String, Set<Privorio.PendingCommand>> = mutableMapOf()
    private val pendingCommandsFlow: MutableStateFlow<Map<String, Set<Privorio.PendingCommand>>> =
        MutableStateFlow(pendingCommands.toMap())
    /**
     * Carries only the Timeout responses emitted by command timers. Because it has no replay or
     * buffer, a Timeout emitted while nothing collects is dropped.
     */
    private val pushEventsFlow: MutableSharedFlow<Privorio.CommandResponse> = MutableSharedFlow()

    /**
     * After DEFAULT_PENDING_CLEARANCE_MS (1000 ms) the command is dropped from pending through
     * sendPrivorioEvent, so a resolved or timed-out command stays visible for one more second.
     */
    private
    fun clearUnconsumedEvent(remoteCommand: PrivorioRemoteCommand) {
        PrivorioCommandTimer(coroutineScope, {
            sendPrivorioEvent(Privorio.CommandResponse.Timeout(remoteCommand))
        }, DEFAULT_PENDING_CLEARANCE_MS)
    }

    private
    fun hasMatchingPending(privorioRemoteCommand: PrivorioRemoteCommand): Boolean {
        // Looks only at this serial number's published snapshot and compares command names
        // ignoring case.
        val currentPending = pendingCommandsFlow.value[privorioRemoteCommand.serialNumber].orEmpty()
        return currentPending.any {
            it.remoteCommand.command.commandName equalsIgnoreCase privorioRemoteCommand.command.commandName
        }
    }

    private
    fun pushEvents(): Flow<Privorio.CommandResponse.PushReceived?> =
        privorioNotificationEventsManager.events
            .mapLatest { privorioPushNotification ->
                val currentPendingId = pendingCommandsFlow.value[privorioPushNotification.serialNumber]
                val privorioPendingCommands = currentPendingId.orEmpty()

                // Runs over every privorio's live pending commands, not just the notifying one. A
                // SwipeRfidCommand pending under another serial number therefore still answers a
                // SwipeRfid push, and the result is reported under the push's serial number.
                fun isAuthenticateMatch(pendingCommand: Privorio.PendingCommand) =
                    pendingCommand.remoteCommand.command == PrivorioCommand.SwipeRfidCommand &&
                    privorioPushNotification.code == PrivorioCommand.SwipeRfidCommand.commandName

                // Returns null when nothing matches, and the outer let then emits null for this
                // notification.
                fun resolvePushCommand(): PrivorioRemoteCommand? = when {
                    // A ConnectorStatusUpdated code counts as a charging reply only while
                    // ChargeNowAuthenticate or StopCharging is pending for that privorio.
                    privorioPushNotification.code == PrivorioCommand.ConnectorStatusUpdated.commandName && privorioPendingCommands.none {
                        it.remoteCommand.command is PrivorioCommand.ChargeNowAuthenticate || it.remoteCommand.command is PrivorioCommand.StopCharging
                    } ->
                        // A status change while no charging command is pending is reported as ConnectorStatusUpdated
                        PrivorioRemoteCommand(
                            serialNumber = privorioPushNotification.serialNumber,
                            command = PrivorioCommand.ConnectorStatusUpdated,
                        )

                    else ->
                        privorioPendingCommands.find {
                            it.remoteCommand.command.commandName equalsIgnoreCase privorioPushNotification.code
                        }?.apply {
                            // Stops the timeout so no Timeout follows an answered command; the
                            // clearance timer then drops it after one second. The authenticate
                            // fallback below leaves the pending entry and its timer as they are.
                            timer.cancel()
                            clearUnconsumedEvent(remoteCommand)
                        }?.remoteCommand ?: pendingCommands.values.flatten().find(::isAuthenticateMatch)?.let { pendingCommand ->
                            PrivorioRemoteCommand(privorioPushNotification.serialNumber, pendingCommand.remoteCommand.command)
                        }
                }

                resolvePushCommand()?.let {
                    Privorio.CommandResponse.PushReceived(
                        privorioPushNotification.code.orEmpty(),
                        privorioPushNotification.status.orEmpty(),
                        extras = privorioPushNotification.extras,
                        it
                    )
                }
            }

    private
    fun updatePendingCommand(remoteCommand: PrivorioRemoteCommand) {
        // Builds a new set from the old one plus the entry, so the snapshot already held by the
        // state flow is not changed in place.
        pendingCommands[remoteCommand.serialNumber] =
            pendingCommands[remoteCommand.serialNumber].orEmpty() + Privorio.PendingCommand(
                remoteCommand = remoteCommand,
                timer = PrivorioCommandTimer(coroutineScope, {
                    // The Timeout is emitted before clearance is scheduled, so observers see it
                    // while the command still shows as pending for one more second.
                    pushEventsFlow.emit(Privorio.CommandResponse.Timeout(remoteCommand))
                    clearUnconsumedEvent(remoteCommand)
                }, remoteCommand.customTimeout),
            )
        publishPendingCommands()
    }

    private
    fun publishPendingCommands() {
        // toMap hands the state flow a new map. Setting the same mutated instance would compare
        // equal to itself and emit nothing.
        pendingCommandsFlow.update { pendingCommands.toMap() }
    }

    override
    fun refreshPrivorioState(): Resource<Unit> {
        // Timers are cancelled before clearing so that none later fires a Timeout or a clearance
        // for a command that is gone.
        pendingCommands
            .values
            .flatten()
            .forEach { it.timer.cancel() }
        pendingCommands.clear()
        publishPendingCommands()

        return Resource.SuccessEmpty(DataSource2.Local())
    }

    override
    fun sendPrivorioEvent(event: Privorio.CommandResponse): Resource<Unit> {
        // Removes entries equal to the event's command within its serial number only. The response
        // kind is not checked, so a Timeout and a PushReceived clear the same entry, and an
        // unknown command leaves the set unchanged.
        pendingCommands[event.remoteCommand.serialNumber] = pendingCommands[event.remoteCommand.serialNumber].orEmpty().filter {
            it.remoteCommand != event.remoteCommand
        }.toSet()

        publishPendingCommands()
        return Resource.SuccessEmpty(DataSource2.Local())
    }

    override
    fun observeRemoteCommandEvents(): Flow<Resource<Privorio.CommandResponse>> =
        runFlow(DataSource2.Local()) {
            // Timer timeouts and matched pushes arrive on one stream. WhileSubscribed keeps
            // notification collection running only while someone collects, and each call builds
            // its own shared flow.
            merge(pushEventsFlow, pushEvents())
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed())

    override
    fun observePendingCommands(): Flow<Resource<List<Privorio.PendingCommand>>> =
        runFlow(DataSource2.Local()) {
            // Flattens every privorio's pending set into one list, re-emitted for each published
            // snapshot.
            pendingCommandsFlow.mapLatest { it.values.flatten() }
        }

    override
    suspend fun saveRemoteCommand(privorioRemoteCommand: PrivorioRemoteCommand): Resource<Unit> =
        runSuspend(DataSource2.Local()) {
            when {
                // A command already pending under the same name for this privorio is not added
                // again and keeps its existing timer.
                hasMatchingPending(privorioRemoteCommand) -> Unit
                else -> updatePendingCommand(privorioRemoteCommand)
            }
            // Ends the block with Unit whichever branch ran, so the result is always
            // Resource<Unit>.
            Unit
        }

    companion object {
        private const val DEFAULT_PENDING_CLEARANCE_MS = 1000L
    }
}
