package oneapp.app.jobs

import com.google.gson.JsonParser
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import java.net.URL
import oneapp.design.widgets.navbar.state.NavBarBadge
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A16: the backend holds two unread messages, so the bell tab carries its badge; the tab lists both messages (their
 * rows' layout binds no view yet). Marking them read (the tab's onPause) is not reached: the tab host keeps the tab.
 */
class A16NotificationInboxTest : AppTest() {

    private fun recyclers(view: android.view.View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun readFlags() = backendGet("v2/notification/history")["payload"].asJsonArray.flatMap { it.asJsonObject["notifications"].asJsonArray }
        .map { it.asJsonObject["isRead"].asBoolean }

    @Test
    fun theInboxListsTheBackendsUnreadMessages() {
        val dashboard = signIn()
        fun badge() = dashboard.getViewModel<HomePageVM>().menuItems.value.menuElements
            .first { it.id == BottomNavTab.NotificationTab.id }.badgeConfig
        assertEquals(listOf(false, false), readFlags())
        runUntil(5_000) { (badge() == NavBarBadge.ENABLED).takeIf { it } } ?: throw AssertionError("no unread badge")

        dashboard.tapTab(BottomNavTab.NotificationTab)
        // The rows' layout binds no view yet (item_notification_history), so the list is checked by what it holds.
        val list = runUntil(5_000) { recyclers(dashboard.shownTab()!!.requireView()).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
            ?: throw AssertionError("the inbox shows:\n" + dump(dashboard.shownTab()!!.requireView()))
        assertEquals(2, list.adapter!!.itemCount)

    }
}
