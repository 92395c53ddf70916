/*
 * Turns ChangeListener start and stop callbacks into a shared flow, emitting Refresh on start and
 * Stop on stop, and replays the latest event.
 */
package oneapp.translations.translationplatform.service

import events.ChangeListener
import kotlinx.coroutines.flow.MutableSharedFlow

class TranslationEvents : ChangeListener {
    sealed class Event2 {
        object Stop : Event2()
        object Refresh : Event2()
    }

    val events = MutableSharedFlow<Event2>(1)

    override fun onStart() {
        events.tryEmit(Event2.Refresh)
    }

    override fun onStop() {
        events.tryEmit(Event2.Stop)
    }
}
