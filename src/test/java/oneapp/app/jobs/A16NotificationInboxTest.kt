package oneapp.app.jobs

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendStandIn
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import oneapp.design.widgets.navbar.state.NavBarBadge
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.util.concurrent.TimeUnit

/**
 * A16: the backend holds two unread messages, so the bell tab carries its badge; the tab lists both messages (text
 * and time). A pull on the list reloads it with a message the backend filed meanwhile. Once the user has seen them
 * and leaves the tab, the app marks all read at the backend (its worker, which waits for a network) and the badge goes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class A16NotificationInboxTest : AppTest() {

    private fun recyclers(view: android.view.View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun readFlags() = backendGet("v2/notification/history")["payload"].asJsonArray.flatMap { it.asJsonObject["notifications"].asJsonArray }
        .map { it.asJsonObject["isRead"].asBoolean }

    /** Pulls [view] down from its top, as a finger does. */
    private fun pullDown(view: android.view.View) {
        val x = view.width / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            touch(MotionEvent.ACTION_MOVE, 10f + i * 60f, i * 16L)
        }
        touch(MotionEvent.ACTION_UP, 610f, 176)
    }

    @Test
    fun theInboxListsTheBackendsUnreadMessagesAndMarksThemRead() {
        onDeviceWithWifi()

        // The windows are drawn frame by frame, as a device's display does: the pull's spinner asks for the reload when
        // its animation has run, which the drawing runs.
        ShadowView.setUseRealDrawTraversals(true)
        val dashboard = signIn()
        fun badge() = dashboard.getViewModel<HomePageVM>().menuItems.value.menuElements
            .first { it.id == BottomNavTab.NotificationTab.id }.badgeConfig
        assertEquals(listOf(false, false), readFlags())
        runUntil(15_000) { (badge() == NavBarBadge.ENABLED).takeIf { it } } ?: throw AssertionError("no unread badge")

        dashboard.tapTab(BottomNavTab.NotificationTab)
        val list = runUntil(15_000) { dashboard.shownTab()?.view?.let { recyclers(it) }?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 } }
            ?: throw AssertionError("the inbox shows:\n" + dump(dashboard.shownTab()!!.requireView()))
        assertEquals(2, list.adapter!!.itemCount)
        val tab = dashboard.shownTab()!!.requireView()
        tab.findViewWithText("Your vehicle was locked remotely.")
        tab.findViewWithText("Your vehicle is due for a service in 500 km.")

        // A message filed while the list shows (its push not delivered): a pull reloads the list with it.
        BackendStandIn.notify("ALERT", "Tyre pressure", "Your front left tyre is low.")
        val swipe = tab.first<SwipeRefreshLayout>()!!
        pullDown(swipe)
        runUntil(15_000) { list.adapter!!.itemCount.takeIf { it == 3 } }
            ?: throw AssertionError("the inbox shows ${list.adapter!!.itemCount} messages (refreshing: ${swipe.isRefreshing})")
        runUntil(10_000) { runCatching { tab.findViewWithText("Your front left tyre is low.") }.getOrNull() }
        tab.findViewWithText("Your front left tyre is low.")

        // Read: the user leaves the tab.
        dashboard.tapTab(BottomNavTab.ProfileTab)
        runUntil(10_000) { readFlags().takeIf { it == listOf(true, true, true) } } ?: throw AssertionError("not marked read: ${readFlags()}")
        runUntil(15_000) { (badge() != NavBarBadge.ENABLED).takeIf { it } } ?: throw AssertionError("the badge stays")
    }
}
