package oneapp.app.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendStandIn
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A1: the launcher's splash asks the backend for the app details and passes its gate: no update goes on to the
 * dashboard; an optional update asks, and "later" goes on; a mandatory update blocks with the update dialog; an
 * upcoming downtime is told, and OK goes on; and without a
 * network the splash says the connection is lost.
 */
class A1StartGateTest : AppTest() {

    private val dashboard = "com.melneren.oneapp.ui.olddashboard.DashboardOldActivity"

    private fun launch(appDetails: String): Activity {
        System.setProperty(BackendStandIn.APP_DETAILS_PROPERTY, appDetails)
        val application = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        launch.component = ComponentName(launcher.packageName, launcher.name)
        launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(launcher.name) as Class<Activity>, launch).setup().get()
    }

    private fun dialogAfter(splash: Activity): AlertDialog {
        val dialog = runUntil(20_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            ?: throw AssertionError("the splash showed no dialog")
        return dialog
    }

    private fun textOf(dialog: AlertDialog) =
        listOfNotNull(dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text, dialog.findViewById<TextView>(android.R.id.message)?.text)
            .joinToString(" | ")

    private fun nextScreen(splash: Activity) = runUntil(20_000) { shadowOf(splash).nextStartedActivity }?.component?.className

    @Test
    fun theStartUpGateFollowsTheAppDetails() {
        // No update, no downtime: on to the dashboard.
        assertEquals(dashboard, nextScreen(launch("none")))

        // Optional update: asked, "later" goes on.
        var splash = launch("optional")
        var dialog = dialogAfter(splash)
        assertTrue(textOf(dialog), textOf(dialog).contains("homescreen_error_new_version_title"))
        Garage.touch(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(dashboard, nextScreen(splash))

        // Mandatory update: the update dialog, and the splash goes nowhere.
        splash = launch("mandatory")
        dialog = dialogAfter(splash)
        assertTrue(textOf(dialog), textOf(dialog).contains("homescreen_update_title"))
        idle(2_000)
        assertNull(shadowOf(splash).nextStartedActivity)
        dialog.dismiss()

        // Upcoming downtime: its notice from the backend, OK goes on.
        splash = launch("downtime")
        dialog = dialogAfter(splash)
        assertTrue(textOf(dialog), textOf(dialog).contains("Remote services are down for maintenance until 18:00."))
        Garage.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(dashboard, nextScreen(splash))

        // No network: the splash says the connection is lost and asks nothing of the backend.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        splash = launch("optional")
        dialog = dialogAfter(splash)
        assertTrue(textOf(dialog), textOf(dialog).contains("general_connection_lost"))
        idle(1_000)
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(connectivity).setActiveNetworkInfo(network)
    }
}
