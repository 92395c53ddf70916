package oneapp.app

import app.dashboard.cards.TallaTraCardItem
import app.resources3.StringResourceIds
import com.melneren.oneapp.databinding.ItemTallaTraCardBinding
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import oneapp.app.jobs.card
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
        val card = dashboard.card { it is TallaTraCardItem }
        assertNotNull("the dashboard shows no trips card", card)
        val binding = DataBindingUtil.getBinding<ItemTallaTraCardBinding>(card!!)!!
        val title = runUntil(15_000) { binding.titleText.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(dashboard.getString(StringResourceIds.services_hybrid_pulse), title)
    }
}
