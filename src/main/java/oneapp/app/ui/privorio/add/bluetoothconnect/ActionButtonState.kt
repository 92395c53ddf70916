package oneapp.app.ui.privorio.add.bluetoothconnect

import androidx.annotation.StringRes

/**
 * Represents the state of the action button displayed during the Privorio loading process.
 *
 * @property text The string resource ID for the button's label.
 * @property actionType The type of navigation action assigned to the button.
 */
data class ActionButtonState(
    @StringRes val text: Int = 0,
    val actionType: NavigationType = NavigationType.NONE
)
