/*
 * Read-only dialog request stream; DialogPresenterImpl observes it to show each request.
 */
package dialogs2

import androidx.lifecycle.LiveData
import com.melneren.oneapp.util.databinding.Event

interface DialogEventSource {

    val dialogEvents: LiveData<Event<DialogData>>
}
