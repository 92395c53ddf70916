package screen

/**
 * The first screen the dashboard shows for the selected vehicle (GetInitializeScreenUC):
 * nothing special, the migrated customer screen or the activation reminder.
 */
sealed class InitScreen {
    object Unavailable : InitScreen()
    data class MigratedCustomer(val vin: String) : InitScreen()
    data class ActivationReminder(val vin: String) : InitScreen()
}
