package oneapp.app.jobs

import android.app.Activity
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.timepicker.MaterialTimePicker
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.databinding.FragmentTormeVikBinding
import oneapp.app.databinding.ItemBrileLixListItemBinding
import oneapp.app.databinding.ItemBrileLixTormeVikBinding
import oneapp.app.databinding.ItemEvScheduleListItemBinding
import oneapp.app.databinding.ItemSelectPrivorioBinding
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OALargeListButton
import oneapp.design.widgets.dashboard.OATelemetryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * E4: smart charging of the plug-in hybrid on a home wall-box, from the battery status screen's smart charging row.
 * Turned on with a charger (picked from the account's two wall-boxes) and a departure time, it is refused while the car
 * has a weekday charging schedule on (the schedules disclaimer shows, nothing is saved); with that schedule deleted
 * from the schedules list and the status refreshed, smart charging on the Carport (which has an energy tariff) by 07:30 is saved at the backend and,
 * once the wall-box confirms, the row shows it on; opened again it shows the Carport and 07:30, and 06:45 is saved.
 */
class E4SmartChargingTest : AppTest() {

    private fun smartRow(status: Activity, text: String): ItemBrileLixTormeVikBinding? =
        status.layout().first<RecyclerView>()?.scrolledToRow(ItemBrileLixTormeVikBinding::class.java) { text in it.root.texts() }

    private fun form(screen: Activity): FragmentTormeVikBinding = runUntil(15_000) {
        screen.window.decorView.all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<FragmentTormeVikBinding>().firstOrNull()
    } ?: throw AssertionError("no smart charging form: ${screen.layout().texts()}")

    private fun shownSheet(screen: FragmentActivity): DialogFragment? {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(screen.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().lastOrNull { it !is MaterialTimePicker && it.dialog?.isShowing == true }
    }

    private fun smartCharging(): com.google.gson.JsonObject = backendGet("v1/home-charging/charge-boxes/smart-charging/details").getAsJsonObject("payload")

    /** Opens smart charging from the status screen's row showing [state]. */
    private fun open(status: Activity, state: String): FragmentActivity {
        val row = runUntil(10_000) { smartRow(status, state) } ?: throw AssertionError("no smart charging row $state: ${status.layout().texts()}")
        Garage.tap(row.root)
        idle(500)
        return startedScreen(status, "oneapp.app.ui.privorio.tormevik.TormeVikActivity") as FragmentActivity
    }

    /** Turns smart charging on and picks the charger [name] from the wall-box list. */
    private fun turnOn(screen: FragmentActivity, name: String) {
        val form = form(screen)
        assertFalse(form.firstListButton.isShown)
        Garage.tap(form.secondListButton.findViewById(R.id.OA_Button_Switch))
        runUntil(10_000) { form.firstListButton.takeIf { it.isShown && "general_select" in it.texts() } }
        assertTrue(form.firstListButton.isShown && "general_select" in form.firstListButton.texts())
        assertFalse(save(screen).isEnabled)
        Garage.tap(form.firstListButton)
        idle(500)
        val row = runUntil(15_000) {
            screen.layout().first<RecyclerView>()?.rowBindings()?.filterIsInstance<ItemSelectPrivorioBinding>()?.takeIf { it.size == 2 }
                ?.firstOrNull { name in it.root.texts() }
        } ?: throw AssertionError("no wall-box $name to pick: ${screen.layout().texts()}")
        Garage.tap(row.root)
        idle(300)
        @Suppress("DEPRECATION") screen.onBackPressed()
        idle(500)
        assertTrue(name in form(screen).firstListButton.texts())
    }

    private fun pickTime(screen: FragmentActivity, hour: Int, minute: Int) {
        Garage.tap(form(screen).dateTimePickerButton.findViewById(R.id.OA_DateTimePicker_ListButton_Time_CTA))
        val picker = runUntil(15_000) { Garage.find(screen, MaterialTimePicker::class.java)?.takeIf { it.dialog?.isShowing == true } }!!
        Garage.setTime(picker, hour, minute)
        idle(300)
    }

    private fun save(screen: Activity): View = form(screen).buttonContainer.findViewById(R.id.OA_Start_Button_Container_Primary)

    @Test
    fun smartChargingIsSetUp() {
        // The phone shows 24-hour times (the time picker then has no AM/PM toggle, whose shapes Robolectric draws slowly).
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.System.TIME_12_24, "24")
        val dashboard = signIn()
        val card = runUntil(10_000) { dashboard.layout().first<OATelemetryView> { it.isShown && "80%" in it.texts() } }
            ?: throw AssertionError("no battery card on the dashboard")
        forgetStartedScreens()
        Garage.tap(card.findViewById(R.id.OA_Fuel_Gauge_Card_Container))
        idle(500)
        val status = startedScreen(dashboard, "oneapp.app.ui.brilelix.ui.BrileLixActivity")

        // The mistake: the weekday charging schedule is on, so saving shows the schedules disclaimer and sends nothing.
        val first = open(status, "general_off")
        turnOn(first, "Garage")
        pickTime(first, 7, 30)
        assertTrue(save(first).isEnabled)
        Garage.tap(save(first))
        val disclaimer = runUntil(15_000) { shownSheet(first) } ?: throw AssertionError("no disclaimer")
        val said = disclaimer.dialog!!.window!!.decorView.texts()
        assertTrue("$said", "calmelio_charging_schedules_detected_when_updating_smart_charging_description_phev" in said)
        Garage.tap(Garage.sheetButton(first))
        idle(300)
        assertFalse(smartCharging()["isTormeVikEnabled"].asBoolean)
        @Suppress("DEPRECATION") first.onBackPressed()
        idle(300)

        // The weekday schedule is deleted from the schedules list.
        val schedulesRow = runUntil(15_000) {
            status.layout().first<RecyclerView>()
                ?.scrolledToRow(ItemBrileLixListItemBinding::class.java) { "chargemanagement_charging_schedules_list_listview" in it.root.texts() }
        } ?: throw AssertionError("no schedules row: ${status.layout().texts()}")
        Garage.tap(schedulesRow.root)
        val list = startedScreen(status, "oneapp.app.ui.brilelix.ui.schedule.list.EvScheduleActivity")
        val weekday = runUntil(10_000) {
            list.layout().first<RecyclerView>()?.rowBindings()?.filterIsInstance<ItemEvScheduleListItemBinding>()
                ?.firstOrNull { row -> row.root.texts().any { "calendar_monday_short" in it } }
        } ?: throw AssertionError("no weekday schedule: ${list.layout().texts()}")
        Garage.tap(weekday.root.first<OALargeListButton>()!!)
        idle(500)
        val edit = startedScreen(list, "oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActivity")
        idle(1_000)
        Garage.tap(edit.layout().first<OAButtonContainer>()!!.findViewById(R.id.OA_End_Button_Container_Secondary))
        idle(1_000)
        deliverPushes()
        runUntil(15_000) { deliverPushes(); edit.isFinishing.takeIf { it } } ?: throw AssertionError("the schedule stayed")
        assertEquals(1, backendGet("v1/global/remote/electric/status").getAsJsonObject("payload").getAsJsonArray("chargingSchedules").size())
        list.finish()
        // Back on the status screen, a pull to refresh has the car report its status without that schedule.
        val swipe = status.layout().first<SwipeRefreshLayout>()!!
        // The pull gesture ends in the layout's listener, which the layout calls when its spinner's release animation ends:
        // a view animation that runs only as frames are drawn, which Robolectric does not do here, so the listener is
        // called as the release would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener)
            .onRefresh()
        idle(1_000)
        deliverPushes()
        idle(1_000)

        // Smart charging on the Carport by 07:30 is saved; once the wall-box confirms, the row shows it on.
        val second = open(status, "general_off")
        turnOn(second, "Carport")
        pickTime(second, 7, 30)
        Garage.tap(save(second))
        runUntil(15_000) { second.isFinishing.takeIf { it } } ?: throw AssertionError("not saved: ${second.layout().texts()}")
        val saved = smartCharging()
        assertTrue(saved["isTormeVikEnabled"].asBoolean)
        assertEquals(listOf(7, 30), saved.getAsJsonObject("departureDateTime").let { listOf(it["hour"].asInt, it["minute"].asInt) })
        assertEquals("WB-0002", saved.getAsJsonArray("chargeBoxes").map { it.asJsonObject }.single { it["isDefaultForTormeVik"].asBoolean }["serialNumber"].asString)
        deliverPushes()

        // Opened again it shows the Carport and 07:30; the departure is changed to 06:45.
        val third = open(status, "general_on")
        val form = form(third)
        assertTrue("Carport" in form.firstListButton.texts() && "07:30" in form.dateTimePickerButton.texts())
        pickTime(third, 6, 45)
        Garage.tap(save(third))
        runUntil(15_000) { third.isFinishing.takeIf { it } } ?: throw AssertionError("not changed: ${third.layout().texts()}")
        assertEquals(listOf(6, 45), smartCharging().getAsJsonObject("departureDateTime").let { listOf(it["hour"].asInt, it["minute"].asInt) })
    }
}
