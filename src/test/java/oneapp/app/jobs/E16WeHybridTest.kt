package oneapp.app.jobs

import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.cards.WeHybridCardItem
import app.resources.ViewIds
import com.melneren.oneapp.databinding.ItemWeHybridCardBinding
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import oneapp.app.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * E16: the hybrid coaching portal. The dashboard's hybrid-coaching card opens the portal screen, which asks the backend
 * for a single-sign-on token (GET /v1/token) and opens the portal's address with that token in its web view.
 */
class E16WeHybridTest : AppTest() {

    @Test
    fun portalOpensWithToken() {
        val dashboard = signIn()
        val list = dashboard.findViewById<RecyclerView>(ViewIds.dashboard_recyclerview)
        val adapter = list.adapter as DashboardOldAdapter
        val position = runUntil(10_000) { adapter.getCurrentItems().indexOfFirst { it is WeHybridCardItem }.takeIf { it >= 0 } }
            ?: throw AssertionError("no hybrid coaching card")
        list.scrollToPosition(position)
        val card = runUntil(5_000) { list.findViewHolderForAdapterPosition(position)?.itemView }!!
        Garage.tap(DataBindingUtil.getBinding<ItemWeHybridCardBinding>(card)!!.actionButton)
        idle(500)
        val portal = startedScreen(dashboard, "oneapp.app.ui.wehybrid.WeHybridActivity")
        val url = runUntil(10_000) { portal.layout().first<WebView>()?.let { shadowOf(it).lastLoadedUrl } }
            ?: throw AssertionError("the portal opened no page")
        // The stand-in's tokens are wehybrid-<user id>-<count>.
        assertTrue(url, url.startsWith("https://sso-primary.example/sso?token=wehybrid-"))
    }
}
