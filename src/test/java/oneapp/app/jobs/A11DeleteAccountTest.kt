package oneapp.app.jobs

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.resources.ViewIds
import com.melneren.oneapp.ui.LoginActivity
import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.splash.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.forgerock.android.auth.ui.R as AuthR
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * A11: the profile tab's "delete account" row of a newly registered account opens the delete screen under its titled
 * bar, whose up arrow closes it and keeps the account; confirming deletes it at the backend (its account is gone),
 * clears the session on the device and shows the confirmation, whose continue starts the app again from its splash; its
 * sign-in is refused, and the seeded account still signs in.
 */
class A11DeleteAccountTest : AppTest() {

    private fun accountStatus(token: String) = backendGet("v4/account", token)["httpCode"].asInt

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        val login = signInScreen()
        val (journey, page) = registerForm(login)
        fill(page, "Nadia", "Okafor", "nadia.okafor@example.com", PASSWORD)
        val dashboard = next(finish(login, journey), DashboardOldActivity::class.java)
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)

        // Opened: its bar shows the title and the up arrow; left with the arrow: nothing is deleted.
        Garage.touch(dashboard.findViewById<View>(ViewIds.delete_account_layout))
        var screen = next(dashboard, DeleteAccountActivity::class.java)
        val bar = screen.window.decorView.findViewWithText("delete_account_heading").parent as Toolbar
        Garage.touch(Garage.first(bar, ImageButton::class.java)!!)
        runUntil(10_000) { screen.isFinishing.takeIf { it } }
        assertTrue(screen.isFinishing)
        val token = appToken()
        assertEquals(200, accountStatus(token))

        // Confirmed: the backend deletes the account, the device forgets the session, the confirmation shows.
        Garage.touch(dashboard.findViewById<View>(ViewIds.delete_account_layout))
        screen = next(dashboard, DeleteAccountActivity::class.java)
        screen.window.decorView.tapText("delete_account_button")
        runUntil(10_000) { runCatching { screen.window.decorView.findViewWithText("delete_account_confirm_text") }.getOrNull() }
            ?: throw AssertionError("no confirmation:\n" + dump(screen.window.decorView))
        assertEquals(404, accountStatus(token))
        assertEquals("", GlobalContext.get().get<PreferenceHolder>().getIDPData2().accessToken.orEmpty())

        // Continue: the app starts again from its splash.
        screen.window.decorView.tapText("general_continue")
        val splash = next(screen, SplashActivity::class.java)

        // Its sign-in is refused; the seeded account signs in to its dashboard.
        val again = next(next(splash, DashboardOldActivity::class.java), LoginActivity::class.java)
        val name = page<InputUsernamePageFragment>(journey(again) { Garage.touch(it.findViewById<View>(ViewIds.login_login_btn)) })
        type(name, AuthR.id.etName, "nadia.okafor@example.com", AuthR.id.btContinue)
        assertEquals("login_errorNotKnownAccount_label", name.requireView().findViewById<MaterialEditText>(AuthR.id.etName).error)
        signIn(again)
    }
}
