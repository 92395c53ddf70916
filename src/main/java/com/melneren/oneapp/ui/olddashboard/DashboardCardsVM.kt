/*
 * Keeps the old dashboard adapter in step with the stored card order and hidden cards, and saves
 * reorder and hide requests. Lists passed to setAdapterData go into a channel. The first
 * setAdapter call starts one flow that reads that channel. For each list, the flow follows the
 * card-order use case's non-loading emissions and pushes the sorted, filtered list to the current
 * adapter. A newer list cancels the previous inner subscription. The two store methods run
 * separately through launchSubscribeState, each with its own logging error handler.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.lifecycle.viewModelScope
import dashboard.cards.DashboardCardsFlowUseCase
import dashboard.cards.HideCardsUseCase
import dashboard.cards.ReorderCardsUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import app.context.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import oneapp.domain.extensions.internal.bases.usecase.skipLoading
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class DashboardCardsVM(
    private val contextProvider: CoroutineDispatchers,
    private val getCardsOrderUC: DashboardCardsFlowUseCase,
    private val storeCurrentCardsUC: ReorderCardsUseCase,
    private val storeUnavailableCardsUC: HideCardsUseCase,
) : UIViewModel(), DashboardCardsContract {

    private var adapter: DashboardOldAdapter? = null

    /**
     * The channel has no buffer, so each send waits until the combine flow receives it. Lists sent
     * before setAdapter starts the flow wait instead of being lost.
     */
    private val cardsChannel: Channel<List<DashboardItem>> = Channel()

    private var combineJob: Job? = null

    private fun initCombine() {
        // consumeAsFlow can be collected only once, which is why setAdapter guards this with
        // combineJob.
        combineJob = cardsChannel
            .consumeAsFlow()
            .flatMapLatest { list ->
                getCardsOrderUC()
                    .skipLoading()
                    .map { it.cardOrder() to it.hiddenCards() }
                    .map { (cardOrder, hiddenCards) ->

                        val ordered = cardOrder.mapNotNull { card -> list.find { it.getType() == card } }.toMutableList()
                        // The list is now in cardOrder sequence and holds only the types present
                        // in the list; a type repeated in the order yields the same item twice.
                        // Hidden types are then removed. For example, order [A,B,C], list {C,A}
                        // and hidden {A} gives [A,C] and then [C].
                        val hidden = mutableListOf<DashboardItem>().also { removedList ->
                            ordered.removeIf { item -> (item.getType() in hiddenCards).also { if (it) removedList.add(item) } }
                        }
                        // The adapter is read on each emission, so results go to the adapter set
                        // most recently. While it is null, results are dropped.
                        adapter?.setData(ordered)
                    }
            }
            .launchIn(viewModelScope)
    }

    fun getAdapter(): DashboardOldAdapter? = adapter

    // Carries the current items over to the new adapter and starts the combination once
    fun setAdapter(adapter: DashboardOldAdapter) {
        this.adapter?.getCurrentItems()?.also(adapter::setData)
        this.adapter = adapter
        if (combineJob == null) initCombine()
    }

    override fun setAdapterData(list: List<DashboardItem>) {
        // The send runs in a launched coroutine so this call does not block while the channel
        // waits for a receiver.
        viewModelScope.launch { cardsChannel.send(list) }
    }

    /**
     * Failures go to CurrentCardsErrorHandler, which only logs them.
     */
    override fun storeCurrentCards(list: List<DashboardCard>) {
        launchSubscribeState(
            function = { storeCurrentCardsUC.reorderCards(list) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = CurrentCardsErrorHandler(serviceCallback)
        )
    }

    override fun storeUnavailableCards(list: List<DashboardCard>) {
        launchSubscribeState(
            function = { storeUnavailableCardsUC.hideCards(list) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = UnavailableCardsErrorHandler(serviceCallback)
        )
    }
}
