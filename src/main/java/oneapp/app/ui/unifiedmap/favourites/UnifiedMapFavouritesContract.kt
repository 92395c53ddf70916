/*
 * Defines the state and callbacks shared by the favourites screen and its view model. The view
 * model publishes a list of items plus a queue of one-shot events. The screen reports user actions
 * back and calls consumeEvent after handling each event.
 */
package oneapp.app.ui.unifiedmap.favourites

import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import locations.LocationDetails
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

interface UnifiedMapFavouritesContract : ComposeUiContract {
    val state: StateFlow<State>

    fun consumeEvent(event: State.Event)

    fun onShowOnMap(item: State.Item)

    fun onItemDelete(item: State.Item)

    fun onClose()

    /**
     * Events stay in this list until consumed; list minus element drops only the first equal
     * entry, so repeated equal events are removed one at a time.
     */
    data class State(val items: List<Item>, val events: List<Event>) {

        sealed interface Event {
            data object Close : Event
            data object DeleteError : Event
            data class ShowOnMap(val favouriteId: String) : Event
        }

        sealed interface Item {
            val id: String

            data class Favourite(
                val item: LocationDetails,
                val isDismissed: Boolean,
            ) : Item {
                override val id: String = item.id.orEmpty()
            }

            data object EmptyScreen : Item {
                override val id: String = String.empty
            }
        }
    }
}
