/*
 * Drives the manage-dashboard screen: it loads the saved card layout, lets the user hide, restore
 * and reorder cards, and saves the result. Loading starts from init, and onCardOrderLoaded fills
 * several mutable lists that every handler then edits in place. Each edit ends in updateState,
 * which sets the apply flag by comparing the visible cards to the snapshot taken at load. Saving
 * sends allCards and hiddenCards to the save use case and, on a state update, queues a Close event
 * with RESULT_OK. Events stay in state until consumeEvent removes them.
 */
package oneapp.app.ui.dashboard

import analytics.AnalyticsEventData
import android.app.Activity
import app.analytics2.TrackingProperty
import app.context.CoroutineDispatchers
import app.screen.toDashboardCardName
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import dashboard.cards.DashboardCardsFlowUseCase
import dashboard.cards.DashboardCardsSource
import dashboard.cards.SaveCardLayoutUseCase
import analytics3.RegionalSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.pipe
import oneapp.utilsnative.extensions.swap
import java.util.concurrent.atomic.AtomicBoolean
import oneapp.app.ui.dashboard.DashboardViewModel.State as DashboardState
import oneapp.app.ui.dashboard.DashboardViewModel.State.DashboardContent
import oneapp.app.ui.dashboard.DashboardViewModel.State.DashboardEvent

class ManageDashboardVM(
    private val contextProvider: CoroutineDispatchers,
    private val saveCardsOrderUC: SaveCardLayoutUseCase,
    private val getCardsOrderUC: DashboardCardsFlowUseCase,
    private val analytics: RegionalSettings,
) : ComposeUIViewModel(), DashboardViewModel {

    /**
     * Cards shown above the reorderable list. Only REMOTE_CONTROL is ever added here, and only
     * when the loaded layout has it visible. These cards are kept out of visibleCards and shift
     * the reorder positions.
     */
    private val pinnedCards = mutableListOf<DashboardCard>()
    private val visibleCards = mutableListOf<DashboardCard>()
    private val hiddenCards = mutableListOf<DashboardCard>()
    /**
     * The saved visible cards from load, plus every card restored from hidden.
     * filterAvailableCards uses it only as the set of cards to keep, while the order comes from
     * allCards.
     */
    private val orderedCards = mutableListOf<DashboardCard>()
    /**
     * The full card order that gets saved. Reorders and restores move cards within it, and
     * visibleCards is always rebuilt in its order.
     */
    private val allCards = mutableListOf<DashboardCard>()
    private val defaultCards = DashboardCard.entries.toList()
    /**
     * Snapshot of visibleCards right after load. hasChanges is true whenever the current visible
     * list differs from it in content or in order.
     */
    private val previousVisibleCards = mutableListOf<DashboardCard>()
    private val hasChanges = AtomicBoolean()

    /**
     * Starts as loading with no items. It stays loading if the load result reports an error,
     * because onCardOrderLoaded then does nothing.
     */
    override val state = MutableStateFlow(
        DashboardState(
            items = emptyList(),
            events = emptyList(),
            isLoading = true,
        ),
    )

    private val analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.ManageDashboard)

    init {
        getCardOrder()
    }

    /**
     * Any state update from the save closes the screen with RESULT_OK, while errors go to
     * SaveErrorHandler.
     */
    private fun applyNewCardOrder(cardsOrder: List<DashboardCard>, hiddenCards: List<DashboardCard>) {
        launchSubscribeState(
            function = { saveCardsOrderUC.saveCardLayout(cardsOrder, hiddenCards) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = SaveErrorHandler(serviceCallback),
            onStateUpdate = { onNavigationIconClicked(Activity.RESULT_OK) },
        )
    }

    private fun createLoadingItem(): DashboardContent {
        return DashboardContent.Buttons(isApplyEnabled = hasChanges.get())
    }

    private fun createHiddenItem(): DashboardContent {
        return DashboardContent.HiddenCards(cards = hiddenCards)
    }

    private fun createPinnedItem(): DashboardContent {
        return DashboardContent.StaticCards(cards = pinnedCards)
    }

    private fun createVisibleItem(): DashboardContent {
        return DashboardContent.VisibleCards(cards = visibleCards)
    }

    private fun onCardOrderLoaded(orderState: DashboardCardsSource) {
        if (!orderState.hasError()) {
            // The items are built here, before the lists below are filled.
            state.update { it.copy(items = buildItems(), isLoading = false) }
            // REMOTE_CONTROL is pinned only when it is in the saved visible list. It is then
            // subtracted from visibleCards.
            if (orderState.visibleCards().contains(DashboardCard.REMOTE_CONTROL)) {
                pinnedCards.add(DashboardCard.REMOTE_CONTROL)
            }
            allCards.addAll(orderState.cardOrder())
            hiddenCards.addAll(orderState.hiddenCards())
            orderedCards.addAll(orderState.visibleCards())
            // Visible cards keep the saved order, without hidden and pinned cards
            visibleCards.clear()
            // Example: cardOrder [OSB, REMOTE_CONTROL, INSURANCE], visible [INSURANCE,
            // REMOTE_CONTROL, OSB] and nothing hidden. The filter gives [OSB, REMOTE_CONTROL,
            // INSURANCE], and removing the pinned card leaves [OSB, INSURANCE]. The order follows
            // cardOrder.
            visibleCards.addAll(filterAvailableCards(orderedCards).minus(hiddenCards.toSet()).minus(pinnedCards.toSet()))
            previousVisibleCards.addAll(visibleCards)
            updateState()
        }
    }

    private fun buildItems(): List<DashboardContent> = listOf(
        createLoadingItem(),
        createPinnedItem(),
        createVisibleItem(),
        createHiddenItem(),
    )

    /**
     * Returns the cards of allCards, in allCards' order, that also appear in
     * currentDashboardCards. The branches name all eleven entries, so no entry is dropped by kind,
     * and duplicates in allCards stay. Example: allCards [OSB, INSURANCE, HOME_CHARGING] with
     * current [HOME_CHARGING, OSB] gives [OSB, HOME_CHARGING].
     */
    private fun filterAvailableCards(currentDashboardCards: List<DashboardCard>): List<DashboardCard> {
        return mutableListOf<DashboardCard>().apply {
            allCards.forEach { card ->
                if (card == DashboardCard.WARNING_LIGHTS && currentDashboardCards.contains(DashboardCard.WARNING_LIGHTS)) {
                    add(DashboardCard.WARNING_LIGHTS)
                } else if (card == DashboardCard.INSURANCE && currentDashboardCards.contains(DashboardCard.INSURANCE)) {
                    add(DashboardCard.INSURANCE)
                } else if (card == DashboardCard.OSB && currentDashboardCards.contains(DashboardCard.OSB)) {
                    add(DashboardCard.OSB)
                } else if (card == DashboardCard.MY_DESTINATIONS && currentDashboardCards.contains(DashboardCard.MY_DESTINATIONS)) {
                    add(DashboardCard.MY_DESTINATIONS)
                } else if (card == DashboardCard.DRIVING_ANALYTICS && currentDashboardCards.contains(DashboardCard.DRIVING_ANALYTICS)) {
                    add(DashboardCard.DRIVING_ANALYTICS)
                } else if (card == DashboardCard.HOME_CHARGING && currentDashboardCards.contains(DashboardCard.HOME_CHARGING)) {
                    add(DashboardCard.HOME_CHARGING)
                } else if (card == DashboardCard.WE_HYBRID && currentDashboardCards.contains(DashboardCard.WE_HYBRID)) {
                    add(DashboardCard.WE_HYBRID)
                } else if (card == DashboardCard.ACCIDENT_ASSIST && currentDashboardCards.contains(DashboardCard.ACCIDENT_ASSIST)) {
                    add(DashboardCard.ACCIDENT_ASSIST)
                } else if (card == DashboardCard.REMOTE_CONTROL && currentDashboardCards.contains(DashboardCard.REMOTE_CONTROL)) {
                    add(DashboardCard.REMOTE_CONTROL)
                } else if (card == DashboardCard.RALTATO_SETUP && currentDashboardCards.contains(DashboardCard.RALTATO_SETUP)) {
                    add(DashboardCard.RALTATO_SETUP)
                } else if (card == DashboardCard.CHARGING_NETWORK && currentDashboardCards.contains(DashboardCard.CHARGING_NETWORK)) {
                    add(DashboardCard.CHARGING_NETWORK)
                }
            }
        }
    }

    private fun updateState() {
        // The comparison is ordered, so swapping two cards and then swapping them back resets the
        // flag to false.
        hasChanges.set(visibleCards.toList() != previousVisibleCards.toList())
        // Only the buttons item from buildItems is appended to the existing items, carrying the
        // new apply flag. The card-list items are not rebuilt.
        state.update { oldState -> oldState.copy(items = oldState.items + buildItems().first()) }
    }

    /**
     * Restores the default layout: allCards becomes every entry in declaration order, and all
     * hidden cards become visible again. visibleCards is then rebuilt in that order, minus the
     * pinned cards. Nothing is saved until onDaTypeSelected.
     */
    override fun onBackClicked() {
        allCards.clear()
        allCards.addAll(defaultCards)
        orderedCards.addAll(hiddenCards)
        hiddenCards.clear()
        visibleCards.clear()
        visibleCards.addAll(filterAvailableCards(orderedCards).minus(hiddenCards.toSet()).minus(pinnedCards.toSet()))
        updateState()
        logResetEvent()
    }

    override fun onNavigationIconClicked(result: Int) {
        state.update { oldState -> oldState.copy(events = oldState.events + DashboardEvent.Close(result)) }
    }

    /**
     * Moves a hidden card back to visible. It goes to the end of visibleCards, joins orderedCards
     * so later rebuilds keep it, and moves to the end of allCards so the saved order matches.
     * Cards not in hiddenCards are ignored.
     */
    override fun onCardHidden(card: DashboardCard) {
        hiddenCards.firstOrNull { it == card }?.let {
            visibleCards.add(it)
            orderedCards.add(it)
            hiddenCards.remove(it)
            allCards.remove(it)
            allCards.add(it)
        }
        updateState()
    }

    /**
     * Saves the current allCards and hiddenCards, then logs the save, using daType to name the
     * cards.
     */
    override fun onDaTypeSelected(daType: DAType?) {
        applyNewCardOrder(allCards, hiddenCards)
        logSaveEvent(daType)
    }

    override fun onCardsReordered(from: Int, to: Int) {
        // Positions come from the UI item list: one leading item, then the pinned cards, then the
        // visible cards.
        val offset = 1 + pinnedCards.size
        // Both positions must fall inside the visible range, or nothing changes. Example: one
        // pinned card and three visible cards give offset 2 and the range 2 to 4. Moving from 2 to
        // 4 swaps visibleCards[0] and visibleCards[2].
        if (to in offset until visibleCards.size + offset && from in offset until visibleCards.size + offset) {
            val fromPos = from - offset
            val toPos = to - offset
            visibleCards.swap(visibleCards[fromPos], visibleCards[toPos])
            // Reads the same two indices after the swap above, so it passes the same pair of cards
            // in reverse order to keep allCards in step.
            allCards.swap(visibleCards[fromPos], visibleCards[toPos])
            updateState()
        }
    }

    override val analyticsFlow: AnalyticsScreen
        get() {
            return analyticsScreen
        }

    /**
     * Called from init. Each non-error result goes to onCardOrderLoaded, and failures go to
     * LoadErrorHandler.
     */
    fun getCardOrder() {
        launchSubscribeState(
            function = { getCardsOrderUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = LoadErrorHandler(serviceCallback),
            onStateUpdate = ::onCardOrderLoaded,
        )
    }

    /**
     * Both properties are pipe-joined names from toDashboardCardName for the given daType. Pinned
     * cards are listed before the visible ones.
     */
    fun logSaveEvent(daType: DAType?) {
        tracker.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.ManageDashboard.type,
                actionType = ActionType.OrderApplied.id,
                properties = listOf(
                    TrackingProperty.DynamicProperty(
                        hiddenCards.joinToString(separator = String.pipe) { it.toDashboardCardName(daType).gaName },
                        "hidden_cards",
                    ),
                    TrackingProperty.DynamicProperty(
                        (pinnedCards + visibleCards).joinToString(separator = String.pipe) { it.toDashboardCardName(daType).gaName },
                        "visible_cards",
                    ),
                ),
            ),
        )
    }

    override val tracker: RegionalSettings
        get() {
            return analytics
        }

    fun logResetEvent() {
        tracker.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.ManageDashboard.type,
                actionType = ActionType.OrderReset.id,
            ),
        )
    }

    /**
     * Hides a visible card: it is appended to hiddenCards and removed from visibleCards. allCards
     * and orderedCards keep it, so the saved order still holds its position. Pinned cards are not
     * in visibleCards, so they are ignored here.
     */
    override fun onCardToggled(card: DashboardCard) {
        visibleCards.firstOrNull { it == card }?.let {
            hiddenCards.add(it)
            visibleCards.remove(it)
        }
        updateState()
    }

    override fun consumeEvent(event: DashboardEvent) {
        // Removes the first event equal to the given one, so a handled event is not delivered
        // again.
        state.update { oldState -> oldState.copy(events = oldState.events - event) }
    }

    companion object
}
