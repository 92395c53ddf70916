/*
 * Describes a one-button alert: show opens a confirm dialog with the message and an OK label, and
 * the confirm callback closes the activity only when shouldFinishActivity is set.
 */
package dialogs2

import androidx.appcompat.app.AppCompatActivity
import app.resources3.StringResourceIds
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel

/**
 * As a data class, two alerts are equal only when both the text id and the finish flag match.
 */
data class AlertDialogData(private val textResId: Int, private val shouldFinishActivity: Boolean) : DialogData(textResId) {

    override fun getTextResId() = textResId

    override fun show(activity: AppCompatActivity) {
        DialogHelper.showConfirmDialog(
            activity = activity,
            null,
            messageText = DialogTextModel(textResId),
            positiveText = DialogTextModel(StringResourceIds.general_ok),
            null,
            dialogAction = object : DialogActionListener {
                // Tapping cancel runs nothing, so the activity stays open whatever the flag says.
                override fun onCancelClick() {}

                override fun onConfirmClick() {
                    if (shouldFinishActivity)
                        activity.finish()
                }
            },
            false)
    }

}
