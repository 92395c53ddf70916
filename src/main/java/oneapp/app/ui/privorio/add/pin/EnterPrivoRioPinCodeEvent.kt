/*
 * Carries the serial code and the entered PIN when the PIN is submitted.
 */
package oneapp.app.ui.privorio.add.pin

internal sealed class EnterPrivoRioPinCodeEvent {

    data class RequestPermissions(val serialCode: String, val pinCode: String) : EnterPrivoRioPinCodeEvent()
}
