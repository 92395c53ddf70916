/*
 * Opens the notification settings screen from the profile tab, reads its switch rows from the
 * first RecyclerView in the window, and checks their labels and states against the backend's
 * preferences. It then touches two switches one after another, polling the backend and the screen
 * until both show the change. The rows are looked up again after each touch, so every check reads
 * the views laid out at that moment.
 */
package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds as DesignViewIds
import app.resources.ViewIds
import com.melneren.oneapp.ui.notification.settings.NotificationSettingsActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.design.widgets.button.base.OABaseListButton
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A15: the profile tab's notification settings row opens the backend's notification preferences, each category
 * with its push and e-mail switches as the backend holds them; switching remote commands' push off, then vehicle
 * alerts' e-mail off, changes each at the backend and the switch shows it.
 */
class A15NotificationPreferencesTest : AppTest() {

    /**
     * Picks the first payload entry with the given capability, so a missing capability throws;
     * channel is a JSON key such as "pushEnabled".
     */
    private fun preference(capability: String, channel: String) = backendGet("v2/notification-preferences")["payload"].asJsonArray
        .map { it.asJsonObject }.first { it["capability"].asString == capability }[channel].asBoolean

    /**
     * Depth-first search that returns the first RecyclerView found, or null when there is none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /** The rows the list shows: the list buttons of the channels, by their order. */
    private fun switches(screen: Activity): List<OABaseListButton> {
        // Waits up to 15 seconds for the list to have items, then fails with a dump of the view
        // tree.
        val list = runUntil(15_000) { recycler(screen.window.decorView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            ?: throw AssertionError("no preferences:\n" + dump(screen.window.decorView))
        // Collects the buttons in depth-first order, which is the on-screen order the expected
        // lists below rely on.
        fun buttons(view: View): List<OABaseListButton> = when (view) {
            is OABaseListButton -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
        return buttons(list)
    }

    private fun isOn(row: View) = row.findViewById<CompoundButton>(DesignViewIds.OA_Switch_Toggle).isChecked

    @Test
    fun preferencesAreChangedAtTheBackend() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        forgetStartedScreens()
        Garage.touch(dashboard.findViewById<View>(ViewIds.notification_settings_layout))
        val screen = next(dashboard, NotificationSettingsActivity::class.java)
        // The wait's result is dropped, so the next line's second lookup is what fails the test if
        // the title never appeared.
        runUntil(15_000) { runCatching { screen.window.decorView.findViewWithText("notifications_settings_REMOTE_COMMANDS_title") }.getOrNull() }
        screen.window.decorView.findViewWithText("notifications_settings_REMOTE_COMMANDS_title")

        // Remote commands: push, e-mail; vehicle alerts: push, e-mail.
        val rows = switches(screen)
        assertEquals(listOf("notifications_settings_push", "notifications_settings_email", "notifications_settings_push", "notifications_settings_email"),
            rows.map { it.findViewById<android.widget.TextView>(DesignViewIds.OA_Button_Text_Short).text.toString() })
        // Remote commands have push on and e-mail off; vehicle alerts have push off and e-mail on.
        assertEquals(listOf(true, false, false, true), rows.map(::isOn))

        // Index 0 is remote commands' push and index 3 is vehicle alerts' e-mail, both on at the
        // start, so one touch turns each off.
        for ((index, capability, channel) in listOf(Triple(0, "REMOTE_COMMANDS", "pushEnabled"), Triple(3, "VEHICLE_ALERTS", "emailEnabled"))) {
            Garage.touch(switches(screen)[index])
            // Passes only once the backend and the switch both report off.
            runUntil(15_000) { (preference(capability, channel) == false && !isOn(switches(screen)[index])).takeIf { it } }
            assertEquals(false, preference(capability, channel))
            assertEquals(false, isOn(switches(screen)[index]))
        }
        assertEquals(listOf(false, false, false, false), switches(screen).map(::isOn))
    }
}
