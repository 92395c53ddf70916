/*
 * Lists the navigation outcomes that the flow's screens can choose between, including NONE.
 */
package oneapp.app.ui.privorio.add.bluetoothconnect

enum class NavigationType {
    BACK, BACK_TO_GARAGE, BACK_TO_SERIAL, RETRY_CLAIM, RETRY, NONE
}
