package oneapp.app.signin

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.melneren.oneapp.ui.LoginActivity
import java.net.HttpURLConnection
import java.net.URL
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.jobs.Garage
import oneapp.app.jobs.findViewWithText
import oneapp.app.jobs.tapTab
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.forgerock.android.auth.FRUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/**
 * A12: a session the sign-in server has ended, once the access token's time is over, leads back to the sign-in screen
 * (the refresh is refused); signed in again, signing out from the profile's menu sends the logout (the backend no
 * longer takes the access token), ends the session on the sign-in server (its refresh token is refused) and opens
 * the sign-in screen with no one signed in.
 */
class SignOutTest : AppTest() {

    private val preferences get() = GlobalContext.get().get<PreferenceHolder>().idpData2

    private fun call(path: String, body: String? = null, token: String? = null): Int {
        val connection = URL(System.getProperty("oneapp.baseUrl") + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        body?.let {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        return connection.responseCode
    }

    @Test
    fun anEndedSessionLeadsToSignInAndSigningOutEndsTheSession() {
        var dashboard = signIn()
        // The sign-in server ends the session (the refresh token the sign-in SDK holds now: the att-token refreshes
        // replace the one stored at sign-in), and the access token's time runs out.
        assertEquals(200, call("oauth2/realms/root/token/revoke", "token=${FRUser.getCurrentUser().accessToken.refreshToken}"))
        preferences.accessTokenExpireTime = 0
        dashboard.tapTab(BottomNavTab.ProfileTab)
        val login = next(dashboard, LoginActivity::class.java)
        assertEquals("", preferences.accessToken)

        dashboard = signIn(login)
        val accessToken = preferences.accessToken
        val refreshToken = FRUser.getCurrentUser().accessToken.refreshToken
        assertEquals(200, call("v4/account", token = accessToken))
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        val toolbar = runUntil(15_000) {
            toolbars(dashboard.window.decorView)
                .firstOrNull { it.menu.findItem(app.ViewIds.account_settings_menu_item) != null }
        }!!
        // The sign-out is the toolbar's overflow item: the overflow button opens its menu, whose item is touched.
        val overflow = toolbar.all().filterIsInstance<ActionMenuView>().flatMap { it.all() }
            .first { (it.layoutParams as? ActionMenuView.LayoutParams)?.isOverflowButton == true }
        Garage.touch(overflow)
        val item = runUntil(10_000) { windows().firstNotNullOfOrNull { runCatching { it.findViewWithText("signout_signOut_option") }.getOrNull() } }
            ?: throw AssertionError("the overflow menu shows no sign-out")
        Garage.touch(item)
        runUntil(10_000) { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        Garage.confirm()

        next(dashboard, LoginActivity::class.java)
        assertEquals(401, call("v4/account", token = accessToken))
        assertEquals(400, call("oauth2/realms/root/access_token", "grant_type=refresh_token&refresh_token=$refreshToken"))
        assertNull(FRUser.getCurrentUser())
        assertTrue(preferences.accessToken.isEmpty())
    }

    private fun android.view.View.all(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** The root views of the process's windows (a popup menu has its own), from the window manager's list. */
    private fun windows(): List<android.view.View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        return names.mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as? android.view.View }
    }

    private fun toolbars(view: android.view.View): List<Toolbar> =
        listOfNotNull(view as? Toolbar) + ((view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) }
        } ?: emptyList())
}
