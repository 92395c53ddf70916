package oneapp.app

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapFragment
import java.util.concurrent.TimeUnit
import navigation.tabs.BottomNavTab
import navigator.intents.ActivityNavigator
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's map tab (the host of find-my-car, the station finder and the place search): switched to as the
 * dashboard's tab state does it, it shows the map screen.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            FakeAndroidKeyStore.install()
            System.setProperty("oneapp.baseUrl", BackendStandIn.start())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }
    }

    @Test
    fun theMapTabShowsTheMapScreen() {
        val application = RuntimeEnvironment.getApplication()
        val intent = GlobalContext.get().get<ActivityNavigator>().showDashboard(application)
        val dashboard = Robolectric.buildActivity(DashboardOldActivity::class.java, intent).setup().get()

        dashboard.getViewModel<HomePageVM>().navigateTo(BottomNavTab.MapTab.id)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        val navHost = dashboard.supportFragmentManager.fragments.first() as NavHostFragment
        val tab = navHost.childFragmentManager.fragments.firstOrNull()
        assertTrue("the map tab shows ${tab?.javaClass?.name}", tab is UnifiedMapFragment)
        assertNotNull((tab as UnifiedMapFragment).view)
        // Nothing open on the map: back goes on to the dashboard.
        assertFalse(tab.handleBackPress())
    }
}
