package oneapp.app.jobs

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.timepicker.MaterialTimePicker
import oneapp.app.AppTest
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.dashboard.OATelemetryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * E3: the plug-in hybrid's next charge and charge-by time. From the dashboard's telemetry card the battery status
 * offers to set the next charging event; its save stays off until a day is chosen; Wednesday 06:30 is sent to the car
 * (RESERVE_CHARGE), and once the car confirms (push) the status lists the next charge start at 06:30 on a Wednesday.
 * The charging time row sets the charge-by time: 22:15 is sent (SET_CHARGING_TIME) and the row then shows it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class E3NextChargeTest : AppTest() {

    /** The status list's row right after the row showing [label], scrolled into view as a user scrolls to it. */
    private fun rowAfter(status: Activity, label: String): View? {
        val list = status.window.decorView.first<RecyclerView>() ?: return null
        list.scrollToPosition(0)
        idle(50)
        var last = -1
        while (true) {
            val shown = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            shown.zipWithNext().firstOrNull { (row, _) -> label in row.texts() }?.let { return it.second }
            val end = shown.maxOfOrNull { list.getChildAdapterPosition(it) } ?: return null
            if (end <= last || end >= list.adapter!!.itemCount - 1) return null
            last = end
            list.scrollToPosition(end + 1)
            idle(50)
        }
    }

    private fun pickTime(screen: Activity, hour: Int, minute: Int) {
        Garage.tap(screen.window.decorView.findViewById(oneapp.app.R.id.OA_DateTimePicker_ListButton_Time_CTA))
        val picker = runUntil(15_000) { Garage.find(screen as FragmentActivity, MaterialTimePicker::class.java)?.takeIf { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no time picker")
        Garage.setTime(picker, hour, minute)
        idle(300)
    }

    private fun save(screen: Activity): View =
        screen.window.decorView.first<OAButtonContainer>()!!.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary)

    /** Saves [screen], lets the car confirm (its push) and hands the screen's result to [status]. */
    private fun saveAndReturn(status: Activity, screen: Activity) {
        Garage.tap(save(screen))
        idle(1_000)
        deliverPushes()
        runUntil(15_000) { deliverPushes(); screen.isFinishing.takeIf { it } } ?: throw AssertionError("${screen.javaClass.simpleName} stayed open")
        shadowOf(status).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun backendStatus() = backendGet("v1/global/remote/electric/status").getAsJsonObject("payload")

    @Test
    fun setNextChargeAndChargeByTime() {
        val dashboard = signIn()
        val card = runUntil(10_000) { dashboard.window.decorView.first<OATelemetryView> { it.isShown && "80%" in it.texts() } }
            ?: throw AssertionError("no battery card on the dashboard")
        forgetStartedScreens()
        // The card's fuel gauge takes the tap on its card (DashboardTelemetryVM.showBatteryStatus -> the plug-in
        // hybrid's battery status).
        Garage.tap(card.findViewById(oneapp.app.R.id.OA_Fuel_Gauge_Card_Container))
        idle(500)
        val status = startedScreen(dashboard, "oneapp.app.ui.brilelix.ui.BrileLixActivity")

        // The next charging event: no day chosen yet, so it can't be saved.
        val next = runUntil(10_000) { rowAfter(status, "chargemanagement_next_charging_event_subtitle") }
            ?: throw AssertionError("no next charge row")
        assertTrue("chargemanagement_next_charging_event_set_listview" in next.texts())
        Garage.tap(next)
        val modify = startedScreen(status, "oneapp.app.ui.brilelix.ui.nextchargingevent.ModifyNextChargingActivity")
        idle(1_000)
        assertFalse(save(modify).isEnabled)
        Garage.tap(modify.window.decorView.findViewWithText("calendar_wednesday_short"))
        pickTime(modify, 6, 30)
        assertTrue(save(modify).isEnabled)
        saveAndReturn(status, modify)
        val event = backendStatus().getAsJsonObject("nextChargingEvent")
        assertEquals("startOnly", event["type"].asString)
        assertEquals(3, event["weekDay"].asInt)
        val set = runUntil(10_000) {
            rowAfter(status, "chargemanagement_next_charging_event_subtitle")?.texts()
                ?.takeIf { "chargemanagement_next_charging_event_start_caption 06:30" in it }
        } ?: throw AssertionError("next charge not shown: ${rowAfter(status, "chargemanagement_next_charging_event_subtitle")?.texts()}")
        assertTrue(set.toString(), set.any { it.startsWith("Wednesday") })

        // The charge-by time.
        val time = rowAfter(status, "chargemanagement_charging_time_subtitle") ?: throw AssertionError("no charging time row")
        assertTrue("chargemanagement_charging_time_set_listview" in time.texts())
        Garage.tap(time)
        val chargingTime = startedScreen(status, "oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeActivity")
        idle(1_000)
        pickTime(chargingTime, 22, 15)
        saveAndReturn(status, chargingTime)
        val chargeBy = backendStatus().getAsJsonObject("chargingTime")
        assertEquals(22, chargeBy["hour"].asInt)
        assertEquals(15, chargeBy["minute"].asInt)
        runUntil(10_000) { rowAfter(status, "chargemanagement_charging_time_subtitle")?.texts()?.takeIf { "22:15" in it } }
            ?: throw AssertionError("charge-by time not shown: ${rowAfter(status, "chargemanagement_charging_time_subtitle")?.texts()}")
    }
}
