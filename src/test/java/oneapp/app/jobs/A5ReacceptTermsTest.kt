package oneapp.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.reacceptterms.VelriLorPrivacyTermsActivity
import java.net.URL
import app.resources.ViewIds
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.forgerock.android.auth.ui.R as AuthR
import oneapp.app.AppTest
import oneapp.design.widgets.button.OAPrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A5: with new terms published (3.1) the account has not accepted, signing in through the sign-in screens leads to
 * the re-accept screen instead of the dashboard; it loads the terms; accept stays disabled until both the terms and
 * the privacy boxes are checked; accepting sends the version read from the terms content, so the backend's account
 * has now accepted 3.1, and the app goes on to the dashboard.
 */
class A5ReacceptTermsTest : AppTest() {

    private fun termsAttributes() = backendGet("v4/account")["payload"].asJsonObject["customer"].asJsonObject["additionalAttributes"].asJsonObject

    @Test
    fun acceptingTheNewTermsRecordsTheirVersion() {
        System.setProperty(BackendStandIn.TERMS_VERSION_PROPERTY, "3.1")
        val login = signInScreen()
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_login_btn)) }
        type(page<InputUsernamePageFragment>(journey), AuthR.id.etName, USER, AuthR.id.btContinue)
        type(page<InputPasswordPageFragment>(journey), AuthR.id.etPassword, PASSWORD, AuthR.id.btSignIn)
        val screen = next(finish(login, journey), VelriLorPrivacyTermsActivity::class.java)
        runUntil(15_000) { runCatching { screen.window.decorView.findViewWithText("velrilorTC_accept_button") }.getOrNull() }
        val root = screen.window.decorView
        fun box(text: String) = (root.findViewWithText(text).parent as ViewGroup).getChildAt(0) as CompoundButton
        val accept = generateSequence(root.findViewWithText("velrilorTC_accept_button")) { it.parent as? View }
            .first { it is OAPrimaryButton }

        // Nothing checked, then only the terms: accept stays disabled.
        assertFalse(accept.isEnabled)
        Garage.touch(box("velrilorTC_termsofuse_checkbox"))
        idle(200)
        assertFalse(accept.isEnabled)

        // Both checked: accepted with the terms' own version, then on to the dashboard.
        Garage.touch(box("velrilorTC_privacypolicy_checkbox"))
        runUntil(10_000) { accept.isEnabled.takeIf { it } }
        assertTrue(accept.isEnabled)
        forgetStartedScreens()
        Garage.touch(accept)
        next(screen, DashboardOldActivity::class.java)
        val attributes = termsAttributes()
        assertTrue(attributes["isTermsAccepted"].asBoolean)
        assertEquals("3.1", attributes["termsActivity"].asJsonArray.last().asJsonObject["version"].asString)
    }
}
