/*
 * Defines navigation routes as singleton objects of a sealed class, each holding its route string;
 * nested screens extend a parent's route with extra slash-separated segments, such as
 * access-sharing/manage-rfid/add-rfid.
 */
package app.screen

sealed class Screen(val route: String) {
    object WelviViaScreen : Screen("charging-history")
    object WelviViaEmptyScreen : Screen("charging-history/empty")

    object UkOffPeakChargingScreen : Screen("uk-off-peak-charging")

    object AccessSharingScreen : Screen("access-sharing")
    object ManageRfidScreen : Screen("access-sharing/manage-rfid")
    object AddRfidScreen : Screen("access-sharing/manage-rfid/add-rfid")
    /**
     * Each of the three add-rfid error routes adds one segment below the add-rfid route.
     */
    object AlreadyRegisteredErrorScreen :
        Screen("access-sharing/manage-rfid/add-rfid/already-register-error")
    object CardLimitErrorScreen :
        Screen("access-sharing/manage-rfid/add-rfid/card-limit-error")
    object TimeoutErrorScreen :
        Screen("access-sharing/manage-rfid/add-rfid/timeout-error")
    object ManageUsersScreen : Screen("access-sharing/manage-users")
    object AddUsersScreen : Screen("access-sharing/manage-users/add-users")
}
