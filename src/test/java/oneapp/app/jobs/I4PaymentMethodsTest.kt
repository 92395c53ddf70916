package oneapp.app.jobs

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.resources.ViewIds
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.app.ui.connectedservices.ConnectedServicesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class I4PaymentMethodsTest : AppTest() {

    private fun webView(screen: Activity): WebView? {
        fun walk(v: View): List<WebView> = (v as? WebView)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } }.orEmpty()
        println("PROBE webs " + walk(screen.window.decorView).map { shadowOf(it).lastLoadedUrl?.take(40) + " " + it.isAttachedToWindow })
        return walk(screen.window.decorView).lastOrNull()
    }

    /**
     * Fills in the hosted payment form the add screen's web view opened, as its page does (Robolectric's web view runs
     * no page): it has loaded, its script posts the card to the payment host and hands the outcome to the app's jsHandler.
     */
    private fun submitCard(screen: Activity, number: String, default: Boolean) {
        val web = runUntil(10_000) { webView(screen)?.takeIf { shadowOf(it).lastLoadedUrl != null } } ?: throw AssertionError("no payment form: ${screen.composeTexts()}")
        val url = shadowOf(web).lastLoadedUrl
        val page = (java.net.URL(url).openConnection() as java.net.HttpURLConnection).inputStream.readBytes().decodeToString()
        assertTrue(page, "name=\"number\"" in page)
        val post = standIn("payment-form/submit").apply { requestMethod = "POST"; doOutput = true }
        post.outputStream.use {
            it.write("""{"token":"${Uri.parse(url).getQueryParameter("token")}","holder":"Alex Driver","number":"$number","month":9,"year":2029}""".toByteArray())
        }
        val answer = com.google.gson.JsonParser.parseString(post.inputStream.readBytes().decodeToString()).asJsonObject
        val bridge = shadowOf(web).getJavascriptInterface("jsHandler")
        bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java, Boolean::class.javaPrimitiveType)
            .invoke(bridge, answer["message"].asString, answer["rfid"].asString, default)
        idle(1_000)
    }

    @Test
    fun paymentMethods() {
        val dashboard = signIn()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        dashboard.findViewById<View>(ViewIds.payment_method_layout).performClick()
        val payments = next(dashboard, ConnectedServicesActivity::class.java)
        idle(3_000)
        println("PROBE " + payments.composeTexts())
        payments.tapText("paymentManagement_addNewPaymentMethod_button")
        idle(2_000)
        println("PROBE " + payments.composeTexts())
        submitCard(payments, "4111111111111112", false)
        println("PROBE " + payments.composeTexts())
        payments.tapText("general_ok")
        idle(3_000)
        println("PROBE " + payments.composeTexts())
        payments.tapText("paymentManagement_addNewPaymentMethod_button")
        idle(3_000)
        println("PROBE after " + payments.composeTexts())
        submitCard(payments, "4111111111111111", false)
        println("PROBE " + payments.composeTexts())
        payments.tapText("paymentManagement_continue_button")
        idle(2_000)
        println("PROBE " + payments.composeTexts())
    }
}
