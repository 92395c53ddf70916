package oneapp.app.jobs

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import android.webkit.WebView
import app.resources.ViewIds
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.app.ui.connectedservices.ConnectedServicesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * I4: the profile's payment methods start with none. The add button opens the hosted payment form (the stand-in's
 * payment host): a card number that fails its check is refused and the app says so; two cards are added, the second
 * marked default on the form, and the list shows it as the primary one. The other card's row opens its own details
 * (its number and holder), which make it the default (the backend's default moves) and remove it (after the app asks):
 * the backend holds the one card left, now default.
 */
class I4PaymentMethodsTest : AppTest() {

    private fun webView(screen: Activity): WebView? {
        fun walk(v: View): List<WebView> = (v as? WebView)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } }.orEmpty()
        return walk(screen.window.decorView).lastOrNull()
    }

    /**
     * Fills in the hosted payment form the add screen's web view opened, as its page does (Robolectric's web view runs
     * no page): its script posts the card to the payment host and hands the outcome to the app's jsHandler.
     */
    private fun submitCard(screen: Activity, number: String, default: Boolean) {
        // Compose places the web view in its layout pass, which composeNodes runs (Robolectric draws no frame).
        val web = runUntil(10_000) { screen.composeNodes(); webView(screen)?.takeIf { shadowOf(it).lastLoadedUrl != null } } ?: throw AssertionError("no payment form: ${screen.composeTexts()}")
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

    /** Flips the switch of the row showing [text] (a clickable drawn beside it). */
    private fun Activity.toggleOf(text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val node = composeNodes().firstOrNull { text in it.texts() } ?: throw AssertionError("no '$text': ${composeTexts()}")
        val toggle = generateSequence(node) { it.parent }.firstNotNullOfOrNull { row ->
            all(row).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action != null }
        } ?: throw AssertionError("'$text' has no switch")
        touch(toggle)
    }

    /** The backend's payment methods: card number's last four digits to whether it is the default. */
    private fun methods(): Map<String, Boolean> =
        backendGet("payment/methods")["payload"].asJsonObject["records"].asJsonArray
            .associate { it.asJsonObject["creditCardMaskNumber"].asString.takeLast(4) to it.asJsonObject["defaultPaymentMethod"].asBoolean }

    private fun add(screen: Activity, number: String, default: Boolean) {
        screen.tapText("paymentManagement_addNewPaymentMethod_button")
        idle(3_000)
        submitCard(screen, number, default)
    }

    @Test
    fun addSetDefaultAndDeletePaymentMethods() {
        val dashboard = signIn()
        // Compose's loading indicator animates for ever; frames come as the clock moves, as on a device.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        dashboard.tapTab(BottomNavTab.ProfileTab)
        idle(1_000)
        Garage.touch(dashboard.findViewById<View>(ViewIds.payment_method_layout))
        val payments = next(dashboard, ConnectedServicesActivity::class.java)
        runUntil(15_000) { payments.composeTexts().takeIf { "paymentManagement_noPaymentMethod_title" in it } }
        assertTrue(payments.composeTexts().toString(), "paymentManagement_noPaymentMethod_title" in payments.composeTexts())

        // A card number that fails its check: the form refuses it, the app says so and adds nothing.
        add(payments, "4111111111111112", false)
        runUntil(15_000) { payments.composeTexts().takeIf { "paymentManagement_addPaymentMethodError_title" in it } }
        assertTrue(payments.composeTexts().toString(), "paymentManagement_addPaymentMethodError_title" in payments.composeTexts())
        payments.tapText("general_ok")
        idle(3_000)
        assertEquals(emptyMap<String, Boolean>(), methods())

        // Two cards, the second marked default on the form; the add screen leaves before the list is touched.
        add(payments, "4242424242420000", false)
        payments.tapText("paymentManagement_continue_button")
        idle(3_000)
        add(payments, "2223003122003222", true)
        payments.tapText("paymentManagement_continue_button")
        runUntil(15_000) { (methods() == mapOf("0000" to false, "3222" to true) && payments.composeTexts().let { it.containsAll(listOf("**** **** **** 3222", "**** **** **** 0000")) && "paymentManagement_iframePage_header" !in it }).takeIf { it } }
        assertEquals(mapOf("0000" to false, "3222" to true), methods())
        val list = payments.composeTexts()
        assertEquals(listOf("paymentManagement_primaryPaymentMethod_header", "**** **** **** 3222"), list.take(2))
        assertTrue(list.toString(), "**** **** **** 0000" in list)
        val rows = listOf("3222", "0000").map { n -> payments.composeNodes().first { "**** **** **** $n" in it.texts() }.parent!!.boundsInWindow }
        assertTrue("rows lie on each other: $rows", !rows[0].overlaps(rows[1]))

        // The other card's row opens its own details: its number and holder; it is made the default, then removed.
        payments.tapText("**** **** **** 0000")
        runUntil(15_000) { payments.composeTexts().takeIf { "paymentManagement_primaryPaymentMethod_toggle" in it && "**** **** **** 3222" !in it } }
        val details = payments.composeTexts()
        assertTrue(details.toString(), "**** **** **** 0000" in details && "Alex Driver" in details && "**** **** **** 3222" !in details)
        payments.toggleOf("paymentManagement_primaryPaymentMethod_toggle")
        runUntil(15_000) { ("paymentManagement_confirmationUpdate_popup 0000" in payments.composeTexts() && methods() == mapOf("0000" to true, "3222" to false)).takeIf { it } }
        assertTrue(payments.composeTexts().toString(), "paymentManagement_confirmationUpdate_popup 0000" in payments.composeTexts())
        assertEquals(mapOf("0000" to true, "3222" to false), methods())
        payments.tapText("paymentManagement_primaryPaymentMethodDetails_removeCreditCard_button")
        runUntil(15_000) { payments.composeTexts().takeIf { "paymentManagement_areyousureDelete_popup" in it } }
        assertTrue(payments.composeTexts().toString(), "paymentManagement_areyousureDelete_popup" in payments.composeTexts())
        payments.tapText("general_ok")
        runUntil(15_000) { (methods() == mapOf("3222" to true) && payments.composeTexts().let { "paymentManagement_confirmationDelete_popup 0000" in it && "**** **** **** 3222" in it && "**** **** **** 0000" !in it }).takeIf { it } }
        // The other card is left, the default now; the list shows it alone and tells of the removal.
        assertEquals(mapOf("3222" to true), methods())
        val left = payments.composeTexts()
        assertTrue(left.toString(), "paymentManagement_confirmationDelete_popup 0000" in left && "**** **** **** 3222" in left && "**** **** **** 0000" !in left)
    }
}
