/*
 * Lists remote vehicle commands, each with a string code and optional parameters.
 */
package oneapp.domain.dto.vehicle.remote

enum class RemoteCommand(
    val code: String,
    val parameters: CommandParameters? = null,
) {
    ENGINE_START_17P("engine-start"),
    ENGINE_STOP_17P("engine-stop"),
    DOOR_LOCK_17P("door-lock"),
    DOOR_UNLOCK_17P("door-unlock"),
    HAZARD_ON_17P("hazard-on"),
    HAZARD_OFF_17P("hazard-off"),
    SOUND_HORN("sound-horn"),
    HEAD_LIGHTS("headlight-on"),
    /**
     * This is the only entry with parameters. Its BuzzerParameters uses the default beepCount of
     * 5, and as an enum argument that single instance is shared by every use.
     */
    BUZZER_WARNING("buzzer-warning", CommandParameters.BuzzerParameters()),
    TRUNK_LOCK("trunk-lock"),
    TRUNK_UNLOCK("trunk-unlock"),
    POWER_WINDOWS("power-window-close")

    ;

    sealed class CommandParameters {
        companion object {}

        data class BuzzerParameters(
            val beepCount: Int? = 5,
        ) : CommandParameters()
    }
}
