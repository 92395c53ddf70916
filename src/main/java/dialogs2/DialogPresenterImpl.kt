/*
 * Connects a dialog event source to an activity: each delivered request is shown in that activity.
 */
package dialogs2

import androidx.appcompat.app.AppCompatActivity
import com.melneren.oneapp.util.databinding.Event

class DialogPresenterImpl : DialogPresenter {

    override fun showDialogs(activity: AppCompatActivity, dialogEventCreator: DialogEventSource) {
        // Observation follows the activity lifecycle; calling this twice for one activity
        // registers two observers and shows each dialog twice.
        dialogEventCreator.dialogEvents.observe(activity, Event.Observer { dialogData ->
            dialogData.show(activity)
        })
    }

}
