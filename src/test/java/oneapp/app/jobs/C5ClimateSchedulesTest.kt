package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.melneren.oneapp.databinding.ItemRemoteServicesCardBinding
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleActivity
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ModifyClimateScheduleActivity
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.design.widgets.button.OALargeListButton
import oneapp.design.widgets.checkable.OACheckbox
import oneapp.design.widgets.checkable.OASwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * C5: the remote card of the climate-capable vehicle shows its climate-schedule button, which opens the schedules the
 * backend keeps (GET ac-reservation). Switching the weekday schedule off is sent (PUT) and the backend keeps it off; a
 * new repeating schedule with no day cannot be saved; a new one-time schedule, its climate warning accepted, is added
 * (POST) and shows in the list read back; opened from the list by a touch on its row (which leaves it on), it is deleted
 * (DELETE). A repeating schedule with a weekday chosen by a finger's tap is added for that day and listed.
 */
class C5ClimateSchedulesTest : AppTest() {

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified B : ViewDataBinding> binding(activity: Activity): B? =
        all(activity.window.decorView).firstNotNullOfOrNull { runCatching { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }.getOrNull() }

    /** The vehicle's schedules at the backend: reservation number to active status (or to another [field]). */
    private fun backendSchedules(field: String = "activeStatus"): Map<Int, String> =
        JsonParser.parseString(standIn("v1/global/remote/ac-reservation").inputStream.readBytes().decodeToString()).asJsonObject
            .getAsJsonObject("payload").getAsJsonArray("airConditioningReservation")
            .associate { it.asJsonObject.get("reservationNo").asInt to it.asJsonObject.get(field).let { v -> if (v.isJsonArray) v.toString() else v.asString } }

    /** The list's rows (its first item is the schedules' description). */
    private fun rows(list: Activity) = all(list.window.decorView).filterIsInstance<RecyclerView>().first().adapter!!.itemCount - 1

    /** The row at [index], scrolled into view. */
    private fun row(list: Activity, index: Int): View {
        val recycler = all(list.window.decorView).filterIsInstance<RecyclerView>().first()
        return runUntil(15_000) { recycler.scrollToPosition(index + 1); recycler.findViewHolderForAdapterPosition(index + 1)?.itemView }!!
    }

    /** Hands a finished schedule screen's result back to the list, as the system does. */
    private fun returnTo(list: Activity, screen: Activity) {
        assertTrue(screen.isFinishing)
        shadowOf(list).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle(2_000)
    }

    @Test
    fun addChangeAndDeleteSchedules() {
        val dashboard = signIn()
        val card = runUntil(10_000) { binding<ItemRemoteServicesCardBinding>(dashboard)?.takeIf { it.rmtItemThird.visibility == View.VISIBLE } }
        assertNotNull("the remote card shows", card)
        card!!.root.tapText("remoteclimate_climate_schedule")
        val list = next(dashboard, ClimateScheduleActivity::class.java)
        runUntil(15_000) { runCatching { list.window.decorView.findViewWithText("07:00") }.getOrNull() }
        list.window.decorView.findViewWithText("07:00")
        assertEquals(mapOf(1 to "active", 2 to "inactive"), backendSchedules())

        // First input: the weekday schedule switched off is sent, and the backend keeps it off.
        assertEquals(2, rows(list))
        Garage.touch(all(row(list, 0)).first { it is OASwitchButton && it.isShown })
        runUntil(15_000) { backendSchedules()[1]?.takeIf { it == "inactive" } }
        assertEquals("inactive", backendSchedules()[1])
        val shown = (0 until 2).map { row(list, it).texts() }

        // The mistake: a new repeating schedule with no day chosen cannot be saved.
        list.window.decorView.tapText("remoteclimate_add_schedule")
        val add = next(list, ModifyClimateScheduleActivity::class.java)
        val save = add.window.decorView.findViewWithText("remoteclimate_save_schedule")
        Garage.touch(all(add.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(1)!!.view)
        idle(1_000)
        assertFalse("save is off for a repeating schedule without days", generateSequence(save) { it.parent as? View }.any { it.hasOnClickListeners() && it.isEnabled })

        // Second input: a one-time schedule (today, the time offered), its climate warning accepted, is added.
        Garage.touch(all(add.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(0)!!.view)
        idle(1_000)
        add.window.decorView.tapText("remoteclimate_save_schedule")
        runUntil(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val warning = ShadowDialog.getLatestDialog()!!.window!!.decorView
        Garage.touch(all(warning).first { it is OACheckbox })
        warning.tapText("remoteclimate_save_schedule")
        runUntil(15_000) { (backendSchedules().keys == setOf(1, 2, 3) && add.isFinishing).takeIf { it } }
        assertEquals(setOf(1, 2, 3), backendSchedules().keys)
        returnTo(list, add)
        assertEquals("the list read back holds the new schedule", 3, runUntil(15_000) { rows(list).takeIf { it == 3 } })

        // Opened from the list, the new schedule is deleted (its row is the one showing what neither earlier row shows:
        // the offered time may equal another schedule's, its date does not).
        val added = (0 until 3).first { row(list, it).texts() !in shown }
        Garage.touch(all(row(list, added)).first { it is OALargeListButton })
        val edit = next(list, ModifyClimateScheduleActivity::class.java)
        idle(1_000)
        assertEquals("the row's touch opens it and leaves it on", "active", backendSchedules()[3])
        edit.window.decorView.tapText("remoteclimate_delete_schedule")
        runUntil(15_000) { (backendSchedules().keys == setOf(1, 2) && edit.isFinishing).takeIf { it } }
        assertEquals(setOf(1, 2), backendSchedules().keys)
        returnTo(list, edit)
        assertEquals(2, runUntil(15_000) { rows(list).takeIf { it == 2 } })

        // A repeating schedule with Wednesday chosen can be saved: it is added for that weekday and listed.
        list.window.decorView.tapText("remoteclimate_add_schedule")
        val weekly = next(list, ModifyClimateScheduleActivity::class.java)
        Garage.touch(all(weekly.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(1)!!.view)
        idle(1_000)
        Garage.touch(weekly.window.decorView.findViewWithText("calendar_wednesday_short"))
        idle(500)
        weekly.window.decorView.tapText("remoteclimate_save_schedule")
        runUntil(15_000) { (backendSchedules("days")[4] == """["WEDNESDAY"]""" && weekly.isFinishing).takeIf { it } }
        assertEquals(mapOf(1 to "inactive", 2 to "inactive", 4 to "active"), backendSchedules())
        assertEquals("""["WEDNESDAY"]""", backendSchedules("days")[4])
        returnTo(list, weekly)
        assertNotNull(runUntil(15_000) { (0 until rows(list)).firstOrNull { "calendar_wednesday_short" in row(list, it).texts() } })
    }
}
