/*
 * Shows a request as a success toast instead of a dialog, building a fresh OAToastManager from the
 * activity on each show.
 */
package dialogs2

import androidx.appcompat.app.AppCompatActivity
import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast

class ToastDialogData(textResId: Int) : DialogData(textResId) {

    override fun show(activity: AppCompatActivity) {
        OAToastManager(activity, activity).showToast(
            OAToast(
                OAToast.Type.SUCCESS,
                DialogTextModel(getTextResId())
            )
        )

    }

    /**
     * Equality compares only the text resource ids.
     */
    override fun equals(other: Any?) = if (other is ToastDialogData) getTextResId() == other.getTextResId() else false


}
