package oneapp.app.jobs

import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListActivity
import oneapp.app.AppTest
import org.junit.Test

/**
 * H3: My Garage's service-history row (shown for a car with service history while online booking is on) opens the
 * list of the car's dealer visits as the backend holds them: each visit's dealer and type.
 */
class H3ServiceHistoryTest : AppTest() {

    @Test
    fun serviceHistoryListsTheVisits() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<android.view.View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 && it.quindenaryButton.isShown } }
            ?: throw AssertionError("the garage shows no service history row")
        Garage.tap(details.quindenaryButton)
        val history = next(garage, ServiceHistoryListActivity::class.java)

        val root = history.window.decorView
        runUntil(15_000) { runCatching { root.findViewWithText("South Service Centre") }.getOrNull() }
            ?: throw AssertionError(dump(root))
        root.findViewWithText("Central Motors")
        root.findViewWithText("service_history_event_type_mnt")
        root.findViewWithText("service_history_event_type_rpr")
    }
}
