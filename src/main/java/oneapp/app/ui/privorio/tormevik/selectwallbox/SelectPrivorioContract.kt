/*
 * Declares the picker's view-model surface: the fragment hands over an adapter and privorio list
 * through initFromFragment, the adapter field exposes that adapter for binding, and events reports
 * each change of selection.
 */
package oneapp.app.ui.privorio.tormevik.selectwallbox

import app.result.DataAdapter
import com.melneren.oneapp.ui.privorio.PrivorioWrapper
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface SelectPrivorioContract {
    val events: SingleLiveEvent<Event>
    val adapter: ObservableFieldKt<DataAdapter<PrivorioWrapper>?>

    fun initFromFragment(
            adapter: DataAdapter<PrivorioWrapper>,
            wallboxes: List<Privorio>,
            hasPreselectedPrivorio: Boolean
    )

    sealed interface Event {
        // Holds every privorio with its current selected flag, not only the selected one.
        data class SelectedPrivorioUpdated(val wallboxes: List<Privorio>) : Event
    }
}
