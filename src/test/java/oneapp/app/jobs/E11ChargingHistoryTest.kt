package oneapp.app.jobs

import android.view.View
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.databinding.LayoutWallboxesBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.privorio.WallBoxesFragment
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import oneapp.app.AppTest
import oneapp.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * E11: My Garage's wall-box tab offers the shown wall-box's charging history; it opens on this month's sessions at
 * the backend (their total first, then each session's consumption and mode: the smart-charging one); the past 12 months show every session;
 * a month without charging shows the empty state.
 */
class E11ChargingHistoryTest : AppTest() {
    @Test
    fun chargingHistoryShowsTheMonthsSessions() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        openLastTab(garage)
        val fragment = runUntil(10_000) { Garage.find(garage, WallBoxesFragment::class.java) }!!
        val page = runUntil(10_000) { fragment.view?.first<ViewPager2>()?.parent as? View }!!
        val tab = DataBindingUtil.getBinding<LayoutWallboxesBinding>(page)!!
        assertEquals(2, runUntil(10_000) { tab.pager.adapter?.itemCount?.takeIf { it == 2 } })
        val kWh = garage.getString(R.string.uom_current_kwh_short)
        /** The consumptions the backend holds for WB-0001 in [month] (every month when null): the total, then each session's. */
        fun backendConsumptions(month: Int?): List<String> {
            val history = backendGet("v1/home-charging/charge-boxes/WB-0001/charging-sessions-history" + (month?.let { "?month=$it" } ?: ""))
                .getAsJsonObject("payload")
            val sessions = history.getAsJsonArray("data").map { it.asJsonObject["consumption"].asDouble }
            return if (sessions.isEmpty()) emptyList() else (listOf(history["totalConsumption"].asDouble) + sessions).map { "%.1f $kWh".format(it) }
        }

        Garage.tap(tab.cancelButton)
        val history = startedScreen(garage, "oneapp.app.ui.privorio.welvivia.PrivorioWelviViaActivity")
        val list = runUntil(15_000) { history.window.decorView.first<RecyclerView> { it.isShown } }!!
        /** The consumptions the list shows, row by row from the top, scrolled through as a user scrolls (its rows do not all fit the screen). */
        fun shown(): List<String> {
            val rows = sortedMapOf<Int, List<String>>()
            list.scrollToPosition(0)
            idle(50)
            while (true) {
                val shownRows = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) >= 0 }
                shownRows.forEach { rows[list.getChildAdapterPosition(it)] = it.texts().filter { text -> text.endsWith(" $kWh") } }
                val last = shownRows.maxOfOrNull { list.getChildAdapterPosition(it) } ?: break
                if (last >= list.adapter!!.itemCount - 1) break
                list.scrollToPosition(last + 1)
                idle(50)
            }
            return rows.values.flatten()
        }
        fun pick(index: Int) {
            val spinner = history.window.decorView.first<Spinner> { it.isShown }!!
            Garage.choose(spinner, spinner.adapter.getItem(index).toString())
            idle(1_000)
        }

        // This month's sessions: the total first, then each session, with its mode.
        val thisMonth = backendConsumptions(LocalDate.now(ZoneOffset.UTC).monthValue)
        assertTrue(thisMonth.isNotEmpty())
        assertEquals(thisMonth, runUntil(15_000) { shown().takeIf { it == thisMonth } })
        assertTrue(history.getString(R.string.calmelio_smart_charging) in list.texts())

        // The past 12 months: every session.
        pick(0)
        val all = backendConsumptions(null)
        assertEquals(all, runUntil(15_000) { shown().takeIf { it == all } })

        // A month without charging shows the empty state.
        val empty = (1..11).first { backendConsumptions(ZonedDateTime.now(ZoneOffset.UTC).minusMonths(it.toLong()).monthValue).isEmpty() }
        pick(1 + empty)
        val none = history.getString(R.string.calmelio_no_charging_history_title)
        assertEquals(none, runUntil(15_000) { history.window.decorView.texts().firstOrNull { it == none } })
        assertEquals(emptyList<String>(), shown())
    }
}
