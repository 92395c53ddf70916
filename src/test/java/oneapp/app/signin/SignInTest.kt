package oneapp.app.signin

import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import oneapp.app.AppTest
import oneapp.app.jobs.Garage
import oneapp.app.standIn
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.ui.R as AuthR
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * A2: from the launcher, the sign-in screen's journey takes the stand-in's account (the password page covers the
 * user-name page); a wrong password is refused by the sign-in server and the password page shows the failure; the
 * right one signs in, the app fetches the account and the vehicles and opens the dashboard.
 */
class SignInTest : AppTest() {

    @Test
    fun aWrongPasswordFailsThenTheRightOneOpensTheDashboardWithTheVehicles() {
        val login = signInScreen()
        val journey = journey(login) { Garage.touch(it.findViewById<View>(ViewIds.login_login_btn)) }
        val usernamePage = page<InputUsernamePageFragment>(journey)
        type(usernamePage, AuthR.id.etName, USER, AuthR.id.btContinue)
        val passwordPage = page<InputPasswordPageFragment>(journey)
        // The password page covers the user-name page under it: drawn over it, as large, on an opaque background.
        val (under, over) = usernamePage.requireView() to passwordPage.requireView()
        val pages = over.parent as ViewGroup
        assertTrue(pages.indexOfChild(over) > pages.indexOfChild(under) && over.width >= under.width && over.height >= under.height)
        assertEquals(PixelFormat.OPAQUE, over.background?.opacity)

        type(passwordPage, AuthR.id.etPassword, "wrong-password", AuthR.id.btSignIn)
        assertEquals("login_passwordError", passwordPage.requireView().findViewById<MaterialEditText>(AuthR.id.etPassword).error)
        assertEquals(null, FRUser.getCurrentUser())

        type(passwordPage, AuthR.id.etPassword, PASSWORD, AuthR.id.btSignIn)
        val dashboard = next(finish(login, journey), DashboardOldActivity::class.java)
        val pager = dashboard.findViewById<ViewPager>(ViewIds.viewpager)
        runUntil(10_000) { pager.adapter?.count?.takeIf { it >= 2 } }

        val preferences = GlobalContext.get().get<PreferenceHolder>()
        assertNotNull(FRUser.getCurrentUser())
        // The app's stored access token is the one the backend took (the dashboard read the vehicles with it).
        assertEquals(200, standIn("v4/account").responseCode)
        assertEquals("Alex", preferences.appData2.getSubscriber()?.firstName)
        assertEquals(listOf("JTESTVIN000000001", "JTESTVIN000000002"), preferences.appData2.getVehicleList()?.map { it.vin })
        assertEquals(2, pager.adapter?.count)
        // No other window (such as a bottom sheet) stands over the dashboard's own.
        val windows = WindowManagerGlobal.getInstance()
        val dashboardWindows = windows.viewRootNames.mapNotNull { windows.getRootView(it) }
            .filter { (it.layoutParams as WindowManager.LayoutParams).token == dashboard.window.attributes.token }
        assertEquals(listOf(dashboard.window.decorView), dashboardWindows)
    }
}
