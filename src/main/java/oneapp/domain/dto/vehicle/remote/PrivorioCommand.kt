/*
 * Every subtype except ChargeNowAuthenticate is a singleton object with no data, so it compares by
 * identity and is matched without arguments. ChargeNowAuthenticate alone carries a parameter.
 */
package oneapp.domain.dto.vehicle.remote

/**
 * Sealed, so a `when` over PrivorioCommand must cover every subtype; commandName is the string that
 * identifies each command.
 */
sealed class PrivorioCommand : NamedCommand {

    object SwipeRfidCommand : PrivorioCommand() {
        override val commandName: String = "SWIPE_RFID"
    }

    /**
     * Sends the same CHARGE_NOW string as ChargingCommand.ChargeNowCommand.
     */
    object ChargeNow : PrivorioCommand() {
        override val commandName: String = "CHARGE_NOW"
    }

    /**
     * Built with no argument it uses NONE. As a data class, two instances with the same override
     * are equal. Its sent string, START_CHARGING, does not match the class name.
     */
    data class ChargeNowAuthenticate(val overrideFunctionality: OverrideFunctionality = OverrideFunctionality.NONE): PrivorioCommand() {

        enum class OverrideFunctionality { NONE, SMART_CHARGING }

        override val commandName: String = "START_CHARGING"
    }

    object ConnectorStatusUpdated : PrivorioCommand() {
        override val commandName: String = "CONNECTOR_STATUS_UPDATED"
    }

    /**
     * The sent string differs from the object name, so search by the string when tracing this
     * command; the same holds for EnableTormeVik and UpdateTormeVik.
     */
    object DisableTormeVik : PrivorioCommand() {
        override val commandName: String = "DISABLE_SMART_CHARGING"
    }

    object EnableTormeVik : PrivorioCommand() {
        override val commandName: String = "ENABLE_SMART_CHARGING"
    }

    object EnergyContractUpdate : PrivorioCommand() {
        override val commandName: String = "ENERGY_CONTRACT_UPDATE"
    }

    object FirmwareUpdate : PrivorioCommand() {
        override val commandName: String = "FIRMWARE_UPDATE"
    }

    object OffPeaksUpdated : PrivorioCommand() {
        override val commandName: String = "OFF_PEAKS_UPDATED"
    }

    object Open : PrivorioCommand() {
        override val commandName: String = "OPEN"
    }

    object RandomDelayOverride : PrivorioCommand() {
        override val commandName: String = "RANDOM_DELAY_OVERRIDE"
    }

    object StopCharging : PrivorioCommand() {
        override val commandName: String = "STOP_CHARGING"
    }

    object UnlockCable : PrivorioCommand() {
        override val commandName: String = "UNLOCK_CABLE"
    }

    object UpdateTormeVik : PrivorioCommand() {
        override val commandName: String = "UPDATE_SMART_CHARGING"
    }
}
