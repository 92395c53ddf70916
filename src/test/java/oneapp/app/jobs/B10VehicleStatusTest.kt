package oneapp.app.jobs

import android.app.Activity
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.RemoteMessage
import com.melneren.oneapp.databinding.ScreenDashboardOldBinding
import com.melneren.oneapp.fcm.ToyotaFCMService
import com.melneren.oneapp.ui.vehiclestatus.VehicleStatusActivity
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * B10: the dashboard's vehicle status card opens the status screen, whose list holds the stand-in's status (when the
 * car last reported, three categories, seven sections); pulling to refresh asks the car (POST refresh-status, the car
 * reports anew) and, when the car's push for that vehicle says completed, the status is read again and its time shows
 * the new report (a push for another vehicle is ignored).
 */
class B10VehicleStatusTest : AppTest() {
    @Test
    fun statusAndRefresh() {
        val dashboard = signIn()
        val binding = runUntil(10_000) {
            Garage.first(dashboard.window.decorView, android.view.View::class.java)?.let { root ->
                allViews(root).firstNotNullOfOrNull { DataBindingUtil.getBinding<ScreenDashboardOldBinding>(it) }
            }
        } ?: throw AssertionError("no dashboard body")
        idle(2_000)
        Garage.tap(binding.headerContainer)
        val status: Activity = next(dashboard, VehicleStatusActivity::class.java)
        runUntil(15_000) { Garage.first(status.window.decorView, RecyclerView::class.java)?.takeIf { l -> l.adapter?.itemCount == 11 && allViews(l).any { (it as? TextView)?.text?.toString() == "Door" } } }
        val list = Garage.first(status.window.decorView, RecyclerView::class.java)!!
        val texts = { allViews(list).mapNotNull { (it as? TextView)?.text?.toString() } }
        // The timestamp, three categories and their seven sections from the stand-in's status.
        assertEquals(11, list.adapter!!.itemCount)
        // The rows draw their section and its value.
        assertTrue("status rows show no section: ${texts()}", texts().contains("Door"))
        val before = texts().first()

        // Pull to refresh: the car is asked for a fresh status.
        val swipe = Garage.first(status.window.decorView, SwipeRefreshLayout::class.java)!!
        // The pull gesture ends in the layout's listener, which the layout calls when its spinner's release animation ends:
        // a view animation that runs only as frames are drawn, which Robolectric does not do here, so the listener
        // is called as the release would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener)
            .onRefresh()
        idle(1_500)
        val fcm = Robolectric.setupService(ToyotaFCMService::class.java)
        // A push for the other vehicle changes nothing.
        fcm.onMessageReceived(push("JTESTVIN000000002"))
        idle(1_000)
        assertTrue(texts().first() == before)
        // The car's push says completed: the status is read again.
        fcm.onMessageReceived(push("JTESTVIN000000001"))
        runUntil(15_000) { texts().firstOrNull()?.takeIf { it != before } } ?: throw AssertionError("status not reloaded: ${texts()}")
    }

    private fun push(vin: String) = RemoteMessage.Builder("oneapp@fcm")
        .addData("category", "RealTimeStatus").addData("status", "completed").addData("vin", vin).addData("type", "silent")
        .build()

    private fun allViews(root: android.view.View): List<android.view.View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
