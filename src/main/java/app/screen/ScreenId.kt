/*
 * Lists fixed screen identifiers as singletons, each with a hyphenated screen name. The private
 * constructor keeps the set to those declared here.
 */
package app.screen

sealed class ScreenId private constructor(val screen: String) {
    object ConfirmationScreen : ScreenId("confirmation-screen")
    object Details : ScreenId("details")
    object Intro : ScreenId("intro")
    object PinCode : ScreenId("pin-code")
    object SerialNumber : ScreenId("serial-number")
    object Success : ScreenId("success")
    object UkChargingRegulations : ScreenId("uk-charging-regulations")
}
