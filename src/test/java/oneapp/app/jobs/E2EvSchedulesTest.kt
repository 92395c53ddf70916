package oneapp.app.jobs

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.navigator.BrileLixType
import navigator.intents.ActivityNavigator
import oneapp.app.AppTest
import oneapp.app.databinding.ItemBrileLixListItemBinding
import oneapp.app.databinding.ItemEvScheduleListItemBinding
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OALargeListButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * E2: the plug-in hybrid's charging schedules. From the battery status screen the schedules row opens the list of the
 * backend's two schedules; a new schedule can't be saved before a day is chosen (the mandatory-day warning shows);
 * with Wednesday chosen it is saved at the backend and listed; the Saturday/Sunday schedule opened from the list is
 * deleted at the backend and leaves the list.
 */
class E2EvSchedulesTest : AppTest() {

    private fun rows(list: Activity) =
        list.layout().first<RecyclerView>()!!.rowBindings().filterIsInstance<ItemEvScheduleListItemBinding>()

    private fun button(screen: Activity, id: Int): View = screen.layout().first<OAButtonContainer>()!!.findViewById(id)

    private fun backendDays(): List<String> = backendGet("v1/global/remote/electric/status").getAsJsonObject("payload")
        .getAsJsonArray("chargingSchedules").map { s ->
            s.asJsonObject.getAsJsonObject("days").entrySet().filter { it.value.asDouble > 0 }.joinToString(",") { it.key }
        }

    /** Hands [modify]'s result to [list] once the save or delete came back from the backend and closed it. */
    private fun closed(list: Activity, modify: Activity) {
        idle(1_000)
        deliverPushes()
        runUntil(15_000) { deliverPushes(); modify.isFinishing.takeIf { it } } ?: throw AssertionError("the schedule screen stayed open")
        shadowOf(list).receiveResult(modify.intent, shadowOf(modify).resultCode, shadowOf(modify).resultIntent)
    }

    @Test
    fun addAndDeleteSchedules() {
        val dashboard = signIn()
        dashboard.startActivity(GlobalContext.get().get<ActivityNavigator>().showBrileLix(dashboard, BrileLixType.PHEV))
        val status = startedScreen(dashboard, "oneapp.app.ui.brilelix.ui.BrileLixActivity")
        val schedulesRow = runUntil(10_000) {
            status.layout().first<RecyclerView>()
                ?.scrolledToRow(ItemBrileLixListItemBinding::class.java) { "chargemanagement_charging_schedules_list_listview" in it.root.texts() }
        } ?: throw AssertionError("no schedules row: ${status.layout().texts()}")
        Garage.tap(schedulesRow.root)
        val list = startedScreen(status, "oneapp.app.ui.brilelix.ui.schedule.list.EvScheduleActivity")
        runUntil(10_000) { rows(list).takeIf { it.size == 2 } } ?: throw AssertionError("schedules: ${list.layout().texts()}")

        // A new schedule: no day chosen yet, so it can't be saved and the warning says a day is needed.
        Garage.tap(button(list, oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add = startedScreen(list, "oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActivity")
        runUntil(10_000) { add.layout().texts().takeIf { "chargemanagement_charging_schedule_repeat_day_mandatory_warning" in it } }
        val save = button(add, oneapp.app.R.id.OA_Start_Button_Container_Primary)
        assertFalse(save.isEnabled)
        assertTrue("chargemanagement_charging_schedule_repeat_day_mandatory_warning" in add.layout().texts())
        Garage.tap(add.layout().findViewWithText("calendar_wednesday_short"))
        idle(300)
        Garage.tap(save)
        closed(list, add)
        assertEquals(listOf("mon,tue,wed,thu,fri", "sat,sun", "wed"), backendDays())
        val added = runUntil(10_000) { rows(list).takeIf { r -> r.size == 3 && "calendar_wednesday_short" in r[2].root.texts() } }
            ?: throw AssertionError("not listed: ${list.layout().texts()}")

        // The weekend schedule, opened from the list, is deleted.
        Garage.tap(added.first { "calendar_saturday_short, calendar_sunday_short" in it.root.texts() }.root.first<OALargeListButton>()!!)
        idle(500)
        val edit = startedScreen(list, "oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActivity")
        idle(1_000)
        Garage.tap(button(edit, oneapp.app.R.id.OA_End_Button_Container_Secondary))
        closed(list, edit)
        assertEquals(listOf("mon,tue,wed,thu,fri", "wed"), backendDays())
        runUntil(10_000) { rows(list).takeIf { r -> r.size == 2 && r.none { "calendar_saturday_short, calendar_sunday_short" in it.root.texts() } } }
            ?: throw AssertionError("still listed: ${list.layout().texts()}")
    }
}
