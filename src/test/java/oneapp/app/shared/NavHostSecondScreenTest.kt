/*
 * Signs in, builds the add-wall-box activity with Robolectric from the intent the navigator
 * returns for the dashboard, and taps its continue button. It then checks that the nav host shows
 * the serial-code fragment, resumed, and that the nav controller's current destination is that
 * same screen.
 */
package oneapp.app.shared

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.res.ViewIds
import navigator.intents.ActivityNavigator
import oneapp.app.AppTest
import oneapp.app.jobs.Garage
import oneapp.app.ui.privorio.add.AddPrivoRioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import resources.ViewIds.GenericNavFragment
import oneapp.app.ViewIds as NavIds

/**
 * A nav-host activity's second screen: the add-wall-box intro's continue button opens the serial-code screen of its
 * graph.
 */
class NavHostSecondScreenTest : AppTest() {

    @Test
    fun continueOpensTheSecondScreenOfTheGraph() {
        val dashboard = signIn()
        val intent = GlobalContext.get().get<ActivityNavigator>().showSupport(dashboard)
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before the button is looked up.
        val activity = Robolectric.buildActivity(AddPrivoRioActivity::class.java, intent).setup().get()
        idle(500)

        val continueButton = activity.findViewById<View>(ViewIds.OA_Start_Button_Container_Primary)
        assertTrue("the continue button shows", continueButton.isShown)
        Garage.touch(continueButton)
        // This idle lets the navigation's fragment transaction run before the host is read.
        idle(500)

        val host = activity.supportFragmentManager.findFragmentById(GenericNavFragment) as NavHostFragment
        // This is the screen the host shows now; checking it and the controller's destination
        // catches a fragment shown outside the graph.
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertEquals("oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeFragment", screen?.javaClass?.name)
        assertTrue(screen!!.isResumed)
        assertEquals(NavIds.enterPrivoRioSerialCodeFragment, host.navController.currentDestination?.id)
    }
}
