/*
 * Backs the favourites screen: it subscribes to the destinations stream and turns its favourites
 * into Favourite items, or into the single EmptyScreen item when the list is empty or loading
 * fails. User actions append one-shot events to state, which the screen clears through
 * consumeEvent. Deleting is optimistic: the item is flagged dismissed at once, then the delete
 * call either removes it or restores the flag and queues DeleteError.
 */
package oneapp.app.ui.unifiedmap.favourites

import app.util4.AnalyticsTracker
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import locations.LocationDetails
import fenrivan.DestinationAddress
import fenrivan.DestinationByIdUseCase
import fenrivan.DestinationItem
import fenrivan.DestinationsStreamUseCase
import oneapp.app.ui.unifiedmap.favourites.UnifiedMapFavouritesContract.State
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class UnifiedMapFavouritesVM(
    private val contextProvider: CoroutineDispatchers,
    private val getAlbeLioDataUC: DestinationsStreamUseCase,
    private val deleteDestinationUC: DestinationByIdUseCase,
) : ComposeUIViewModel(), UnifiedMapFavouritesContract {

    init {
        getAlbeLioData()
    }

    override val state = MutableStateFlow(State(emptyList(), emptyList()))

    /**
     * Only Favourite items can be deleted; any other item, such as EmptyScreen, only reaches the
     * analytics logger.
     */
    override fun onItemDelete(item: State.Item) {
        with(item) {
            if (this is State.Item.Favourite) {
                updateDismissed(this, true)
                deleteFavourite(this)
            } else AnalyticsTracker.logUnexpected()
        }
    }

    override fun consumeEvent(event: State.Event) {
        state.update { it.copy(events = it.events - event) }
    }

    /**
     * Each call appends a new event, so two taps on the same favourite queue two equal ShowOnMap
     * events.
     */
    override fun onShowOnMap(item: State.Item) {
        with(item) {
            if (this is State.Item.Favourite) {
                state.update { it.copy(events = it.events + State.Event.ShowOnMap(this.id)) }
            } else AnalyticsTracker.logUnexpected()
        }
    }

    override fun onClose() {
        state.update { it.copy(events = it.events + State.Event.Close) }
    }

    private fun LocationDetails.toFavouriteItem(): State.Item = State.Item.Favourite(item = this, isDismissed = false)

    /**
     * On success, items are removed by id, so every item sharing that id goes. If no Favourite is
     * left afterwards, the list becomes [EmptyScreen]; for example, deleting the only favourite
     * leaves just EmptyScreen.
     */
    private fun deleteFavourite(item: State.Item.Favourite) {
        launchSubscribeState(
            { deleteDestinationUC.findById(item.id) },
            errorHandler = object : ServiceErrorHandler<DestinationItem>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, result: DestinationItem?) {
                    errors.logErrors(javaClass)
                    updateDismissed(item, false)
                    // Clearing the flag first makes the failed item visible again before the error
                    // event is shown.
                    state.update { it.copy(events = it.events + State.Event.DeleteError) }
                }
            },
            onStateUpdate = { _ ->
                removeItem(item.id)
                if (state.value.items.filterIsInstance<State.Item.Favourite>().isEmpty()) {
                    showEmptyScreen()
                }
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
        )
    }

    private fun getAlbeLioData() {
        launchSubscribeState(
            { getAlbeLioDataUC() },
            errorHandler = object : ServiceErrorHandler<DestinationAddress>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, result: DestinationAddress?) {
                    errors.logErrors(javaClass)
                    showEmptyScreen()
                }
            },
            onStateUpdate = { state ->
                with(state.address?.favList.orEmpty()) {
                    // The Kotlin orEmpty turns a null address or null favList into an empty list,
                    // so both cases show EmptyScreen.
                    if (isEmpty()) {
                        showEmptyScreen()
                    } else {
                        showFavourites(this)
                    }
                }
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
        )
    }

    /**
     * Matches by id rather than by instance, so it still finds the favourite after earlier copies
     * changed its flag.
     */
    private fun updateDismissed(item: State.Item.Favourite, isDismissed: Boolean) {
        state.update { state ->
            state.copy(
                items = state.items.map {
                    with(it) {
                        if (this is State.Item.Favourite) {
                            // Only the matching favourite changes; every other favourite keeps
                            // its current dismissed flag.
                            if (item.id == id) copy(isDismissed = isDismissed) else this
                        } else {
                            it
                        }
                    }
                },
            )
        }
    }

    /**
     * Removes every item with this id, not only the first match.
     */
    private fun removeItem(id: String) {
        state.update { state ->
            state.copy(
                items = state.items.filter { it.id != id },
            )
        }
    }

    /**
     * Replaces the whole list, so each stream update resets every isDismissed flag to false and
     * drops EmptyScreen.
     */
    private fun showFavourites(favourites: List<LocationDetails>) {
        state.update { state ->
            state.copy(
                items = favourites.map { it.toFavouriteItem() },
            )
        }
    }

    /**
     * Replaces all items, including any favourites still shown, with the single EmptyScreen entry.
     */
    private fun showEmptyScreen() {
        state.update { state ->
            state.copy(
                items = listOf(State.Item.EmptyScreen),
            )
        }
    }
}
