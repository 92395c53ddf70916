package oneapp.app.jobs

import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.WeHybridCardItem
import com.melneren.oneapp.databinding.ItemWeHybridCardBinding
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
        val card = dashboard.card { it is WeHybridCardItem } ?: throw AssertionError("no hybrid coaching card")
        Garage.tap(DataBindingUtil.getBinding<ItemWeHybridCardBinding>(card)!!.actionButton)
        idle(500)
        val portal = startedScreen(dashboard, "oneapp.app.ui.wehybrid.WeHybridActivity")
        val url = runUntil(10_000) { portal.layout().first<WebView>()?.let { shadowOf(it).lastLoadedUrl } }
            ?: throw AssertionError("the portal opened no page")
        // The stand-in's tokens are wehybrid-<user id>-<count>.
        assertTrue(url, url.startsWith("https://sso-primary.example/sso?token=wehybrid-"))
    }
}
