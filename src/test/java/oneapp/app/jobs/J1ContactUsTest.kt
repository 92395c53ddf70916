package oneapp.app.jobs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ui.contactus.ContactUsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J1: the support tab's contact-us row opens the contact screen with the contact entries the feature flags enable
 * (the app's own line, then finance and general); a tap on a number dials it, a tap on an address writes to it (the
 * device's dialer and mail app take them), and a cost-and-terms row opens its text.
 */
class J1ContactUsTest : AppTest() {

    @Test
    fun contactUsDialsWritesAndShowsTerms() {
        // The device has a dialer and a mail app (the app hands a number or an address only to an app that takes it).
        for ((app, action, scheme) in listOf(Triple("dialer", Intent.ACTION_DIAL, "tel"), Triple("mail", Intent.ACTION_SENDTO, "mailto"))) {
            val component = ComponentName("com.example.$app", "Main")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
                addActivityIfNotPresent(component)
                addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
                addIntentFilterForActivity(component, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
            }
        }
        val dashboard: DashboardOldActivity = signIn()
        dashboard.tapTab(BottomNavTab.SupportTab)
        runUntil(10_000) { runCatching { dashboard.window.decorView.findViewWithText("support_contactus_option") }.getOrNull() }
            ?: throw AssertionError("no contact-us row on the support tab")
        forgetStartedScreens()
        dashboard.window.decorView.tapText("support_contactus_option")
        val contact = next(dashboard, ContactUsActivity::class.java)
        val shown = runUntil(15_000) { contact.composeTexts().takeIf { "ContactUs_Finance_Head" in it } }
            ?: throw AssertionError("no contact entries: ${contact.composeTexts()}")
        assertTrue(shown.containsAll(listOf("ContactUs_MyT_Head", "ContactUs_MyT_Email", "ContactUs_MyT_Number", "ContactUs_MyT_CostandTerms_Label")))
        // Finance: the general line with its own hours, the complaints line with its own number.
        fun scroll(by: Float) = contact.composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, by)
        val finance = runUntil(15_000) { contact.composeTexts().takeIf { "ContactUs_Finance_Complaints_Hours" in it } ?: null.also { scroll(200f) } }
            ?: throw AssertionError("no finance entries: ${contact.composeTexts()}")
        assertTrue(finance.toString(), finance.containsAll(listOf("ContactUs_Finance_General_Hours", "ContactUs_Finance_Complaints_Number")))
        runUntil(15_000) { contact.composeTexts().takeIf { "ContactUs_MyT_Head" in it } ?: null.also { scroll(-200f) } }

        val device = shadowOf(RuntimeEnvironment.getApplication())
        contact.tapText("ContactUs_MyT_Number")
        runUntil(10_000) { device.peekNextStartedActivity() }
        val dial = device.nextStartedActivity ?: throw AssertionError("the number was not dialled")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:ContactUs_MyT_Number", dial.dataString)

        contact.tapText("ContactUs_MyT_Email")
        runUntil(10_000) { device.peekNextStartedActivity() }
        val mail = device.nextStartedActivity ?: throw AssertionError("no mail was written")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("ContactUs_MyT_Email"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        contact.tapText("ContactUs_MyT_CostandTerms_Label")
        val terms = runUntil(15_000) { runCatching { contact.window.decorView.findViewWithText("ContactUs_MyT_CostandTerms_Text") }.getOrNull() }
        assertTrue("the terms did not open", terms is TextView)
    }
}
