package oneapp.app.jobs

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tallevik.CountryNames
import app.resources.ViewIds
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.LoginActivity
import com.melneren.oneapp.ui.accountsettings.VerifyEmailPhoneActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import java.net.URL
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoActivity
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A10: the profile tab's personal info row opens the account's details as the backend holds them; an empty first
 * name shows its error and leaves update disabled; a changed first name, then a changed last name, are updated at the
 * backend for this account (its guid) with the app's language, and the profile greets with the new name. A new mobile
 * number with another country's code (the code's list reads "+code (Country)" for every country the app knows), then a
 * new e-mail, is verified with the code sent to it (a wrong code is refused), after which the app signs out; signed in
 * again with the new e-mail, the account shows both.
 */
class A10PersonalInfoTest : AppTest() {

    companion object {
        /**
         * The sign-out after a verification answers through a Retrofit callback, which Retrofit hands to the main
         * thread on Android only (it tells Android by the VM's name); the JVM this host runs on is named as Android's.
         */
        @JvmStatic
        @BeforeClass
        fun androidVm() {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    private fun customer() = backendGet("v4/account")["payload"].asJsonObject["customer"].asJsonObject

    @Test
    fun personalInfoIsShownAndUpdated() {
        var dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        val greeting = dashboard.findViewById<android.widget.TextView>(ViewIds.tv_greetings_name)

        var shown: org.robolectric.android.controller.ActivityController<PersonalInfoActivity>? = null

        /** The profile tab's personal info screen, once it shows the account (the one shown before is gone). */
        fun personalInfo(dashboard: DashboardOldActivity): Pair<PersonalInfoActivity, android.content.Intent> {
            shown?.pause()?.stop()?.destroy()
            forgetStartedScreens()
            Garage.touch(dashboard.findViewById<View>(ViewIds.personal_info_layout))
            val intent = runUntil(15_000) { shadowOf(dashboard).nextStartedActivity } ?: throw AssertionError("no screen")
            shown = org.robolectric.Robolectric.buildActivity(PersonalInfoActivity::class.java, intent).setup()
            val screen = shown!!.get()
            runUntil(15_000) { screen.composeTexts().takeIf { customer()["firstName"].asString in it } }
                ?: throw AssertionError("the account is not shown: ${screen.composeTexts()}")
            return screen to intent
        }

        fun edit(field: String, value: String) {
            val (screen, intent) = personalInfo(dashboard)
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

        /**
         * Changes the row showing [shown] (its editor's field holds [current]) to [value], enters the code sent to it
         * (after a wrong one, if [wrongFirst]) and, signed out, signs in again as [user].
         */
        fun change(shown: String, current: String, value: String, user: String, wrongFirst: Boolean = false, country: String? = null) {
            val (screen, _) = personalInfo(dashboard)
            screen.tapText(shown)
            runUntil(10_000) { runCatching { screen.typeInto(current, value) }.getOrNull() }
                ?: throw AssertionError("no editor: ${screen.composeTexts()}")
            if (country != null) {
                // The country code's list (opened by touching the box around its field) reads "+code (Country)" for
                // every country the app knows; the row touched sets the number's prefix.
                val prefix = screen.composeNodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown.substringBefore(" ") }
                screen.touch(generateSequence(prefix.parent) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
                idle(500)
                val rows = screen.composeTexts().mapNotNull { Regex("""\+\d+ \((.+)\)""").matchEntire(it)?.groupValues?.get(1) }
                assertEquals(CountryNames.getCountriesSortedByName().values.sorted(), rows.sorted())
                assertTrue(screen.composeTexts().containsAll(listOf("+387 (Bosnia-Herzegovina)", "+420 (Czech Republic)", country)))
                screen.tapText(country)
                idle(500)
            }
            runUntil(10_000) { screen.isEnabledText("general_update").takeIf { it } }
            screen.tapText("general_update")
            val verify = next(screen, VerifyEmailPhoneActivity::class.java)
            val field = verify.findViewById<OABaseInputField>(ViewIds.verifyInput)
            val button = verify.findViewById<View>(oneapp.app.R.id.OA_Start_Button_Container_Primary)
            val code = BackendStandIn.contactVerificationCode() ?: throw AssertionError("no code was sent")
            if (wrongFirst) {
                field.textInputEditText.setText("%06d".format((code.toInt() + 1) % 1_000_000))
                Garage.touch(button)
                runUntil(10_000) { field.error?.takeIf { it.isNotEmpty() } } ?: throw AssertionError("the wrong code was taken")
                idle(600)
            }
            field.textInputEditText.setText(code)
            Garage.touch(button)
            // Verified: the app signs out and says so.
            runUntil(10_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
                ?: throw AssertionError("the code was not taken: ${field.error}")
            Garage.confirm()
            dashboard = signIn(next(verify, LoginActivity::class.java), user)
            dashboard.tapTab(BottomNavTab.ProfileTab)
            idle(1_000)
        }

        change("+49 1701234567", "1701234567", "1709876543", USER, wrongFirst = true, country = "+44 (United Kingdom)")
        assertEquals("1709876543", customer()["phoneNumbers"].asJsonArray[0].asJsonObject["phoneNumber"].asString)
        assertEquals("44", customer()["phoneNumbers"].asJsonArray[0].asJsonObject["countryCode"].asString)
        change(USER, USER, "alexandra.rider@example.com", "alexandra.rider@example.com")
        val (screen, _) = personalInfo(dashboard)
        assertTrue(screen.composeTexts().containsAll(listOf("alexandra.rider@example.com", "+44 1709876543")))
    }
}
