/*
 * Fills a picker list from the fragment's privorio entries and rewrites the selection flags on
 * each tap. initFromFragment stores the adapter, seeds its list and subscribes to item clicks.
 * Each click runs onPrivorioSelected, which rebuilds the list from the adapter's current items and
 * posts the whole updated list as an event.
 */
package oneapp.app.ui.privorio.tormevik.selectwallbox

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.result.DataAdapter
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.privorio.PrivorioWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

/**
 * Holds the privorio list for the picker and keeps at most one distinct serial number marked
 * selected after a tap.
 */
class SelectPrivorioVM : UIViewModel(), SelectPrivorioContract {
    override val events: SingleLiveEvent<SelectPrivorioContract.Event> = SingleLiveEvent()

    override val adapter =

            ObservableFieldKt<DataAdapter<PrivorioWrapper>?>()

    private var itemClickJob: Job? = null

    override fun initFromFragment(
            adapter: DataAdapter<PrivorioWrapper>,
            wallboxes: List<Privorio>,
            hasPreselectedPrivorio: Boolean
    ) {
        this.adapter.set(adapter)
        // Without a preselected privorio every entry starts unselected
        val items = wallboxes.map {
            when (hasPreselectedPrivorio) {
                true -> PrivorioWrapper(it)
                else -> PrivorioWrapper(it.copy(isDefaultForTormeVik = false))
            }
        }
        this.adapter.get()?.setList(items)

        // Cancels the previous click subscription, so a repeated init does not leave two
        // collectors that both call onPrivorioSelected for one tap.
        itemClickJob?.cancel()
        itemClickJob = FlowRecyclerView
                .onItemClick(adapter)
                .onEach { onPrivorioSelected(it.item) }
                .launchIn(viewModelScope)
    }

    @VisibleForTesting
    fun onPrivorioSelected(item: PrivorioWrapper?) {
        // With no adapter set, newItems is empty, so the event carries an empty list.
        val newItems = adapter.get()?.items2?.map {
            // Matches by serial number, so every entry sharing the tapped serial is flagged. With
            // a null item, the comparison is made against null.
            val selected = it.item.serialNumber == item?.item?.serialNumber
            it.copy(item = it.item.copy(isDefaultForTormeVik = selected))
        } ?: emptyList()
        adapter.get()?.setList(newItems)

        // Sends the whole list with updated flags, not only the chosen privorio.
        events.value = SelectPrivorioContract.Event.SelectedPrivorioUpdated(newItems.map { it.item })
    }
}
