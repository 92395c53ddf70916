/*
 * Contract for attaching an activity to a dialog source so its requests appear there.
 */
package dialogs2

import androidx.appcompat.app.AppCompatActivity

interface DialogPresenter {

    fun showDialogs(activity: AppCompatActivity, dialogEventCreator: DialogEventSource)
}
