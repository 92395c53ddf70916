/*
 * Holds a mutable stateMap; each instance gets its own default wrapper.
 */
package oneapp.domain.dto.vehicle.remote

data class RemoteCommandCommonStatus(
    var stateMap: AlviRaCommandMapWrapper = AlviRaCommandMapWrapper()
)
