package oneapp.app.jobs

import androidx.viewpager.widget.ViewPager
import app.dashboard.cards.InsuranceCardItem
import com.melneren.oneapp.ui.insurance.ui.ubi.UsageBasedInsuranceActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OACardButton
import org.junit.Test

/**
 * G4: with the petrol car (which holds the usage-based contract) chosen on the dashboard, its insurance card shows the
 * contract's usage score; its button opens the usage-based insurance screen: the score, its parts and both insured
 * trips with their scores, as the backend holds them.
 */
class G4UsageBasedInsuranceTest : AppTest() {

    @Test
    fun usageBasedContractShows() {
        val dashboard = signIn()
        Garage.swipe(dashboard.findViewById<ViewPager>(app.resources.ViewIds.viewpager))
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
