/*
 * Describes a two-button confirmation: show opens a non-cancelable dialog with the message, a
 * caller-chosen confirm label and a Cancel label, and runs confirmAction only on confirm.
 */
package dialogs2

import androidx.appcompat.app.AppCompatActivity
import app.resources3.StringResourceIds
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel

/**
 * Not a data class, so two instances built from identical arguments are still unequal.
 */
class ConfirmDialogData(
    textResId: Int,
    private val confirmTextResId: Int,
    private val confirmAction: () -> Unit) : DialogData(textResId) {

    override fun show(activity: AppCompatActivity) {
        DialogHelper.showConfirmDialog(
            activity = activity,
            null,
            messageText = DialogTextModel(getTextResId()),
            positiveText = DialogTextModel(confirmTextResId),
            negativeText = DialogTextModel(StringResourceIds.general_cancel),
            dialogAction = object : DialogActionListener {
                // Cancel runs nothing, so callers get no signal when the user declines.
                override fun onCancelClick() {}

                override fun onConfirmClick() {
                    confirmAction.invoke()
                }
            },
            cancelable = false
        )
    }

}
