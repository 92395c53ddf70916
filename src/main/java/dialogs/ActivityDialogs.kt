package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import oneapp.domain.internal.dialogs.DialogTextModel

/**
 * Shows an alert with a message and one button that only dismisses it (DialogHelper.showAlertDialog).
 */
fun Activity.showAlertDialog(
    title: DialogTextModel? = null,
    message: DialogTextModel?,
    positiveButton: DialogTextModel?,
): AlertDialog = DialogHelper.showAlertDialog(this, title, message, positiveButton)

/**
 * Shows a dialog whose buttons report to dialogActionListener (confirm for the positive button,
 * cancel for the negative one).
 */
fun Activity.showDialog(
    message: DialogTextModel?,
    positiveButton: DialogTextModel? = null,
    negativeButton: DialogTextModel? = null,
    dialogActionListener: DialogActionListener?,
): AlertDialog = DialogHelper.buildAlertDialog(
    activity = this,
    titleText = null,
    messageText = message,
    positiveText = positiveButton,
    negativeText = negativeButton,
    dialogAction = dialogActionListener,
    cancelable = true,
)
