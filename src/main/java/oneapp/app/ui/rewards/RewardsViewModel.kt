/*
 * Declares the rewards screen's view model contract: a StateFlow of immutable State plus callbacks
 * for user actions and screen lifecycle. State holds a title, an ordered list of Item variants to
 * render, and a list of one-off Events. The onEvent callback takes one of those Events.
 */
package oneapp.app.ui.rewards

import com.melneren.oneapp.base.compose.screen.AnalyticsScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow

interface RewardsViewModel : ComposeUiContract, AnalyticsScreen {
  val state: StateFlow<State>

  fun onBack()
  fun onViewAll()
  fun onTermsClick()
  fun openUrl(url: String)
  fun onRefresh()
  fun onScreenLoaded()
  fun onEvent(event: State.Event)

  data class State(
    val title: String,
    val items: List<Item>,
    val events: List<Event>
  ) {
    // Item is sealed, so a when over the items can be exhaustive. Adding a variant forces every
    // such when to handle it.
    sealed interface Item {
      data class TotalPoints(
        val points: Int,
        val pointsText: String
      ) : Item

      data class CompletedTasks(
        val title: String,
        val tasks: List<TaskItem>
      ) : Item

      data class PendingTasks(
        val title: String,
        val tasks: List<TaskItem>
      ) : Item

      data class ViewMore(
        val congratulationText: String,
        val buttonText: String,
        val url: String
      ) : Item

      data class InfoBottomSheet(
        val title: String,
        val description: String,
        val url: String
      ) : Item
    }

    // ViewRewards carries the URL to open. Back needs no data, so a single object is enough.
    sealed interface Event {
      object Back : Event
      data class ViewRewards(val url: String) : Event
    }
  }
}
