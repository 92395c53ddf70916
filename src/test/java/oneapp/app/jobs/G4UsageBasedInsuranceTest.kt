package oneapp.app.jobs

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import app.dashboard.cards.InsuranceCardItem
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.insurance.ui.ubi.UsageBasedInsuranceActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OACardButton
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * G4: with the petrol car (which holds the usage-based contract) chosen on the dashboard, its insurance card shows the
 * contract's usage score; its button opens the usage-based insurance screen: the score, its parts and both insured
 * trips with their scores, as the backend holds them.
 */
class G4UsageBasedInsuranceTest : AppTest() {

    /**
     * Chooses the petrol car as a user does: the dashboard's car pager takes no swipe (the code makes it not
     * swipeable), so through My Garage, swiped to the car, and back to the dashboard (as the system brings it back: it
     * gets the garage's result and resumes), which shows the garage's choice.
     */
    private fun choosePetrolCar(dashboard: DashboardOldActivity) {
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.swipe(details.viewPager)
        runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.endsWith("2") } } ?: throw AssertionError("the petrol car is not shown")
        garage.onBackPressedDispatcher.onBackPressed()
        shadowOf(dashboard).receiveResult(garage.intent, shadowOf(garage).resultCode, shadowOf(garage).resultIntent)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dashboard); callActivityOnResume(dashboard) }
        idle(2_000)
    }

    @Test
    fun usageBasedContractShows() {
        val dashboard = signIn()
        choosePetrolCar(dashboard)
        idle(3_000)
        val card = dashboard.card { it is InsuranceCardItem && it.insuranceType?.name == "UBI" } ?: throw AssertionError("the dashboard shows no usage-based insurance card")
        card.findViewWithText("insurance_ubi_usage_score_title")
        card.findViewWithText("78")

        Garage.tap(Garage.first(card, OACardButton::class.java)!!)
        val ubi = next(dashboard, UsageBasedInsuranceActivity::class.java)
        val root = ubi.window.decorView
        // The trips' rows may be laid out after the score's: the screen is read once both show.
        runUntil(15_000) { runCatching { root.findViewWithText("insurance_ubi_braking_label"); root.findViewWithText("84") }.getOrNull() } ?: throw AssertionError(dump(root))
        root.findViewWithText("78")
        root.findViewWithText("74")
        // The two insured trips' scores.
        root.findViewWithText("84")
        root.findViewWithText("71")
    }
}
