package oneapp.app.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import oneapp.design.widgets.navbar.state.NavBarBadge
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A16: the backend holds two unread messages, so the bell tab carries its badge; the tab lists both messages (text
 * and time). Once the user has seen them and leaves the tab, the app marks both read at the backend (its worker,
 * which waits for a network) and the badge goes.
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
    fun theInboxListsTheBackendsUnreadMessagesAndMarksThemRead() {
        // As on a device: the app's process is named after its package (WorkManager runs work only in that process),
        // and the phone is on a validated Wi-Fi network.
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.processName = application.packageName
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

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

        // Read: the user leaves the tab.
        dashboard.tapTab(BottomNavTab.ProfileTab)
        runUntil(10_000) { readFlags().takeIf { it == listOf(true, true) } } ?: throw AssertionError("not marked read: ${readFlags()}")
        runUntil(15_000) { (badge() != NavBarBadge.ENABLED).takeIf { it } } ?: throw AssertionError("the badge stays")
    }
}
