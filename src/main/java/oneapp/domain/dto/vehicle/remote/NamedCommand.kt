package oneapp.domain.dto.vehicle.remote

/**
 * Shared by privorio and charging commands, which are identified by commandName.
 */
interface NamedCommand {
    val commandName: String
}
