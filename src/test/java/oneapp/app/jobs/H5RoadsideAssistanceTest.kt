package oneapp.app.jobs

import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.res.ViewIds
import com.melneren.oneapp.ui.rsa.RoadsideAssistanceActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.design.widgets.button.OASmallListButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * H5: the support tab's roadside-assistance row opens the roadside screen with the backend's contacts, each under its
 * section's title and description; each contact's phone row shows its number and opening hours and makes a call intent
 * for its number, and the costs-and-terms row opens the page with the contact's costs and terms, each under its own
 * label, from which back returns to the contacts and the bar's up arrow closes the screen.
 */
@Config(qualifiers = "h640dp") // a phone whose screen shows every contact below the screen's bar
class H5RoadsideAssistanceTest : AppTest() {

    @Test
    fun roadsideContactsShowAndCall() {
        // The phone has a dialer.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.SupportTab)
        idle(1_000)
        forgetStartedScreens()
        dashboard.window.decorView.tapText("rsa_title")
        val rsa = next(dashboard, RoadsideAssistanceActivity::class.java)
        runUntil(15_000) { runCatching { rsa.window.decorView.findViewWithText("Breakdown line") }.getOrNull() }
            ?: throw AssertionError(dump(rsa.window.decorView))
        rsa.window.decorView.findViewWithText("www.example.com")
        rsa.window.decorView.findViewWithText("Breakdown help, day and night")
        rsa.window.decorView.findViewWithText("Questions about your car")

        for ((row, number, hours) in listOf(Triple("Breakdown line", "+498001234567", "24/7"), Triple("Customer care", "+498007654321", null))) {
            // The phone row (the section title above it may read the same) shows its number and, where given, its hours.
            val phone = rsa.window.decorView.first<OASmallListButton> { it.isShown && it.text == row }!!
            assertEquals(setOfNotNull(row, number, hours), phone.texts().filter { it.isNotBlank() }.toSet())
            Garage.touch(phone)
            runUntil(10_000) { shadowOf(rsa).peekNextStartedActivity() }
            val call = shadowOf(rsa).nextStartedActivity ?: throw AssertionError("$row made no call")
            assertEquals(Intent.ACTION_DIAL, call.action)
            assertEquals("tel:$number", call.dataString)
        }

        rsa.window.decorView.tapText("Costs and terms")
        runUntil(10_000) { runCatching { rsa.window.decorView.findViewWithText("Free within the warranty") }.getOrNull() }
            ?: throw AssertionError(dump(rsa.window.decorView))
        // Each text stands right under its own label.
        fun under(label: String) = rsa.window.decorView.findViewWithText(label).let { shown ->
            val column = shown.parent as ViewGroup
            (column.getChildAt(column.indexOfChild(shown) + 1) as TextView).text.toString()
        }
        assertEquals("Free within the warranty", under("rsa_cost_label"))
        assertEquals("Towing to the nearest dealer", under("rsa_terms_label"))
        // Back returns to the contacts.
        rsa.onBackPressedDispatcher.onBackPressed()
        fun shows(text: String) = runCatching { rsa.window.decorView.findViewWithText(text) }.isSuccess
        runUntil(10_000) { (shows("www.example.com") && !shows("Free within the warranty")).takeIf { it } }
            ?: throw AssertionError(dump(rsa.window.decorView))
        assertFalse(rsa.isFinishing)

        // From the costs and terms, the bar's up arrow closes the whole roadside screen, as its config says.
        rsa.window.decorView.tapText("Costs and terms")
        runUntil(10_000) { runCatching { rsa.window.decorView.findViewWithText("Free within the warranty") }.getOrNull() }
            ?: throw AssertionError(dump(rsa.window.decorView))
        Garage.touch(Garage.first(rsa.findViewById<Toolbar>(ViewIds.OA_Toolbar), ImageButton::class.java)!!)
        runUntil(10_000) { rsa.isFinishing.takeIf { it } } ?: throw AssertionError("the up arrow left the screen open:\n" + dump(rsa.window.decorView))
    }
}
