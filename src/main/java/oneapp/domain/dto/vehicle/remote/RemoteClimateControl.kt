/*
 * Pairs engine start and stop with their hyphenated string codes.
 */
package oneapp.domain.dto.vehicle.remote

enum class RemoteClimateControl(val code: String) {
    ENGINE_START("engine-start"),
    ENGINE_STOP("engine-stop"),
}
