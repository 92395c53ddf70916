package oneapp.app.ui.privorio.add.bluetoothconnect

import androidx.annotation.StringRes
import app.resources3.StringResourceIds

/**
 * Represents the UI state for the privorio pairing screen.
 *
 * Tracks the scanning, validation, connection and finalization steps together
 * with the title, description and action button shown on the screen.
 */
data class PrivorioLoadingState(
    val scanningStatus: StepState = StepState.DISABLED,
    val validationStatus: StepState = StepState.DISABLED,
    val connectionStatus: StepState = StepState.DISABLED,
    val finalizationStatus: StepState = StepState.DISABLED,
    @StringRes val title: Int = StringResourceIds.calmelio_bluetooth_confirmation_title,
    @StringRes val description: Int = StringResourceIds.calmelio_bluetooth_confirmation_description,
    val buttonState: ActionButtonState = ActionButtonState(),
) {
  /**
   * This replaces the generated toString, so any field added to the constructor must also be added
   * here.
   */
  override fun toString(): String {
    return "PrivorioLoadingState(scanningStatus=$scanningStatus, " +
        "validationStatus=$validationStatus, " +
        "connectionStatus=$connectionStatus, " +
        "finalizationStatus=$finalizationStatus, " +
        "title=$title, " +
        "description=$description, " +
        "buttonState=$buttonState)"
  }
}
