/*
 * Models command states as a sealed hierarchy of singleton objects, each exposing an optional
 * PrivorioCommand. hasCommand() is true only when command is non-null, and no leaf overrides it.
 * Five leaves carry a command. Both ExtendedScheduledCommandState leaves and Preparing hold
 * ChargeNowAuthenticate, ExtendedDelayedDefaultState holds RandomDelayOverride, and
 * DefaultCommandHolder holds StopCharging. Every other leaf returns null.
 */
package oneapp.domain.dto.privorio

import oneapp.domain.dto.vehicle.remote.PrivorioCommand

sealed interface PrivorioCommandState {
    /**
     * Null marks a state with nothing to send, and hasCommand() derives from it.
     */
    val command: PrivorioCommand?
    fun hasCommand(): Boolean = command != null

    /**
     * Only the scheduled and delayed sub-interfaces and ExtendedNullCommandState are its subtypes,
     * so a when over it need cover just those.
     */
    sealed interface ExtendedCommandState : PrivorioCommandState {
        object ExtendedNullCommandState : ExtendedCommandState {
            override val command: PrivorioCommand? = null
        }

        /**
         * Implements PrivorioCommandState directly, so an `is ExtendedCommandState` check or a
         * `when` over ExtendedCommandState does not match it. The same holds for the next two
         * objects.
         */
        object ExtendedDefaultCommandState : PrivorioCommandState {
            override val command: PrivorioCommand? = null
        }

        object ExtendedEmptyCommandState : PrivorioCommandState {
            override val command: PrivorioCommand? = null
        }

        object ExtendedReleasedCommandState : PrivorioCommandState {
            override val command: PrivorioCommand? = null
        }

        sealed interface ExtendedScheduledCommandState : ExtendedCommandState {
            object ExtendedScheduledDefaultAuth : ExtendedScheduledCommandState {
                /**
                 * The initializer runs once when the object loads, so every read returns the same
                 * ChargeNowAuthenticate instance.
                 */
                override val command: PrivorioCommand? = PrivorioCommand.ChargeNowAuthenticate()
            }

            object ExtendedScheduledTormeVikState : ExtendedScheduledCommandState {
                /**
                 * Passes SMART_CHARGING as the override, whereas ExtendedScheduledDefaultAuth
                 * relies on the constructor's default.
                 */
                override val command: PrivorioCommand? =
                    PrivorioCommand.ChargeNowAuthenticate(
                        PrivorioCommand.ChargeNowAuthenticate.OverrideFunctionality.SMART_CHARGING,
                    )
            }
        }

        sealed interface ExtendedDelayedCommandState : ExtendedCommandState {
            object ExtendedDelayedNullState : ExtendedDelayedCommandState {
                override val command: PrivorioCommand? = null
            }

            object ExtendedDelayedDefaultState : ExtendedDelayedCommandState {
                /**
                 * This is the only delayed leaf with a command, so hasCommand() tells the two
                 * delayed objects apart.
                 */
                override val command: PrivorioCommand? = PrivorioCommand.RandomDelayOverride
            }
        }
    }

    object EmptyCommandState : PrivorioCommandState {
        override val command: PrivorioCommand? = null
    }

    object ReleasedCommandState : PrivorioCommandState {
        override val command: PrivorioCommand? = null
    }

    /**
     * Fixes command to null for both subclasses, so active and inactive differ only by which
     * object it is. The same holds for the three classes below.
     */
    sealed class CommandBackedState : PrivorioCommandState {
        override val command: PrivorioCommand? = null

        object ActiveCommandState : CommandBackedState()

        object InactiveCommandState : CommandBackedState()
    }

    sealed class ScheduledCommandState : PrivorioCommandState {
        override val command: PrivorioCommand? = null

        object ScheduledCommandActive : ScheduledCommandState()

        object ScheduledCommandInactive : ScheduledCommandState()
    }

    sealed class DelayedCommandState : PrivorioCommandState {
        override val command: PrivorioCommand? = null

        object DelayedCommandActive : DelayedCommandState()

        object DelayedCommandInactive : DelayedCommandState()
    }

    sealed class ReleasableCommandState : PrivorioCommandState {
        override val command: PrivorioCommand? = null

        object ReleasableActiveState : ReleasableCommandState()

        object ReleasableInactiveState : ReleasableCommandState()
    }

    /**
     * A data object, so toString() yields Preparing rather than a class name with a hash code.
     */
    data object Preparing : PrivorioCommandState {
        override val command: PrivorioCommand? = PrivorioCommand.ChargeNowAuthenticate()
    }

    /**
     * Unlike the classes above, this base leaves command abstract, so each subclass supplies its
     * own.
     */
    sealed class NullCommandState : PrivorioCommandState {
        object NullCommandHolder : NullCommandState() {
            override val command: PrivorioCommand? = null
        }

        object DefaultCommandHolder : NullCommandState() {
            /**
             * Narrows the type to a non-null PrivorioCommand, so hasCommand() is always true here.
             */
            override val command: PrivorioCommand = PrivorioCommand.StopCharging
        }
    }
}
