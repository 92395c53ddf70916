package oneapp.app.signin

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds as DesignViewIds
import app.resources.ViewIds
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.jobs.Garage
import oneapp.app.jobs.tapTab
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.braledex.android.auth.ui.R as AuthR
import org.braledex.android.auth.ui.page.register.CreateAccountPageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A4: from the sign-in screen's register button, the register journey's form (names, e-mail, password, terms and
 * privacy boxes) creates the account on the sign-in server; an e-mail already in use is refused and the form says
 * so; a new one creates the account and signs it in: the app holds its tokens and opens the dashboard, and the
 * profile greets the new account by its name.
 */
class RegisterTest : AppTest() {

    private fun fields(form: RecyclerView): List<EditText> = (0 until form.adapter!!.itemCount).map { position ->
        form.scrollToPosition(position)
        idle(200)
        fun edit(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(runUntil(10_000) { form.findViewHolderForAdapterPosition(position) }!!.itemView)!!
    }

    private fun fill(page: CreateAccountPageFragment, vararg values: String) {
        val form = page.requireView().findViewById<RecyclerView>(AuthR.id.rvRegisterType)
        values.forEachIndexed { index, value -> fields(form)[index].setText(value) }
        Garage.touch(page.requireView().findViewById<View>(AuthR.id.btRegister))
        idle(1_000)
    }

    @Test
    fun aNewAccountRegistersAndIsSignedIn() {
        // The register page warms up a browser tab service in the app's own package, which has none (binding fails).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val login = signInScreen()
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_sign_up_btn)) }
        val page = page<CreateAccountPageFragment>(journey)
        // Each box is touched itself: its label holds the document's link, which takes a touch on the label.
        Garage.touch(page.requireView().findViewById<View>(AuthR.id.terms_and_conditions_txt).findViewById<View>(DesignViewIds.OA_Checkbox))
        Garage.touch(page.requireView().findViewById<View>(AuthR.id.privacy_policy_txt).findViewById<View>(DesignViewIds.OA_Checkbox))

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
