package oneapp.app.jobs

import android.content.Intent
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.osb.web.OSBWelcomeScreenActivity
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * H4: My Garage's book-a-service row opens online booking, which asks the backend for the car's portal link and
 * opens it in the browser's custom tab.
 */
class H4OnlineBookingTest : AppTest() {

    @Test
    fun onlineBookingOpensThePortal() {
        // The phone has a browser with custom tabs.
        onDeviceWithBrowser("http")
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<android.view.View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 && it.quattuordenaryButton.isShown } }
            ?: throw AssertionError("the garage shows no online booking row")
        Garage.tap(details.quattuordenaryButton)
        val booking = next(garage, OSBWelcomeScreenActivity::class.java)

        val portal = runUntil(15_000) { shadowOf(booking).nextStartedActivity } ?: throw AssertionError(dump(booking.window.decorView))
        assertEquals(Intent.ACTION_VIEW, portal.action)
        assertTrue(portal.dataString!!, portal.dataString!!.startsWith(System.getProperty("oneapp.baseUrl") + "osb/portal/1?vin=JTESTVIN000000001"))
        assertTrue(booking.isFinishing)
    }
}
