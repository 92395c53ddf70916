package oneapp.app.jobs

import app.dashboard.cards.InsuranceCardItem
import com.melneren.oneapp.ui.insurance.ui.fhi.FullHybridInsuranceActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OACardButton
import org.junit.Test

/**
 * G5: the dashboard's insurance card shows the plug-in hybrid's full-hybrid contract as the backend holds it (its
 * expected savings and period); its button opens the contract's overview: savings, EV distance and EV usage.
 */
class G5FullHybridInsuranceTest : AppTest() {

    @Test
    fun fullHybridContractShows() {
        val dashboard = signIn()
        val card = dashboard.card { it is InsuranceCardItem } ?: throw AssertionError("the dashboard shows no insurance card")
        card.findViewWithText("insurance_fhi_expected_savings_title")
        card.findViewWithText("12%")
        card.findViewWithText("Jan 1 - 31 Dec 2026")

        Garage.tap(Garage.first(card, OACardButton::class.java)!!)
        val fhi = next(dashboard, FullHybridInsuranceActivity::class.java)
        val root = fhi.window.decorView
        runUntil(15_000) { runCatching { root.findViewWithText("insurance_fhi_ev_mode_usage_label") }.getOrNull() } ?: throw AssertionError(dump(root))
        root.findViewWithText("12")
        // 5906 m driven electrically, in miles; 46 % of the distance.
        root.findViewWithText("3.7 uom_distance_mile_short")
        root.findViewWithText("46")
    }
}
