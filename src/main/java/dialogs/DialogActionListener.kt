package dialogs

/**
 * Receives the button presses of a dialog built by DialogHelper: confirm for the positive button,
 * cancel for the negative one.
 */
interface DialogActionListener {
    fun onConfirmClick()

    fun onCancelClick()
}
