package oneapp.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import backend.BackendStandIn
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.RemoteActivateActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * C2: the second car's remote services await authorisation (no remote card). The remote link, with that car chosen,
 * opens the activation screen; a wrong code is refused with its message and activates nothing; the code the car gives
 * activates its remote services at the backend, and back on the dashboard, still on that car, its remote card shows.
 */
class C2RemoteActivationTest : AppTest() {

    companion object {
        /**
         * The activation's calls answer through Retrofit callbacks, which Retrofit hands to the main thread on Android
         * only (it tells Android by the VM's name); the JVM this host runs on is named as Android's.
         */
        @JvmStatic
        @BeforeClass
        fun androidVm() {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    private val vin = "JTESTVIN000000002"

    private fun remoteLink(dashboard: DashboardOldActivity) {
        val link = Intent(dashboard, DashboardOldActivity::class.java).putExtra("is_deep_link_routing", true)
            .putExtra("branch_referring_param", """{"${'$'}deeplink_path":"remote"}""")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(dashboard, link)
    }

    private fun remoteCard(dashboard: DashboardOldActivity) = dashboard.findViewById<View>(ViewIds.OA_RemoteServices_Card_Container)

    private fun enter(screen: Activity, code: String) {
        screen.findViewById<TextView>(ViewIds.active_code_edit).text = code
        Garage.touch(screen.findViewById<View>(ViewIds.active_your_account_btn))
    }

    /**
     * Chooses the second car as a user does: the dashboard's car pager takes no swipe (the code makes it not
     * swipeable), so through My Garage, swiped to the car, and back to the dashboard, which shows the garage's choice.
     */
    private fun chooseSecondCar(dashboard: DashboardOldActivity) {
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.swipe(details.viewPager)
        runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.endsWith("2") } } ?: throw AssertionError("the second car is not shown")
        // Back to the dashboard as the system brings it back: it gets the garage's result and resumes (which ends the
        // scene transition the garage opened with).
        garage.onBackPressedDispatcher.onBackPressed()
        shadowOf(dashboard).receiveResult(garage.intent, shadowOf(garage).resultCode, shadowOf(garage).resultIntent)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dashboard); callActivityOnResume(dashboard) }
        idle(2_000)
    }

    @Test
    fun codeActivatesRemote() {
        val dashboard = signIn()
        idle(1_000)
        chooseSecondCar(dashboard)
        idle(2_000)
        assertTrue("the car awaiting activation shows a remote card", remoteCard(dashboard).visibility != View.VISIBLE)
        forgetStartedScreens()
        remoteLink(dashboard)
        val screen = next(dashboard, RemoteActivateActivity::class.java)
        assertTrue(screen.findViewById<View>(ViewIds.active_code_edit).isShown)

        // A wrong code: the activation failed message, and the car still awaits its code.
        enter(screen, "000000")
        val dialog = runUntil(15_000) {
            ShadowDialog.getShownDialogs().lastOrNull { dialog ->
                dialog.isShowing && runCatching { dialog.window!!.decorView.findViewWithText("Remote_Activation_Failed_Message") }.isSuccess
            }
        } ?: throw AssertionError("no activation failed message")
        dialog.dismiss()
        val code = BackendStandIn.remoteActivationCode(vin)
        assertNotNull(code)

        // The code the car gives: activated at the backend; the screen ends and the dashboard shows the remote card.
        enter(screen, code!!)
        runUntil(15_000) { screen.isFinishing.takeIf { it } } ?: throw AssertionError("the activation screen stays")
        assertNull(BackendStandIn.remoteActivationCode(vin))
        shadowOf(dashboard).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        runUntil(10_000) { remoteCard(dashboard).takeIf { it.visibility == View.VISIBLE } }
            ?: throw AssertionError("no remote card after activation")
        assertEquals("the dashboard stays on the activated car", 1, dashboard.findViewById<ViewPager>(ViewIds.viewpager).currentItem)
    }
}
