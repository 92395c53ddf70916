package oneapp.app

import androidx.recyclerview.widget.RecyclerView
import app.dashboard.cards.TallaTraCardItem
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.databinding.ItemTallaTraCardBinding
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * A dashboard card gated by a feature flag shows: the flag service's datafile (from the backend stand-in) turns
 * driving analytics on and the preferred vehicle (a hybrid) has hybrid pulse, so the trips card is in the dashboard's
 * list, drawn with its hybrid title.
 */
class FlagGatedCardTest : AppTest() {

    @Test
    fun theTripsCardShows() {
        val dashboard = signIn()
        val list = dashboard.findViewById<RecyclerView>(ViewIds.dashboard_recyclerview)
        val adapter = list.adapter as DashboardOldAdapter

        val position = runUntil(10_000) {
            adapter.getCurrentItems().indexOfFirst { it is TallaTraCardItem }.takeIf { it >= 0 }
        }
        assertNotNull("the dashboard shows no trips card", position)
        list.scrollToPosition(position!!)
        val card = runUntil(5_000) { list.findViewHolderForAdapterPosition(position)?.itemView }
        assertNotNull("the trips card is not drawn", card)
        val binding = DataBindingUtil.getBinding<ItemTallaTraCardBinding>(card!!)!!
        val title = runUntil(5_000) { binding.titleText.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(dashboard.getString(StringResourceIds.services_hybrid_pulse), title)
    }
}
