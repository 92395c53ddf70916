package oneapp.app.jobs

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import oneapp.app.databinding.ItemPrivorioChargingSessionBinding
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * E11: a wall-box's charging history. From My Garage's wall-boxes tab, the history of the default wall-box shows this
 * month's sessions from the backend (two); the past 12 months show the older one too (three).
 */
class E11ChargingHistoryTest : WallBoxJobTest() {

    @Test
    fun historyByMonth() {
        System.setProperty("standin.log", "1")
        val (garage, page) = wallBoxTab()
        page.cancelButton.performClick()
        val history = startedScreen(garage, "oneapp.app.ui.privorio.welvivia.PrivorioWelviViaActivity")
        fun sessions() = history.layout().first<RecyclerView>()?.rowBindings()?.filterIsInstance<ItemPrivorioChargingSessionBinding>().orEmpty()
        runUntil(10_000) { sessions().takeIf { it.size == 2 } } ?: throw AssertionError("this month: ${history.layout().texts()}")
        println("MONTH " + history.layout().texts())
        val spinner = history.layout().first<Spinner>()!!
        println("OPTIONS " + (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == "calmelio_charging_history_past_12_months" })
        runUntil(10_000) { sessions().takeIf { it.size == 3 } } ?: throw AssertionError("past 12 months: ${history.layout().texts()}")
        println("YEAR " + history.layout().texts())
    }
}
