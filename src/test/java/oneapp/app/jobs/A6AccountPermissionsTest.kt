package oneapp.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import app.res.ViewIds as DesignViewIds
import app.resources.ViewIds
import app.settings.AnalyticsConsentStore
import com.melneren.oneapp.ui.dataprivacyportal.AccountPermissionsActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.design.widgets.button.base.OABaseListButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A6: the profile tab's account permissions row opens the analytics consent, shown as the app holds it; turning
 * tracking on, then off, is stored each time and shown so when the screen opens again. Its info link opens the
 * website once, and the screen turned (rebuilt, its view model kept) opens it no more.
 */
class A6AccountPermissionsTest : AppTest() {

    private fun consent() = GlobalContext.get().get<AnalyticsConsentStore>().analyticsConsentStatus

    private fun open(dashboard: DashboardOldActivity): Activity {
        forgetStartedScreens()
        Garage.touch(dashboard.findViewById<View>(ViewIds.account_permissions_layout))
        return next(dashboard, AccountPermissionsActivity::class.java)
    }

    /** The tracking row (the list button around its label). */
    private fun trackingRow(screen: Activity): OABaseListButton =
        runUntil(15_000) {
            val label = runCatching { screen.window.decorView.findViewWithText("dataprivacyportal_accountpermissions_tracking_label") }.getOrNull()
            generateSequence(label) { it.parent as? View }.firstOrNull { it is OABaseListButton } as OABaseListButton?
        } ?: throw AssertionError("no tracking row:\n" + dump(screen.window.decorView))

    private fun isOn(row: View) = row.findViewById<CompoundButton>(DesignViewIds.OA_Switch_Toggle).isChecked

    @Test
    fun analyticsConsentIsStored() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)

        for (wanted in listOf(!consent(), consent())) {
            val screen = open(dashboard)
            val row = trackingRow(screen)
            assertEquals(!wanted, isOn(row))
            Garage.touch(row)
            runUntil(15_000) { (consent() == wanted).takeIf { it } }
            assertEquals(wanted, consent())
            screen.finish()
            idle(300)
            assertEquals(wanted, isOn(trackingRow(open(dashboard))))
        }

        onDeviceWithBrowser("https")
        val screen = open(dashboard)
        trackingRow(screen)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        fun websites() = generateSequence { started.nextStartedActivity }.count { it.action == Intent.ACTION_VIEW }
        screen.window.decorView.tapText("dataprivacyportal_accountpermissions_info_text")
        idle(1_000)
        assertEquals(1, websites())
        screen.recreate()
        idle(1_000)
        assertEquals(0, websites())
    }
}
