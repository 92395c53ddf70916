package oneapp.app.jobs

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.dashboard.cards.TallaTraCardItem
import com.google.android.material.datepicker.MaterialDatePicker
import com.melneren.oneapp.ui.tallatra.export.TallaTraExportActivity
import com.melneren.oneapp.ui.tallatra.learnmore.TallaTraLearnMoreActivity
import com.melneren.oneapp.ui.tallatra.settings.TallaTraSettingsActivity
import com.melneren.oneapp.ui.tallatra.view.TallaTraActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OASmallListButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import com.google.android.material.R as MaterialR

/**
 * G3: the trip overview's learn-more row opens the driving tips (the translations feed's); the trip history's back step opens the trip settings (as the screen offers), whose category switch turns trip
 * categories off, then on again, at the backend; its export row opens the export, whose generate button stays off
 * while no period is chosen. A period chosen in the period's picker shows; a period with no trips gives no report but
 * says so; after it the period row opens the picker again, and the last week, its days touched in the calendar, gives the report, a PDF named for the car and the period, which opens.
 */
class G3TripSettingsExportTest : AppTest() {

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun categoriesEnabled(): Boolean = backendGet("v1/trips/preferences").getAsJsonObject("payload")["enableCategory"].asBoolean

    @Test
    fun settingsAndExport() {
        System.setProperty("oneapp.translationsProjectId", "oneapp-eu")
        val dashboard = signIn()
        runTranslationsJob()
        val card = dashboard.card { it is TallaTraCardItem && it.tallaTraSummary?.lastTrip != null } ?: throw AssertionError("the dashboard shows no trips card with a last trip")
        card.tapText("drivepulse_trips_tab")
        val trips = next(dashboard, TallaTraActivity::class.java)
        idle(2_000)

        // The overview's learn-more row opens the driving tips of the car's kind, the translations feed's texts.
        // The history opens on its trips tab; the user turns to the overview's tab.
        Garage.touch(trips.window.decorView.findViewWithText("drivepulse_overview_tab"))
        runUntil(15_000) { runCatching { trips.window.decorView.findViewWithText("drivepulse_learn_more_title") }.getOrNull() }
            ?: throw AssertionError("the overview shows no learn-more row")
        trips.window.decorView.tapText("drivepulse_learn_more_title")
        val learnMore = next(trips, TallaTraLearnMoreActivity::class.java)
        runUntil(15_000) { runCatching { learnMore.window.decorView.findViewWithText("Accelerate gently") }.getOrNull() }
            ?: throw AssertionError(dump(learnMore.window.decorView))
        learnMore.window.decorView.findViewWithText("Smooth starts let the car drive on its battery longer.")
        learnMore.window.decorView.findViewWithText("Look ahead")
        learnMore.finish()
        idle(500)

        trips.onBackPressed()
        val settings = next(trips, TallaTraSettingsActivity::class.java)
        idle(2_000)
        runUntil(15_000) { all(settings.window.decorView).filterIsInstance<OASmallListButton>().filter { it.isShown }.takeIf { it.size >= 2 } }

        // The category switch: off, then on again, each saved at the backend.
        val rows = all(settings.window.decorView).filterIsInstance<OASmallListButton>().filter { it.isShown }
        assertEquals(true, categoriesEnabled())
        Garage.touch(rows.first())
        idle(2_000)
        runUntil(15_000) { (categoriesEnabled() == false).takeIf { it } }
        assertEquals(false, categoriesEnabled())
        Garage.touch(rows.first())
        idle(2_000)
        runUntil(15_000) { (categoriesEnabled() == true).takeIf { it } }
        assertEquals(true, categoriesEnabled())

        Garage.touch(rows.last())
        val export = next(settings, TallaTraExportActivity::class.java)
        idle(2_000)
        runUntil(15_000) { runCatching { export.window.decorView.findViewWithText("drivepulse_export_generate") }.getOrNull() }
        val screen = export.window.decorView
        val generate = generateSequence(screen.findViewWithText("drivepulse_export_generate")) { it.parent as? View }.first { it.hasOnClickListeners() }
        // No period chosen yet: generating is off.
        assertFalse(generate.isEnabled)

        // A period a month back, when the car made no trips: the period shows, and the export says there are no trips.
        val periodRow = all(screen).single { it is androidx.appcompat.widget.LinearLayoutCompat && it.hasOnClickListeners() && it.isShown }
        val today = LocalDate.now()
        choosePeriod(export, periodRow, today.minusDays(35), today.minusDays(29))
        assertTrue(generate.isEnabled)
        Garage.touch(generate)
        runUntil(10_000) { runCatching { screen.findViewWithText("drivepulse_export_no_trips") }.getOrNull() }
            ?: throw AssertionError("the export does not say the period has no trips")
        assertFalse(generateSequence { shadowOf(export).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW })

        // The last week, its days touched in the picker's calendar: the report of its two trips is written as a PDF
        // named for the car and the period, and opened.
        choosePeriod(export, periodRow, today.minusDays(6), today, typed = false)
        Garage.touch(generate)
        val view = runUntil(20_000) { shadowOf(export).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            ?: throw AssertionError("the export opens no report")
        assertEquals("application/pdf", view.type)
        val report = File(export.getExternalFilesDir(null), "JTESTVIN000000001_${today.minusDays(6)}_$today.pdf")
        assertEquals(report.name, view.data!!.lastPathSegment)
        assertTrue(report.readBytes().decodeToString().let { it.startsWith("%PDF") && "/Type /Page " in it })
    }

    /** Opens the period's picker from [row], types the days [from] to [to] into its text input (or touches them in its calendar), and confirms them. */
    private fun choosePeriod(export: TallaTraExportActivity, row: View, from: LocalDate, to: LocalDate, typed: Boolean = true) {
        Garage.touch(row)
        val picker = runUntil(15_000) { Garage.find(export, MaterialDatePicker::class.java)?.takeIf { it.dialog?.isShowing == true } }
            ?: throw AssertionError("the period row opens no picker")
        val dialog = picker.dialog!!.window!!.decorView
        if (typed) {
            Garage.touch(dialog.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle))
            idle(300)
            // The picker's text input reads the short date of the device's language, with a four-digit year.
            val format = DateTimeFormatter.ofPattern((DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat).toPattern().replace(Regex("y+"), "yyyy"))
            dialog.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_range_start).editText!!.setText(from.format(format))
            dialog.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_range_end).editText!!.setText(to.format(format))
        } else for (day in listOf(from, to)) {
            // The calendar shows a month at a time, named on its toggle ("December 2026"); its next button turns to the day's month.
            val title = "${day.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${day.year}"
            repeat(12) {
                if (dialog.findViewById<TextView>(MaterialR.id.month_navigation_fragment_toggle).text.toString() != title) {
                    Garage.touch(dialog.findViewById<View>(MaterialR.id.month_navigation_next))
                    idle(500)
                }
            }
            // The month's grid on screen (the month turned from stays laid out beside it), and the day's cell in it.
            val grid = all(dialog).single { it.id == MaterialR.id.month_grid && it.getGlobalVisibleRect(Rect()) }
            Garage.touch(all(grid).filterIsInstance<TextView>().single { it.isShown && it.text.toString() == "${day.dayOfMonth}" })
            // The grid takes the touch as a click a moment after the finger lifts.
            idle(300)
        }
        Garage.touch(dialog.findViewById<View>(MaterialR.id.confirm_button))
        idle(1_000)
        // The export shows the period chosen.
        val shown = all(export.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        val medium = DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH)
        assertTrue("the export shows $shown", from.format(medium) in shown && to.format(medium) in shown)
    }
}
