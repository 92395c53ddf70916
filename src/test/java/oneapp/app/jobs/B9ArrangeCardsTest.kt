package oneapp.app.jobs

import android.view.View
import oneapp.app.AppTest
import oneapp.app.ui.dashboard.ManageDashboardActivity
import org.junit.Test

/** B9 probe. */
class B9ArrangeCardsTest : AppTest() {
    @Test
    fun arrangeCards() {
        val dashboard = signIn()
        val manage = runUntil(10_000) { dashboard.findViewById<View>(oneapp.app.R.id.dashboard_manage_cta)?.takeIf { it.isShown } }!!
        Garage.tap(manage)
        val screen = next(dashboard, ManageDashboardActivity::class.java)
        idle(2_000)
        println("DBG " + screen.composeTexts())
    }
}
