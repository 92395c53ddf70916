/*
 * Publishes dialog requests, each wrapped in an Event, through LiveData exposed as dialogEvents.
 */
package dialogs2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melneren.oneapp.util.databinding.Event

class DialogEventChannel : DialogEventSource {

    private val mutableDialogEvents = MutableLiveData<Event<DialogData>>()
    override val dialogEvents: LiveData<Event<DialogData>> = mutableDialogEvents

    fun showDialog(dialogData: DialogData) {
        // postValue may be called from any thread; if several posts land before the main thread
        // runs, only the last one is delivered.
        mutableDialogEvents.postValue(Event(dialogData))
    }

}
