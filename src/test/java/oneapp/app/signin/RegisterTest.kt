package oneapp.app.signin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.jobs.tapTab
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.forgerock.android.auth.ui.R as AuthR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * A4: from the sign-in screen's register button, the register journey's form (names, e-mail, password, terms and
 * privacy boxes) creates the account on the sign-in server; an e-mail already in use is refused and the form says
 * so; a new one creates the account and signs it in: the app holds its tokens and opens the dashboard, and the
 * profile greets the new account by its name.
 */
class RegisterTest : AppTest() {

    @Test
    fun aNewAccountRegistersAndIsSignedIn() {
        val login = signInScreen()
        val (journey, page) = registerForm(login)

        fill(page, "Sam", "Rider", USER, "Drive-2025!")
        val form = page.requireView().findViewById<RecyclerView>(AuthR.id.rvRegisterType)
        assertEquals("register_errroMailInUse_label", fields(form)[2].error)
        assertEquals(null, GlobalContext.get().get<PreferenceHolder>().idpData2.idToken?.takeIf { it.isNotEmpty() })

        fill(page, "Nadia", "Okafor", "nadia.okafor@example.com", "Drive-2025!")
        val dashboard = next(finish(login, journey), DashboardOldActivity::class.java)
        assertEquals("nadia.okafor@example.com", GlobalContext.get().get<PreferenceHolder>().idpData2.getUserEmail())
        // Its profile greets its own name, from its own record at the backend.
        dashboard.tapTab(BottomNavTab.ProfileTab)
        val greeting = dashboard.findViewById<TextView>(ViewIds.tv_greetings_name)
        runUntil(15_000) { greeting.text.toString().takeIf { it == "Nadia Okafor" } }
        assertEquals("Nadia Okafor", greeting.text.toString())
    }
}
