package oneapp.app.jobs

import android.view.View
import app.resources.ViewIds
import com.google.gson.JsonParser
import java.net.URL
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A10: the profile tab's personal info row opens the account's details as the backend holds them; an empty first
 * name shows its error and leaves update disabled; a changed first name, then a changed last name, are updated at the
 * backend for this account (its guid) with the app's language, and the profile greets with the new name.
 */
class A10PersonalInfoTest : AppTest() {

    private fun customer() = backendGet("v4/account")["payload"].asJsonObject["customer"].asJsonObject

    @Test
    fun personalInfoIsShownAndUpdated() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        val greeting = dashboard.findViewById<android.widget.TextView>(ViewIds.tv_greetings_name)

        fun edit(field: String, value: String) {
            forgetStartedScreens()
            dashboard.findViewById<View>(ViewIds.personal_info_layout).performClick()
            val intent = runUntil(15_000) { shadowOf(dashboard).nextStartedActivity } ?: throw AssertionError("no screen")
            val screen = org.robolectric.Robolectric.buildActivity(PersonalInfoActivity::class.java, intent).setup().get()
            runUntil(15_000) { screen.composeTexts().takeIf { customer()["firstName"].asString in it } }
                ?: throw AssertionError("the account is not shown: ${screen.composeTexts()}")
            assertTrue(screen.composeTexts().containsAll(listOf(customer()["lastName"].asString, "alex.driver@example.com", "+49 1701234567")))

            // An empty first name: its error shows and update stays disabled.
            val first = customer()["firstName"].asString
            screen.typeInto(first, "")
            runUntil(10_000) { screen.composeTexts().takeIf { "personalDetails_invalidFirstName_error" in it } }
            assertTrue(screen.composeTexts().contains("personalDetails_invalidFirstName_error"))
            assertFalse(screen.isEnabledText("general_update"))
            screen.typeInto("", first)
            idle(300)

            screen.typeInto(customer()[field].asString, value)
            runUntil(10_000) { screen.isEnabledText("general_update").takeIf { it } }
            assertTrue(screen.isEnabledText("general_update"))
            screen.tapText("general_update")
            runUntil(10_000) { screen.isFinishing.takeIf { it } } ?: throw AssertionError("the update did not close the screen")
            shadowOf(dashboard).receiveResult(intent, android.app.Activity.RESULT_OK, null)
            runUntil(15_000) { greeting.text.toString().takeIf { it == customer()["firstName"].asString + " " + customer()["lastName"].asString } }
        }

        edit("firstName", "Alexandra")
        assertEquals("Alexandra", customer()["firstName"].asString)
        assertEquals("en-GB", customer()["uiLanguage"].asString)
        assertEquals("Alexandra Driver", greeting.text.toString())

        edit("lastName", "Rider")
        assertEquals("Rider", customer()["lastName"].asString)
        assertEquals("Alexandra Rider", greeting.text.toString())
    }
}
