package oneapp.app

import navigator.intents.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/**
 * Navigation: the one navigator that the real Application registers in Koin opens, for the callers' methods, the
 * activities of the manifest.
 */
class NavigationTest : AppTest() {

    @Test
    fun theNavigatorOfKoinOpensManifestActivities() {
        val application = RuntimeEnvironment.getApplication()
        val navigator = GlobalContext.get().get<ActivityNavigator>()

        // The account settings' "about" entry, and the digital-key screens' way back to the dashboard.
        for ((intent, activity) in listOf(
            navigator.showAbout(application) to "com.melneren.oneapp.ui.dataprivacyportal.AccountPermissionsActivity",
            navigator.showDashboard(application) to "com.melneren.oneapp.ui.olddashboard.DashboardOldActivity",
        )) {
            assertEquals(activity, intent.component?.className)
            assertNotNull("$activity is not in the manifest", application.packageManager.resolveActivity(intent, 0))
        }
    }
}
