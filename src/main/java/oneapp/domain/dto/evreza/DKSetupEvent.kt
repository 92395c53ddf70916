package oneapp.domain.dto.evreza

/**
 * An event of the key setup flow handed to the setup use cases: Idle until something happens, a
 * success (the key was deactivated) or a failure carrying its cause.
 */
sealed interface DKSetupEvent {
  object Idle : DKSetupEvent
  sealed interface Success : DKSetupEvent
  object KeyDeactivated : Success
  data class Failure(val throwable: Throwable) : DKSetupEvent
}
