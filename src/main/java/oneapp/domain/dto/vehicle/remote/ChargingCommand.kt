/*
 * Sealed set of charging commands: reserve carries a next-charging event, set-time carries a
 * DateTime, and charge-now carries no data.
 */
package oneapp.domain.dto.vehicle.remote

import org.joda.time.DateTime

sealed class ChargingCommand: NamedCommand {
    data class ReserveChargeCommand(val data: EvPhevStatus.NextChargingEvent): ChargingCommand() {
        override val commandName: String = "RESERVE_CHARGE"
    }

    data class SetChargingTimeCommand(val time: DateTime): ChargingCommand() {
        override val commandName: String = "SET_CHARGING_TIME"
    }

    /**
     * Its string is the same as PrivorioCommand.ChargeNow's, so commandName alone does not tell
     * the two hierarchies apart.
     */
    object ChargeNowCommand: ChargingCommand() {
        override val commandName: String = "CHARGE_NOW"
    }
}
