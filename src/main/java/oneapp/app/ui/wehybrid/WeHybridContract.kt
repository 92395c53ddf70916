/*
 * Models the hybrid screen's state as a list of pending one-shot events, either a dismiss request
 * or an open-URL request with a nullable address.
 */
package oneapp.app.ui.wehybrid

interface WeHybridContract {
    data class WeHybridState(
        val events: List<WeHybridEvent>,
    ) {
        override fun toString(): String = "State(events=$events)"

        sealed interface WeHybridEvent {
            object DismissEvent : WeHybridEvent
            data class OpenUrlEvent(val url: String?) : WeHybridEvent {
                override fun toString(): String = "OpenUrl(url=$url)"
            }
        }
    }
}
