package oneapp.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.ViewIds
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsActivity
import com.melneren.oneapp.ui.accountsettings.profilepin.CreatePinActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.splash.SplashActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import oneapp.framework.sources.preferences.old.PreferenceHolder

/**
 * A8: the security settings' PIN row (no PIN yet: "create") opens the PIN flow; a confirmation that differs shows
 * its message and saves nothing; the same PIN twice is saved at the identity server's PIN service, the success
 * dialog leads back to the settings, whose row now offers the reset. The SMS reset link opens the reset flow, which
 * sets a second PIN the same way.
 */
class A8AppPinTest : AppTest() {

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.flatMap { listOfNotNull(it as? DialogFragment) + dialogs(it.childFragmentManager) }

    /** The PIN service's answer for this account: whether a PIN is set. */
    private fun hasPin(): Boolean = standIn("openidm/endpoint/pinService?_action=pinCheck").run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.write("{\"guid\":\"${GlobalContext.get().get<PreferenceHolder>().getIdsPreferenceModel().guid}\"}".toByteArray())
        inputStream.reader().readText().contains("\"result\":true")
    }

    /** Enters [pin] in the PIN flow [flow], confirms it, and returns the security settings the flow then shows. */
    private fun setPin(flow: CreatePinActivity, pin: String, mistake: String? = null): Activity {
        flow.typeInto("", pin)
        idle(1_000)
        if (mistake != null) {
            flow.typeInto("", mistake)
            runUntil(10_000) { flow.composeTexts().takeIf { "securitysettings_profile_pin_does_not_match" in it } }
            assertTrue(flow.composeTexts().contains("securitysettings_profile_pin_does_not_match"))
            assertFalse(hasPin())
            flow.typeInto(mistake, pin)
        } else {
            flow.typeInto("", pin)
        }
        val dialog = runUntil(15_000) { dialogs(flow.supportFragmentManager).firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no confirmation: ${flow.composeTexts()}")
        val window = dialog.dialog!!.window!!.decorView
        window.findViewWithText("securitysettings_profile_pin_success")
        forgetStartedScreens()
        window.tapText("general_continue")
        return next(flow, SecuritySettingsActivity::class.java).also { idle(1_000) }
    }

    @Test
    fun aPinIsCreatedAndReset() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        Garage.touch(dashboard.findViewById<View>(ViewIds.notification_security_layout))
        val settings = next(dashboard, SecuritySettingsActivity::class.java)
        idle(1_000)
        assertFalse(hasPin())

        forgetStartedScreens()
        settings.window.decorView.tapText("securitysettings_profile_pin_create_option")
        val again = setPin(next(settings, CreatePinActivity::class.java), "123456", mistake = "123465")
        assertTrue(hasPin())
        again.window.decorView.findViewWithText("securitysettings_profile_pin_reset_option")

        // The SMS reset link, opened while the app runs: the launcher screen hands it to the dashboard, which opens
        // the reset flow.
        forgetStartedScreens()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://oneapp.example/sms_pinreset")).setClass(again, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).also { shadowOf(it.get()).setIsTaskRoot(false) }.setup().get()
        val reset = next(next(splash, DashboardOldActivity::class.java), CreatePinActivity::class.java)
        assertEquals("reset_pin", reset.intent.getStringExtra("args"))
        setPin(reset, "654321")
        assertTrue(hasPin())
    }
}
