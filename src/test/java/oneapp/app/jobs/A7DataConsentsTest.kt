package oneapp.app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds as DesignViewIds
import backend.BackendStandIn
import com.melneren.oneapp.ui.consents.ConsentsActivity
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.base.OABaseListButton
import org.forgerock.android.auth.FRUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A7: the hybrid runs a free trial and the account has paid for standard services (the test's own purchase), so on
 * sign-in the dashboard reminds the user to activate them. Declining the legal disclaimer activates nothing; accepted,
 * standard services are activated and the success's continue opens the car's data-sharing consents, read from the
 * consent service (none given yet). The user manages the options: the purposes are listed unticked; two of them ticked
 * (and one ticked by mistake and unticked again) and saved are kept at the consent service for the car's data subject,
 * the third withdrawn, and the app goes on to the dashboard.
 */
class A7DataConsentsTest : AppTest() {

    private val vin = "JTESTVIN000000001"

    /** The backend's status of the car's standard services. */
    private fun standardServices(): String? =
        backendGet("v1/vehicle-subscriptions", FRUser.getCurrentUser().accessToken.accessToken)["payload"].asJsonObject
            .let { listOf("availableSubscriptions", "trialSubscriptions", "paidSubscriptions").flatMap { list -> it[list].asJsonArray } }
            .map { it.asJsonObject }.firstOrNull { it["productCode"].asString == "PROD_STANDARDSERVICES" }?.get("status")?.asString

    /** The consents the consent service holds for the car's data subject (the account's guid and the VIN), purpose to status. */
    private fun consentsGiven(): Map<String, String> =
        backendGet("onetrust/consent/dataSubject/7f1c2a4e-0b1d-4c55-9d3e-2a6f0c8b1e01_$vin")["content"]?.asJsonArray
            ?.flatMap { it.asJsonObject["purposes"].asJsonArray }
            ?.associate { it.asJsonObject["id"].asString to it.asJsonObject["status"].asString }.orEmpty()

    private fun View.hasText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    private fun clickable(root: View, text: String): View =
        runUntil(10_000) { generateSequence(runCatching { root.findViewWithText(text) }.getOrNull()) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
            ?: throw AssertionError("nothing to tap reads $text:\n" + dump(root))

    private fun disclaimer(): AlertDialog =
        runUntil(10_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.hasText("subscriptions_legalDisclaimer") } }
            ?: throw AssertionError("no legal disclaimer shown")

    /** The consent rows of the details list, by their title. */
    private fun rows(screen: Activity): Map<String, OABaseListButton> =
        Garage.first(screen.window.decorView, RecyclerView::class.java)!!.all().filterIsInstance<OABaseListButton>()
            .associateBy { it.all().filterIsInstance<android.widget.TextView>().first { t -> t.text.endsWith("_title") }.text.toString() }

    private fun ticked(row: OABaseListButton) = row.findViewById<CompoundButton>(DesignViewIds.OA_Switch_Toggle).isChecked

    @Test
    fun consentsGivenOnActivationAreKept() {
        BackendStandIn.takeTrial(vin, "PROD_REMOTESERVICE")
        BackendStandIn.payForStandardServices(vin)
        signIn()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val request = runUntil(20_000) { started.nextStartedActivity?.takeIf { it.component?.className == SubscriptionV2Activity::class.java.name } }
            ?: throw AssertionError("the dashboard reminded of no activation")
        val reminder: Activity = Robolectric.buildActivity(SubscriptionV2Activity::class.java, request).setup().get()
        idle(1_000)

        // Once the car's subscriptions are in, the reminder reads its title and its terms, whose "here" is a link.
        fun shown(start: String) = runUntil(10_000) { reminder.window.decorView.first<TextView> { it.isShown && it.text.startsWith(start) } }
            ?: throw AssertionError("the reminder shows no $start:\n" + dump(reminder.window.decorView))
        assertEquals("activationPrompt_afterLogin_title subscriptions_prod_standardservices_title", shown("activationPrompt_afterLogin_title").text.toString())
        val terms = shown("activationPrompt_afterLogin_description")
        assertEquals("activationPrompt_afterLogin_description Alex My hybrid activationPrompt_here_link", terms.text.toString())
        val link = (terms.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() } }
        assertEquals(listOf("activationPrompt_here_link"), link)

        // The legal disclaimer declined activates nothing.
        Garage.touch(clickable(reminder.window.decorView, "activationPrompt_afterLogin_activate_button"))
        Garage.touch(disclaimer().getButton(DialogInterface.BUTTON_NEGATIVE))
        idle(2_000)
        assertEquals("INACTIVE", standardServices())

        Garage.touch(clickable(reminder.window.decorView, "activationPrompt_afterLogin_activate_button"))
        Garage.touch(disclaimer().getButton(DialogInterface.BUTTON_POSITIVE))
        val success = runUntil(10_000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.hasText("subscriptions_activationFlow_success_screen_title") } }
            ?: throw AssertionError("no success shown:\n" + dump(reminder.window.decorView))
        assertEquals("ACTIVE", standardServices())
        Garage.touch(clickable(success.window!!.decorView, "general_continue"))

        val consents = next(reminder, ConsentsActivity::class.java)
        Garage.touch(clickable(consents.window.decorView, "consentManagement_manage_options_button"))
        val titles = listOf("consentManagement_cs_ecare_title", "consentManagement_cs_marketing_title", "consentManagement_cs_research_title")
        runUntil(10_000) { rows(consents).keys.takeIf { it.containsAll(titles) } } ?: throw AssertionError("the purposes are not listed:\n" + dump(consents.window.decorView))
        assertEquals(listOf(false, false, false), titles.map { ticked(rows(consents).getValue(it)) })

        // Two purposes ticked; the second ticked by mistake and unticked again.
        for ((row, wanted) in listOf(0 to listOf(true, false, false), 1 to listOf(true, true, false), 1 to listOf(true, false, false), 2 to listOf(true, false, true))) {
            // The row's switch is touched: its centre lies on the description, which holds the purpose's link.
            Garage.touch(rows(consents).getValue(titles[row]).findViewById<View>(DesignViewIds.OA_Button_Switch).findViewById<View>(DesignViewIds.OA_Switch_Toggle))
            idle(1_000) // the app drops a second tap on the same row within 500 ms
            runUntil(15_000) { titles.map { ticked(rows(consents).getValue(it)) }.takeIf { it == wanted } }
                ?: throw AssertionError("the purposes are ticked as ${titles.map { ticked(rows(consents).getValue(it)) }}, not $wanted")
        }
        Garage.touch(clickable(consents.window.decorView, "consentManagement_save_button"))
        next(consents, DashboardOldActivity::class.java)
        assertEquals(mapOf("PUR-ECARE" to "CONFIRMED", "PUR-MARKETING" to "WITHDRAWN", "PUR-RESEARCH" to "CONFIRMED"), consentsGiven())
    }
}
