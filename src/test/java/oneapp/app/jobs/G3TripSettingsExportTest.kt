package oneapp.app.jobs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.cards.TallaTraCardItem
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.datepicker.MaterialDatePicker
import com.melneren.oneapp.ui.tallatra.export.TallaTraExportActivity
import com.melneren.oneapp.ui.tallatra.settings.TallaTraSettingsActivity
import com.melneren.oneapp.ui.tallatra.view.TallaTraActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OASmallListButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * G3: the trip history's back step opens the trip settings (as the screen offers), whose category switch turns trip
 * categories off, then on again, at the backend; its export row opens the export, whose generate button stays off
 * while no period is chosen, and whose period row opens the period's picker.
 */
class G3TripSettingsExportTest : AppTest() {

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun categoriesEnabled(): Boolean = backendGet("v1/trips/preferences").getAsJsonObject("payload")["enableCategory"].asBoolean

    @Test
    fun settingsAndExport() {
        val dashboard = signIn()
        val cards = dashboard.findViewById<RecyclerView>(oneapp.app.R.id.dashboard_recyclerview)
        val index = runUntil(10_000) {
            (cards.adapter as MultiTypeAdapter).items.indexOfFirst { it is TallaTraCardItem && it.tallaTraSummary?.lastTrip != null }.takeIf { it >= 0 }
        } ?: throw AssertionError("the dashboard shows no trips card with a last trip")
        cards.scrollToPosition(index)
        idle(500)
        cards.findViewHolderForAdapterPosition(index)!!.itemView.tapText("drivepulse_trips_tab")
        val trips = next(dashboard, TallaTraActivity::class.java)
        idle(2_000)
        trips.onBackPressed()
        val settings = next(trips, TallaTraSettingsActivity::class.java)
        idle(2_000)

        // The category switch: off, then on again, each saved at the backend.
        val rows = all(settings.window.decorView).filterIsInstance<OASmallListButton>().filter { it.isShown }
        assertEquals(true, categoriesEnabled())
        rows.first().performClick()
        idle(2_000)
        assertEquals(false, categoriesEnabled())
        rows.first().performClick()
        idle(2_000)
        assertEquals(true, categoriesEnabled())

        rows.last().performClick()
        val export = next(settings, TallaTraExportActivity::class.java)
        idle(2_000)
        val screen = export.window.decorView
        val generate = generateSequence(screen.findViewWithText("drivepulse_export_generate")) { it.parent as? View }.first { it.hasOnClickListeners() }
        // No period chosen yet: generating is off.
        assertFalse(generate.isEnabled)

        // The period row opens the period's picker.
        all(screen).single { it is androidx.appcompat.widget.LinearLayoutCompat && it.hasOnClickListeners() && it.isShown }.performClick()
        idle(1_000)
        assertTrue(Garage.find(export, MaterialDatePicker::class.java)!!.dialog!!.isShowing)
    }
}
