/*
 * Feeds dashboard card lists into a MultiType RecyclerView adapter through a conflated channel, so
 * only the newest pending list is kept. Once the adapter is attached to a RecyclerView, a
 * collector on the IO dispatcher skips lists equal to the previous one, passes the rest through
 * throttleLatest(300L), and hands each list to an AsyncListDiffer on the main dispatcher. The
 * differ's current list is what items returns. Detaching cancels the collector, and the next
 * attach starts a new one on the same channel.
 */
package com.melneren.oneapp.ui.olddashboard.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.cards.TallaTraCardItem
import app.dashboard.cards.InsuranceCardItem
import app.dashboard.cards.AlbeLioCardItem
import app.dashboard.cards.OSBCardItem
import app.dashboard.cards.WarningLightCardItem
import app.dashboard.cards.WeHybridCardItem
import com.drakeet.multitype.MultiTypeAdapter
import app.context.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback
import oneapp.utilsnative.extensions.throttleLatest

class DashboardOldAdapter(private val contextProvider: CoroutineDispatchers) : MultiTypeAdapter() {

    companion object {
        /**
         * Uses List equality, so lists match only with equal items in the same order; without an
         * equals override in a subclass, that means the same instances.
         */
        private fun areListsEqual(oldList: List<DashboardItem>, newList: List<DashboardItem>): Boolean {
            return oldList == newList
        }
    }

    /**
     * The differ's currentList is the only backing list for this adapter.
     */
    private val differ = AsyncListDiffer<DashboardItem>(this, DiffCallback())

    /**
     * When the old and new items are the same card class, returns a payload naming that class; any
     * other pair gets null, so DiffUtil reports the change with no payload.
     */
    class DiffCallback : UniversalDiffCallback<DashboardItem>() {
        override fun getChangePayload(
            oldItem: DashboardItem,
            newItem: DashboardItem
        ): Any? {
            // For example, two WarningLightCardItem instances yield DraveRia, while a
            // WarningLightCardItem replaced by an OSBCardItem yields null.
            return when {
                oldItem is WarningLightCardItem
                        && newItem is WarningLightCardItem -> ChangePayload.DraveRia
                oldItem is OSBCardItem
                        && newItem is OSBCardItem -> ChangePayload.OSB
                oldItem is InsuranceCardItem
                        && newItem is InsuranceCardItem -> ChangePayload.Insurance
                oldItem is AlbeLioCardItem
                        && newItem is AlbeLioCardItem -> ChangePayload.AlbeLio
                oldItem is TallaTraCardItem
                        && newItem is TallaTraCardItem -> ChangePayload.TallaTra
                oldItem is WeHybridCardItem
                        && newItem is WeHybridCardItem -> ChangePayload.WeHybrid

                else -> null
            }
        }
    }

    sealed class ChangePayload {
        data object DraveRia : ChangePayload()
        data object OSB : ChangePayload()
        data object ACN : ChangePayload()
        data object Insurance : ChangePayload()
        data object AlbeLio : ChangePayload()
        data object TallaTra : ChangePayload()
        data object WeHybrid : ChangePayload()
    }

    /**
     * Cancelling only the children of this scope on detach leaves the scope usable for the next
     * attach.
     */
    private val coroutineScope = CoroutineScope(contextProvider.ioContext)

    /**
     * The channel keeps only the latest list, so setData never blocks the caller and a newer list
     * replaces an older one that has not been taken yet.
     */
    private val updateChannel = Channel<List<DashboardItem>>(Channel.CONFLATED)

    /**
     * A null list becomes an empty list. On a conflated channel, trySend does not suspend and
     * replaces any list not yet received.
     */
    fun setData(newList: List<DashboardItem>?) {
        updateChannel.trySend(newList ?: listOf())
    }

    /**
     * Reads come from the differ, and assignments are ignored.
     */
    override var items: List<Any>
        get() = differ.currentList
        set(_) {
            // do nothing
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Collection starts only once attached; until then, the latest list from setData waits in the channel.
        registerOnUpdates()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops the collector before detaching.
        cancelScope()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private fun cancelScope() {
        coroutineScope.coroutineContext.cancelChildren()
    }

    fun getContextProvider(): CoroutineDispatchers = contextProvider

    /**
     * Returns the last list the differ committed, which can lag behind the latest setData call.
     */
    fun getCurrentItems(): List<DashboardItem>{
        return differ.currentList
    }

    /**
     * distinctUntilChanged keeps its state per collection, so the first list after a reattach is
     * always submitted.
     */
    private fun registerOnUpdates() {
        updateChannel.receiveAsFlow()
            .distinctUntilChanged(::areListsEqual)
            .throttleLatest(300L)
            .onEach { list ->
                withContext(getContextProvider().mainContext) {
                    // submitList runs on the main thread. The differ computes the diff off the
                    // main thread, and the callback runs once the new list is current.
                    differ.submitList(list) {
                        items = list.toMutableList()
                    }
                }
            }
            .launchIn(coroutineScope)
    }
}
