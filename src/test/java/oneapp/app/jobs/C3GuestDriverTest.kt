package oneapp.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.GuestSettingsActivity
import com.melneren.oneapp.ui.olddashboard.SpeedActivity
import com.melneren.oneapp.ui.olddashboard.TotalMilesLimitActivity
import com.melneren.oneapp.ui.olddashboard.TotalTimeLimitActivity
import com.melneren.oneapp.ui.olddashboard.ValetActivity
import com.wdullaer.materialdatetimepicker.R as PickerR
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import oneapp.app.AppTest
import oneapp.app.R
import oneapp.app.standIn
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * C3: the guest-driver link opens the guest profiles of the remote-activated vehicle (GET profile-settings). A profile
 * switched on from the list is sent (POST); a speed limit left without saving stays as the backend has it; a speed
 * limit saved on a profile is sent (PUT) and the list read back shows it. The total-time and total-distance limits
 * show the reset time the backend keeps, and a reset time chosen for the distance is sent with the profile.
 */
class C3GuestDriverTest : AppTest() {

    // The guest screens extend the MVP base as a raw type, whose generic members Kotlin sees erased.
    private fun <V : View> Activity.view(id: Int): V = findViewById(id)

    private fun openGuestSettings(dashboard: DashboardOldActivity): GuestSettingsActivity {
        val link = Intent(dashboard.intent).putExtra("is_deep_link_routing", true)
            .putExtra("branch_referring_param", """{"${'$'}deeplink_path":"guest_driver"}""")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(dashboard, link)
        return next(dashboard, GuestSettingsActivity::class.java)
    }

    private fun row(guests: Activity, i: Int): View {
        val list = guests.view<RecyclerView>(R.id.guest_settings_recyclerview)
        return runUntil(15_000) { list.scrollToPosition(i); list.findViewHolderForAdapterPosition(i)?.itemView }!!
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Opens the first profile, turns its speed limit on and raises it one step on the picker; back on the profile. */
    private fun raiseValetSpeed(guests: GuestSettingsActivity): ValetActivity {
        Garage.touch(row(guests, 0).findViewById<View>(R.id.item_guest_settings_title_txt))
        val valet = next(guests, ValetActivity::class.java)
        assertEquals("OFF", text(valet.window.decorView, R.id.valet_speed_txt))
        Garage.touch(valet.view<View>(R.id.valet_speed_ll))
        val speed = next(valet, SpeedActivity::class.java)
        Garage.touch(speed.view<SwitchCompat>(R.id.speed_enable_switch))
        Garage.touch(speed.view<View>(R.id.speed_maxlimit_ll))
        idle(300)
        // A touch below the wheel's middle turns it one step on.
        val wheel = speed.view<View>(R.id.wheelView)
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        Garage.touchAt(wheel.rootView, at[0] + wheel.width / 2f, at[1] + wheel.height * 0.75f, name = "the wheel's lower half")
        Garage.touch(speed.view<View>(R.id.pop_done))
        idle(300)
        assertEquals("90 km/h", text(speed.window.decorView, R.id.speed_maxlimit_txt))
        // performClick: the picker slides away with an androidx transition that starts on the next frame, and
        // Robolectric draws a frame only on a layout request, so its backdrop stays over the screen and a touch on the
        // check icon would land on it (the slide-out Robolectric can't deliver).
        speed.view<View>(R.id.menu_check_img).performClick()
        runUntil(10_000) { speed.isFinishing.takeIf { it } }
        assertTrue(speed.isFinishing)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(valet); callActivityOnResume(valet) }
        assertEquals("90 km/h", text(valet.window.decorView, R.id.valet_speed_txt))
        return valet
    }

    private fun returnTo(guests: GuestSettingsActivity, valet: ValetActivity) {
        shadowOf(guests).receiveResult(valet.intent, shadowOf(valet).resultCode, shadowOf(valet).resultIntent)
        idle(1_500)
    }

    @Test
    fun guestLimitsSaveAndReadBack() {
        val dashboard = signIn()
        var guests = openGuestSettings(dashboard)
        assertEquals(listOf("Valet", "Teen driver"), (0..1).map { text(row(guests, it), R.id.item_guest_settings_title_txt) })
        val switches = (0..1).map { row(guests, it).findViewById<CheckBox>(R.id.item_guest_settings_switch) }
        assertEquals(listOf(true, false), switches.map { it.isChecked })

        // First input: the teen driver's profile switched on from the list; the backend takes it.
        Garage.touch(switches[1])
        runUntil(15_000) { text(row(guests, 1), R.id.item_guest_settings_switch_txt).takeIf { it == "In progress" } }
        assertEquals("In progress", text(row(guests, 1), R.id.item_guest_settings_switch_txt))

        // The mistake: a raised speed limit left with back instead of save is not sent; the profile read again from
        // the backend still has its limit off.
        var valet = raiseValetSpeed(guests)
        valet.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(valet).resultCode)
        returnTo(guests, valet)
        guests = openGuestSettings(dashboard)
        Garage.touch(row(guests, 0).findViewById<View>(R.id.item_guest_settings_title_txt))
        valet = next(guests, ValetActivity::class.java)
        assertEquals("OFF", text(valet.window.decorView, R.id.valet_speed_txt))
        valet.onBackPressedDispatcher.onBackPressed()

        // Second input: the raised limit saved; the list reloads it from the backend and the profile shows it.
        valet = raiseValetSpeed(guests)
        Garage.touch(valet.view<View>(R.id.valet_save_btn))
        runUntil(15_000) { (shadowOf(valet).resultCode == Activity.RESULT_OK).takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(valet).resultCode)
        returnTo(guests, valet)
        Garage.touch(row(guests, 0).findViewById<View>(R.id.item_guest_settings_title_txt))
        valet = next(guests, ValetActivity::class.java)
        assertEquals("90 km/h", text(valet.window.decorView, R.id.valet_speed_txt))
        assertEquals(listOf(true, true), (0..1).map { row(guests, it).findViewById<CheckBox>(R.id.item_guest_settings_switch).isChecked })

        // The total-time and total-distance limits open on the reset time the backend keeps; a reset time chosen for
        // the distance is sent with the profile's save.
        // (The screens take the seconds of the time shown from the clock.)
        fun resetTime(screen: Activity, id: Int) = text(screen.window.decorView, id).replaceFirst(Regex("(\\d+:\\d\\d):\\d\\d"), "$1")
        Garage.touch(valet.view<View>(R.id.valet_totaltime_ll))
        val time = next(valet, TotalTimeLimitActivity::class.java)
        val backendResetTime = resetTime(time, R.id.timelimit_reset_time_txt)
        assertTrue(backendResetTime.isNotBlank())
        time.onBackPressedDispatcher.onBackPressed()
        Garage.touch(valet.view<View>(R.id.valet_totalmile_ll))
        val miles = next(valet, TotalMilesLimitActivity::class.java)
        assertEquals(backendResetTime, resetTime(miles, R.id.mileslimit_reset_time_txt))
        Garage.touch(miles.view<View>(R.id.mileslimit_reset_time_ll))
        val picker = runUntil(5_000) { miles.supportFragmentManager.findFragmentByTag("TimePickerDialog") as? TimePickerDialog }!!
        idle(300)
        picker.requireView().findViewById<RadialPickerLayout>(PickerR.id.mdtp_time_picker).setTime(Timepoint(6, 30))
        Garage.touch(picker.requireView().findViewById<View>(PickerR.id.mdtp_ok))
        idle(300)
        assertTrue(resetTime(miles, R.id.mileslimit_reset_time_txt) != backendResetTime)
        Garage.touch(miles.view<View>(R.id.menu_check_img))
        runUntil(10_000) { miles.isFinishing.takeIf { it } }
        Garage.touch(valet.view<View>(R.id.valet_save_btn))
        val sent = LocalTime(6, 30).toDateTimeToday().withZone(DateTimeZone.UTC).toString("HH:mm:ss")
        assertEquals(sent, runUntil(15_000) { backendProfile("GP-1").get("distanceResetTime")?.asString?.takeIf { it == sent } })
    }

    /** The guest profile [id] as the backend keeps it. */
    private fun backendProfile(id: String): JsonObject =
        JsonParser.parseString(standIn("v1/global/remote/profile-settings").inputStream.readBytes().decodeToString()).asJsonObject
            .getAsJsonObject("payload").getAsJsonArray("settings").map { it.asJsonObject }.first { it.get("profileId").asString == id }
}
