/*
 * Models a Privorio and its related data. The models cover its connectors, its user and role, its
 * peak hours, its feature flags, and nested types for details, firmware, energy contract,
 * invitations and remote-command replies. getDisplayState reads the status and reason of the
 * connector with id 1. It combines them with isFreeVending, isStopChargingEnabled,
 * isOverrideRandomDelayEnabled and the user's role to choose a PrivorioCommandState. Peak
 * enablement and the first connector are computed once, when the object is constructed. Each
 * enum's fromName matches names case-insensitively and falls back to a default value when nothing
 * matches.
 */
package oneapp.domain.dto.privorio

import app.privorio.model.RfidCard
import app.privorio.model.PrivorioRemoteCommand
import java.util.Locale
import oneapp.domain.dto.bases.Day
import oneapp.domain.internal.privorio.PrivorioCommandTimer
import oneapp.utilsnative.extensions.colon
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orZero
import org.joda.time.DateTime

/**
 * peakEnabled and firstConnector are declared in the class body, so they are left out of equals,
 * hashCode and toString. A copy computes them again from its own constructor values.
 */
data class Privorio(
    val serialNumber: String,
    val nickname: String,
    val isFreeVending: Boolean,
    val rfIdCardsCount: Int,
    val usersCount: Int,
    val connectors: List<PrivorioConnector>,
    val user: User?,
    val peakHours: PeakHours?,
    val isOffPeakEnabled: Boolean,
    val isTormeVikEnabled: Boolean,
    val isStopChargingEnabled: Boolean,
    val hasPendingFirmwareUpdate: Boolean,
    val isDefaultForTormeVik: Boolean,
    val hasEnergyContract: Boolean,
    val countryId: String,
    val isOverrideRandomDelayEnabled: Boolean,
) {
    /**
     * The companion object is empty, so it can only act as a receiver for companion extension
     * functions.
     */
    companion object {}

    enum class UserRole {
        OWNER,
        ENTITLED;

        companion object {
            /**
             * Matching ignores case, so "owner" or "OWNER" gives OWNER. Any other text, including
             * an empty string, gives ENTITLED, so an unrecognised role never counts as an owner.
             */
            fun fromName(role: String): UserRole {
                var result: UserRole = ENTITLED
                for (type in values()) {
                    if (type.name.equalsIgnoreCase(role)) {
                        result = type
                        break
                    }
                }

                return result
            }
        }
    }

    data class User(
        val id: String,
        val role: UserRole,
        val chargeBoxNickname: String?,
        val isDefault: Boolean?
    ) {
        /**
         * isOwner is fixed when the User is built, and copy(role = ...) computes it again.
         */
        val isOwner: Boolean = role == UserRole.OWNER
    }

    data class PrivorioConnector(
        val id: Int,
        val status: PrivorioConnectorStatus?,
        val reason: PrivorioConnectorReason?,
    )

    enum class ConnectionType {
        ETHERNET, SIM4G, WIFI, BLUETOOTH, ESIM, UNRECOGNIZED;

        companion object {
            /**
             * If no name matches, the result stays UNRECOGNIZED. For example, "wifi" gives WIFI
             * and "lte" gives UNRECOGNIZED.
             */
            fun fromName(connectionType: String): ConnectionType {
                var result: ConnectionType = UNRECOGNIZED
                for (type in values()) {
                    if (type.name.equalsIgnoreCase(connectionType)) {
                        result = type
                        break
                    }
                }

                return result
            }
        }
    }

    data class AdditionalUser(
        val id: String,
        val email: String,
        val status: Status
    ) {
        enum class Status {
            ACCEPTED, INVITED, EXPIRED, UNKNOWN;

            companion object {
                /**
                 * Unmatched text falls back to UNKNOWN, so a status the enum does not know still
                 * produces a value.
                 */
                fun fromName(status: String): Status {
                    var result: Status = UNKNOWN
                    for (type in values()) {
                        if (type.name.equalsIgnoreCase(status)) {
                            result = type
                            break
                        }
                    }

                    return result
                }
            }
        }
    }

    data class Details(
        val serialNumber: String,
        val user: User?,
        val isFreeVending: Boolean,
        val rfIdCardsCount: Int,
        val rfidCards: List<RfidCard>,
        val usersCount: Int,
        val additionalUsers: List<AdditionalUser>,
        val connectors: List<PrivorioConnector>,
        val connectionType: ConnectionType,
        val energyContract: EnergyContract,
        val chargingPower: Float,
        val minChargingPower: Float,
        val maxChargingPower: Float,
        val countryId: String,
        val isTormeVikEnabled: Boolean,
        val firmwareDetails: FirmwareDetails,
        val canAddRfid: Boolean
    ) {
        /**
         * This check is based on the rfIdCardsCount field, not on the size of rfidCards. A count
         * of 15 leaves space and a count of 16 does not.
         */
        val hasRfidSpace = rfIdCardsCount < 16
        /**
         * Adding a card is allowed only when there is space below the limit of 16 and canAddRfid
         * is also true.
         */
        val rfidAddAllowed = hasRfidSpace && canAddRfid
    }

    /**
     * With the defaults, the installed version is an empty string, no update is requested, and
     * there is no upcoming firmware.
     */
    data class FirmwareDetails(
        val installedVersion: String = String.empty(),
        val isFirmwareUpdateRequested: Boolean = false,
        val upcomingFirmware: UpcomingFirmware? = null
    ) {
        data class UpcomingFirmware(
            val versionNumber: String,
            val campaignId: String,
            val uri: String
        )
    }

    data class EnergyContract(
        val tariffType: TariffType = TariffType.UNRECOGNIZED,
        val biddingZone: String = String.empty(),
        val offPeakPeriods: List<OffPeakPeriod> = emptyList()
    )

    data class OffPeakPeriod(
        val days: List<Day>,
        val startDateTime: DateTime,
        val endDateTime: DateTime
    )

    data class InvitationsModel(
        val invitations: List<Invitation>,
    ) {
        data class Invitation(
            val serialNumber: String,
            val inviterFirstName: String,
            val inviterLastName: String,
            val inviteeEmail: String
        )
    }

    data class PeakHours(
        val peak1: PeakTimePeriod? = null,
        val peak2: PeakTimePeriod? = null
    ) {
        data class PeakTimePeriod(
            val isEnabled: Boolean? = null,
            val start: PeakTime? = null,
            val end: PeakTime? = null
        ) {
            data class PeakTime(val hour: Int? = null, val minute: Int? = null) {
                fun formatTime(): String {
                    // A null hour or minute is printed as 0, and each part is padded to two
                    // digits. For example, hour 7 and minute null give "07" and "00" joined by the
                    // separator. Values of 100 or more print wider than two digits.
                    return "%02d$separator%02d".format(hour.orZero(), minute.orZero())
                }

                companion object {
                    val separator = String.colon

                    // Expects "hour<separator>minute"
                    fun parse(value: String): PeakTime {
                        // Destructuring needs at least two parts after the split, otherwise it
                        // throws. Any parts after the second are ignored. toInt throws on
                        // non-numeric text and does not check ranges, so an hour of 25 is
                        // accepted.
                        val (hour, minutes) = value.split(separator)
                        return PeakTime(hour.toInt(), minutes.toInt())
                    }
                }
            }
        }
    }

    /**
     * A period counts only when isEnabled is exactly true, so a null period or a null isEnabled
     * counts as disabled. One enabled period is enough.
     */
    private val peakEnabled: Boolean = peakHours?.peak1?.isEnabled == true || peakHours?.peak2?.isEnabled == true
    /**
     * The connector with id 1 is found by id, not by its position in the list. If there are
     * duplicates, the first match wins. If none has id 1, this is null, and getDisplayState then
     * returns null.
     */
    val firstConnector: PrivorioConnector? = connectors.find { it.id == 1 }

    sealed interface CommandResponse {
        val remoteCommand: PrivorioRemoteCommand

        /**
         * The implementations declare remoteCommand as var, so it can be reassigned through the
         * concrete type even though the interface exposes only a getter.
         */
        data class Timeout(override var remoteCommand: PrivorioRemoteCommand) : CommandResponse
        data class PushReceived(
            val code: String,
            val status: String,
            val extras: Map<String, Any?>,
            override var remoteCommand: PrivorioRemoteCommand,
        ) : CommandResponse
    }

    /**
     * Links a sent remote command to the timer created for it.
     */
    data class PendingCommand(
        val remoteCommand: PrivorioRemoteCommand,
        val timer: PrivorioCommandTimer,
    )

    /**
     * The result is null in three cases: there is no connector 1, its status is null, or it is
     * PREPARING while free vending is on. Every other status assigns exactly one state.
     */
    fun getDisplayState(): PrivorioCommandState? {
        var commandState: PrivorioCommandState? = null
        val status = firstConnector?.status
        val reason = firstConnector?.reason
        /**
         * A privorio with no user is treated as not owned.
         */
        val isOwner = user?.isOwner ?: false
        /**
         * Most branches pick between two states using a single flag. SUSPENDEDEVSE is the one
         * branch that looks further, at the connector's reason.
         */
        when(status) {
            PrivorioConnectorStatus.CHARGING -> {
                commandState = if(isStopChargingEnabled) PrivorioCommandState.NullCommandState.DefaultCommandHolder else PrivorioCommandState.NullCommandState.NullCommandHolder
            }
            PrivorioConnectorStatus.AVAILABLE -> {
                commandState = if(isFreeVending) PrivorioCommandState.CommandBackedState.InactiveCommandState else PrivorioCommandState.CommandBackedState.ActiveCommandState
            }
            PrivorioConnectorStatus.SUSPENDEDEV -> {
                commandState = PrivorioCommandState.ReleasedCommandState
            }
            PrivorioConnectorStatus.SUSPENDEDEVSE -> {
                // Any reason not listed below, including a null reason, maps to ExtendedEmptyCommandState.
                when(reason) {
                    PrivorioConnectorReason.PEAK_HOURS -> {
                        commandState = PrivorioCommandState.ExtendedCommandState.ExtendedReleasedCommandState
                    }
                    PrivorioConnectorReason.LOAD_BALANCER -> {
                        commandState = PrivorioCommandState.ExtendedCommandState.ExtendedNullCommandState
                    }
                    PrivorioConnectorReason.SMART_CHARGING -> {
                        // Only an owner gets the TormeVik scheduled state. Every other role, and a
                        // missing user, gets the default-auth variant.
                        commandState = when(isOwner) {
                            true -> PrivorioCommandState.ExtendedCommandState.ExtendedScheduledCommandState.ExtendedScheduledTormeVikState
                            false -> PrivorioCommandState.ExtendedCommandState.ExtendedScheduledCommandState.ExtendedScheduledDefaultAuth
                        }
                    }
                    PrivorioConnectorReason.RANDOM_DELAY_NOT_SKIPPABLE -> {
                        commandState = PrivorioCommandState.ExtendedCommandState.ExtendedDefaultCommandState
                    }
                    PrivorioConnectorReason.RANDOM_DELAY -> {
                        // When override is enabled, a random delay shows the default state.
                        // Without it, the delay shows the null state.
                        commandState = if(isOverrideRandomDelayEnabled) {
                            PrivorioCommandState.ExtendedCommandState.ExtendedDelayedCommandState.ExtendedDelayedDefaultState
                        } else {
                            PrivorioCommandState.ExtendedCommandState.ExtendedDelayedCommandState.ExtendedDelayedNullState
                        }
                    }
                    else -> commandState = PrivorioCommandState.ExtendedCommandState.ExtendedEmptyCommandState
                }
            }
            PrivorioConnectorStatus.PREPARING -> {
                // With free vending on, commandState stays null here, so PREPARING shows no
                // command state.
                if(!isFreeVending) {
                    commandState = PrivorioCommandState.Preparing
                }
            }
            PrivorioConnectorStatus.FAULTED -> {
                // FAULTED maps to the scheduled states, and the free-vending flag picks the
                // inactive or active one.
                commandState = if(isFreeVending) PrivorioCommandState.ScheduledCommandState.ScheduledCommandInactive else PrivorioCommandState.ScheduledCommandState.ScheduledCommandActive
            }
            PrivorioConnectorStatus.FINISHING -> {
                commandState = PrivorioCommandState.EmptyCommandState
            }
            PrivorioConnectorStatus.DISCONNECTED -> {
                commandState = if(isFreeVending) PrivorioCommandState.DelayedCommandState.DelayedCommandInactive else PrivorioCommandState.DelayedCommandState.DelayedCommandActive
            }
            PrivorioConnectorStatus.UNAVAILABLE -> {
                commandState = if(isFreeVending) PrivorioCommandState.ReleasableCommandState.ReleasableInactiveState else PrivorioCommandState.ReleasableCommandState.ReleasableActiveState
            }
            // A null status leaves commandState at null.
            null -> Unit
        }

        return commandState
    }

    /**
     * Returns the value computed at construction, so it always matches the peakHours this instance
     * was built with.
     */
    fun isPeakEnabled(): Boolean = peakEnabled
    /**
     * Locale.UK.country is the ISO code "GB", so "gb" matches and "UK" does not.
     */
    fun isCountryUk(): Boolean = countryId.equalsIgnoreCase(Locale.UK.country)
}
