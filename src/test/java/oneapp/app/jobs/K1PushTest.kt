package oneapp.app.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melneren.oneapp.ui.accountsettings.ResetPinActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * K1: the backend's notifications reach the phone as pushes, which the app's messaging service posts with their title
 * and text; a tap opens the screen of the push's category (a PIN update the PIN reset, a software update the vehicle
 * switcher for its car, a destination sent to the phone the maps app's directions to its coordinates), and the inbox
 * the user has open lists the new message. A destination sent to the phone without its coordinates posts nothing.
 */
class K1PushTest : AppTest() {

    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun View.list(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).list() }
        else -> null
    }

    /** The backend pushes [category]; the app posts its notification, whose tap opens the returned screen. */
    private fun push(category: String, title: String, message: String, payload: String? = null): Intent {
        BackendStandIn.notify(category, title, message, payload)
        deliverPushes()
        val posted: Notification = notifications.last()
        assertEquals(title, posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(message, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        return shadowOf(posted.contentIntent).savedIntent
    }

    @Test
    fun pushesPostNotificationsThatOpenTheirScreensAndFeedTheInbox() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.NotificationTab)
        fun inbox() = runUntil(15_000) { dashboard.shownTab()?.view?.list()?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!.adapter!!.itemCount
        assertEquals(2, inbox())

        val pin = push("PIN_UPDATE", "PIN changed", "Your app PIN was changed.")
        assertEquals(ResetPinActivity::class.java.name, pin.component!!.className)
        Robolectric.buildActivity(ResetPinActivity::class.java, pin).setup()
        runUntil(15_000) { inbox().takeIf { it == 3 } } ?: throw AssertionError("the inbox shows ${inbox()} messages")
        runUntil(15_000) { runCatching { dashboard.shownTab()!!.requireView().findViewWithText("Your app PIN was changed.") }.getOrNull() }
        dashboard.shownTab()!!.requireView().findViewWithText("Your app PIN was changed.")

        val update = push("UPDATE_NOTIFICATION", "Software update", "A new software version is ready for your car.")
        assertEquals(VehicleSwitcherActivity::class.java.name, update.component!!.className)
        assertEquals("JTESTVIN000000001", update.getStringExtra("vin"))
        assertEquals("UPDATE_NOTIFICATION", update.getStringExtra("category"))
        Robolectric.buildActivity(VehicleSwitcherActivity::class.java, update).setup()
        runUntil(15_000) { inbox().takeIf { it == 4 } } ?: throw AssertionError("the inbox shows ${inbox()} messages")

        val directions = push("navi_send_to_phone", "Destination", "Brandenburg Gate",
            """{"category":"navi_send_to_phone","type":"alert","vin":"JTESTVIN000000001","destinationInfo":{"name":"Brandenburg Gate","coordinate":{"lat":"52.5163","lon":"13.3777"}}}""")
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=52.5163,13.3777", directions.dataString)
        assertEquals("com.google.android.apps.maps", directions.`package`)

        // A destination sent to the phone without its coordinates: no notification.
        BackendStandIn.notify("navi_send_to_phone", "Destination", "Alexanderplatz",
            """{"category":"navi_send_to_phone","type":"alert","vin":"JTESTVIN000000001","destinationInfo":{"name":"Alexanderplatz"}}""")
        deliverPushes()
        assertEquals(3, notifications.size)
    }
}
