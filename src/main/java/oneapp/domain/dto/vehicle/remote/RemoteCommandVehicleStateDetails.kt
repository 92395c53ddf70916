/*
 * Holds the progress of each remote command for one vehicle, along with its request status,
 * climate flag, last push message and autofix popup id. Each command's progress is a nullable
 * State and climate progress is a nullable ClimateState. Both enums answer isInProgress through
 * the shared InProgressStatus interface, which the aggregate checks use to ask whether anything is
 * still pending. reset, reached through the companion, returns the object to idle while keeping
 * vin and the other non-state fields, and derives the climate state from isClimateRunning.
 * Equality and hashing cover every field.
 */
package oneapp.domain.dto.vehicle.remote

/**
 * Every field except vin is mutable, and each starts idle: request NO_REQUEST, climate
 * NOT_RUNNING, each command NOT_STARTED and autofixPopupId -1.
 */
class RemoteCommandVehicleStateDetails(
    val vin: String,
    var requestStatus: RemoteCommandRequestType = RemoteCommandRequestType.NO_REQUEST,
    var isClimateRunning: Boolean = false,
    var lastPushMessage: String? = null,
    var autofixPopupId: Int = -1,
    var climateState: ClimateState? = ClimateState.NOT_RUNNING,
    var remoteLockState: State? = State.NOT_STARTED,
    var remoteUnlockState: State? = State.NOT_STARTED,
    var hazardOnState: State? = State.NOT_STARTED,
    var hazardOffState: State? = State.NOT_STARTED,
    var hornsState: State? = State.NOT_STARTED,
    var lightsOnlyState: State? = State.NOT_STARTED,
    var buzzerState: State? = State.NOT_STARTED,
    var trunkLockState: State? = State.NOT_STARTED,
    var trunkUnlockState: State? = State.NOT_STARTED,
    var powerWindowsState: State? = State.NOT_STARTED
) {

    /**
     * Only IN_PROGRESS reports in progress; COMPLETED and ERROR count as finished, just like
     * NOT_STARTED.
     */
    enum class State : InProgressStatus {
        NOT_STARTED {
            override fun isInProgress(): Boolean {
                return false
            }
        },
        IN_PROGRESS {
            override fun isInProgress(): Boolean {
                return true
            }
        },
        COMPLETED {
            override fun isInProgress(): Boolean {
                return false
            }
        },
        ERROR {
            override fun isInProgress(): Boolean {
                return false
            }
        };

        abstract override fun isInProgress(): Boolean
    }

    /**
     * Both transitional states, STARTING and STOPPING, report in progress, while RUNNING is a
     * settled state and reports false.
     */
    enum class ClimateState : InProgressStatus {
        NOT_RUNNING {
            override fun isInProgress(): Boolean {
                return false
            }
        },
        STARTING {
            override fun isInProgress(): Boolean {
                return true
            }
        },
        RUNNING {
            override fun isInProgress(): Boolean {
                return false
            }
        },
        STOPPING {
            override fun isInProgress(): Boolean {
                return true
            }
        },
        ERROR {
            override fun isInProgress(): Boolean {
                return false
            }
        };

        abstract override fun isInProgress(): Boolean
    }

    /**
     * filterIsInstance drops null entries, since null is no InProgressStatus, so unset states
     * never count; for example, all commands NOT_STARTED with hornsState IN_PROGRESS gives true.
     */
    fun isAnyStateOrClimateInProgress(): Boolean =
        listOf(
            remoteLockState,
            remoteUnlockState,
            hazardOnState,
            hazardOffState,
            hornsState,
            lightsOnlyState,
            buzzerState,
            trunkLockState,
            trunkUnlockState,
            powerWindowsState,
            climateState
        )
            .filterIsInstance<InProgressStatus>()
            .any { status -> status.isInProgress() }

    /**
     * Same check as above but without climateState, so a climate that is only STARTING gives false
     * here.
     */
    fun isAnyStateInProgress(): Boolean =
        listOf(
            remoteLockState,
            remoteUnlockState,
            hazardOnState,
            hazardOffState,
            hornsState,
            lightsOnlyState,
            buzzerState,
            trunkLockState,
            trunkUnlockState,
            powerWindowsState
        )
            .filterIsInstance<InProgressStatus>()
            .any { status -> status.isInProgress() }

    /**
     * A null climateState is treated as not in progress.
     */
    fun isClimateInProgress(): Boolean = climateState?.isInProgress() ?: false

    /**
     * Common contract that lets State and ClimateState values sit in one list for the aggregate
     * checks.
     */
    interface InProgressStatus {
        fun isInProgress(): Boolean
    }

    companion object {
        /**
         * Declared as an extension inside the companion, so callers need the companion in scope to
         * use it. vin, isClimateRunning, lastPushMessage and autofixPopupId are left unchanged,
         * and the same instance is returned so calls can be chained.
         */
        fun RemoteCommandVehicleStateDetails.reset(): RemoteCommandVehicleStateDetails {
            this.requestStatus = RemoteCommandRequestType.NO_REQUEST
            // Climate is not simply cleared: if isClimateRunning is true it becomes RUNNING,
            // otherwise NOT_RUNNING.
            this.climateState = if (this.isClimateRunning) ClimateState.RUNNING else ClimateState.NOT_RUNNING
            this.remoteLockState = State.NOT_STARTED
            this.remoteUnlockState = State.NOT_STARTED
            this.hazardOnState = State.NOT_STARTED
            this.hazardOffState = State.NOT_STARTED
            this.hornsState = State.NOT_STARTED
            this.lightsOnlyState = State.NOT_STARTED
            this.buzzerState = State.NOT_STARTED
            this.trunkLockState = State.NOT_STARTED
            this.trunkUnlockState = State.NOT_STARTED
            this.powerWindowsState = State.NOT_STARTED
            return this
        }
    }

    override fun toString(): String {
        return "RemoteCommandVehicleStateDetails(vin=$vin, requestStatus=$requestStatus, isClimateRunning=$isClimateRunning, lastPushMessage=$lastPushMessage, autofixPopupId=$autofixPopupId, climateState=$climateState, remoteLockState=$remoteLockState, remoteUnlockState=$remoteUnlockState, hazardOnState=$hazardOnState, hazardOffState=$hazardOffState, hornsState=$hornsState, lightsOnlyState=$lightsOnlyState, buzzerState=$buzzerState, trunkLockState=$trunkLockState, trunkUnlockState=$trunkUnlockState, powerWindowsState=$powerWindowsState)"
    }

    /**
     * Compares every field, including the mutable ones, so two objects that are equal now may
     * differ after any command state changes.
     */
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is RemoteCommandVehicleStateDetails) return false

        if (vin != other.vin) return false
        if (requestStatus != other.requestStatus) return false
        if (isClimateRunning != other.isClimateRunning) return false
        if (lastPushMessage != other.lastPushMessage) return false
        if (autofixPopupId != other.autofixPopupId) return false
        if (climateState != other.climateState) return false
        if (remoteLockState != other.remoteLockState) return false
        if (remoteUnlockState != other.remoteUnlockState) return false
        if (hazardOnState != other.hazardOnState) return false
        if (hazardOffState != other.hazardOffState) return false
        if (hornsState != other.hornsState) return false
        if (lightsOnlyState != other.lightsOnlyState) return false
        if (buzzerState != other.buzzerState) return false
        if (trunkLockState != other.trunkLockState) return false
        if (trunkUnlockState != other.trunkUnlockState) return false
        if (powerWindowsState != other.powerWindowsState) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, using the usual multiplier 31, with
        // null fields adding 0. Since the inputs are mutable, changing a field of an object
        // already stored in a hashed collection changes its hash.
        var result = vin.hashCode()
        result = 31 * result + requestStatus.hashCode()
        result = 31 * result + isClimateRunning.hashCode()
        result = 31 * result + (lastPushMessage?.hashCode() ?: 0)
        result = 31 * result + autofixPopupId.hashCode()
        result = 31 * result + (climateState?.hashCode() ?: 0)
        result = 31 * result + (remoteLockState?.hashCode() ?: 0)
        result = 31 * result + (remoteUnlockState?.hashCode() ?: 0)
        result = 31 * result + (hazardOnState?.hashCode() ?: 0)
        result = 31 * result + (hazardOffState?.hashCode() ?: 0)
        result = 31 * result + (hornsState?.hashCode() ?: 0)
        result = 31 * result + (lightsOnlyState?.hashCode() ?: 0)
        result = 31 * result + (buzzerState?.hashCode() ?: 0)
        result = 31 * result + (trunkLockState?.hashCode() ?: 0)
        result = 31 * result + (trunkUnlockState?.hashCode() ?: 0)
        result = 31 * result + (powerWindowsState?.hashCode() ?: 0)
        return result
    }


}
