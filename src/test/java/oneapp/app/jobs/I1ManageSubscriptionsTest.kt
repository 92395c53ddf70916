package oneapp.app.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OALargeListButton
import org.forgerock.android.auth.FRUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * I1: from My Garage's vehicle page the subscriptions open with the car's two free trials and the partner's
 * service; the remote-services trial's details offer its activation: declining the legal disclaimer activates
 * nothing, accepting it activates the trial at the backend and shows the success screen; its deactivation cancels it.
 * The partner's service, inactive, opens its page, whose button opens the partner's site in the browser; bought there,
 * the page reads it active on return and the list shows it so.
 */
class I1ManageSubscriptionsTest : AppTest() {

    /** The list's row at [position] (scrolled to, as the user does), its button. */
    private fun row(screen: Activity, position: Int): View {
        val list = Garage.first(screen.window.decorView, RecyclerView::class.java)!!
        list.scrollToPosition(position)
        idle(300)
        val item = list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
        fun walk(v: View): View? =
            if (v is OALargeListButton) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(item) ?: item
    }

    /**
     * The backend's trials of the car, product code to status, read with the token the sign-in SDK holds now (the
     * subscription calls refresh the session for their att-token, which leaves the app's stored one replaced).
     */
    private fun trials(): Map<String, String> =
        backendGet("v1/vehicle-subscriptions", FRUser.getCurrentUser().accessToken.accessToken)["payload"].asJsonObject["trialSubscriptions"].asJsonArray
            .associate { it.asJsonObject["productCode"].asString to it.asJsonObject["status"].asString }

    /** The legal disclaimer the activation shows, once it shows. */
    private fun disclaimer(): AlertDialog =
        runUntil(5_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.hasText("subscriptions_legalDisclaimer") } }
            ?: throw AssertionError("no legal disclaimer shown")

    private fun View.hasText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun activateATrial() {
        // The phone has a browser.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browse")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(2_000)
        forgetStartedScreens()
        Garage.tap(details.largeSecondaryButton)
        val request = runUntil(5_000) { shadowOf(garage).nextStartedActivityForResult }!!
        val controller = Robolectric.buildActivity(SubscriptionV2Activity::class.java, request.intent).setup()
        val subscriptions: Activity = controller.get()
        // Header, the trials' title, the two trials, the partner services' title and the partner's service.
        runUntil(10_000) { Garage.first(subscriptions.window.decorView, RecyclerView::class.java)?.adapter?.itemCount?.takeIf { it == 6 } }
            ?: throw AssertionError("the subscriptions are not listed:\n" + dump(subscriptions.window.decorView))
        assertEquals(mapOf("PROD_REMOTESERVICE" to "INACTIVE", "PROD_SMARTSERVICES" to "INACTIVE"), trials())

        Garage.touch(row(subscriptions, 2))
        idle(2_000)
        // Declining the disclaimer activates nothing.
        subscriptions.window.decorView.tapText("subscriptions_activate_button")
        Garage.touch(disclaimer().getButton(DialogInterface.BUTTON_NEGATIVE))
        idle(2_000)
        assertEquals("INACTIVE", trials()["PROD_REMOTESERVICE"])

        subscriptions.window.decorView.tapText("subscriptions_activate_button")
        Garage.touch(disclaimer().getButton(DialogInterface.BUTTON_POSITIVE))
        val success = runUntil(10_000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.hasText("subscriptions_activationFlow_success_screen_title") } }
            ?: throw AssertionError("no success shown")
        assertEquals(mapOf("PROD_REMOTESERVICE" to "ACTIVE", "PROD_SMARTSERVICES" to "INACTIVE"), trials())

        // Continue reloads the list (the screen is single-top: the system hands it the intent); the trial is cancelled
        // from its details: the deactivation's warning, then its confirmation, cancels it at the backend.
        fun reload(dialog: android.app.Dialog) {
            forgetStartedScreens()
            dialog.window!!.decorView.tapText("general_continue")
            val refresh = runUntil(5_000) { shadowOf(subscriptions).nextStartedActivity?.takeIf { it.getBooleanExtra("FORCE_REFRESH", false) } }
                ?: throw AssertionError("the list is not reloaded")
            controller.newIntent(refresh)
            runUntil(10_000) { Garage.first(subscriptions.window.decorView, RecyclerView::class.java)?.adapter?.itemCount?.takeIf { it == 6 } }
            idle(1_000)
        }
        reload(success)
        Garage.touch(row(subscriptions, 2))
        idle(2_000)
        subscriptions.window.decorView.tapText("subscriptions_deactivate_button")
        runUntil(5_000) { subscriptions.window.decorView.takeIf { it.hasText("subscriptions_deactivate_warning_title") } }
            ?: throw AssertionError("no deactivation warning:\n" + dump(subscriptions.window.decorView))
        assertEquals("ACTIVE", trials()["PROD_REMOTESERVICE"])
        subscriptions.window.decorView.tapText("subscriptions_deactivate_button")
        val cancelled = runUntil(10_000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.hasText("subscriptions_deactivate_success_title") } }
            ?: throw AssertionError("no deactivation shown")
        assertEquals(mapOf("PROD_REMOTESERVICE" to "INACTIVE", "PROD_SMARTSERVICES" to "INACTIVE"), trials())
        reload(cancelled)
        Garage.touch(row(subscriptions, 2))
        idle(2_000)
        subscriptions.window.decorView.hasText("subscriptions_activate_button").let { assertEquals(true, it) }

        // The partner's service, inactive, is bought at the partner's site its page opens in the browser; back from it,
        // the page reads it active and the list shows it so.
        controller.get().onBackPressed()
        runUntil(10_000) { Garage.first(subscriptions.window.decorView, RecyclerView::class.java)?.takeIf { it.adapter?.itemCount == 6 && it.isLaidOut } }
            ?: throw AssertionError("back from the details, no list:\n" + dump(subscriptions.window.decorView))
        idle(1_000)
        assertEquals(true, row(subscriptions, 5).hasText("subscriptions_inactive"))
        Garage.touch(row(subscriptions, 5))
        idle(2_000)
        forgetStartedScreens()
        subscriptions.window.decorView.tapText("subscriptions_activate_button")
        assertEquals("https://partner.example.com/charging", runUntil(5_000) { shadowOf(subscriptions).nextStartedActivity }?.dataString)
        controller.pause().stop()
        BackendStandIn.setChargingContract(true)
        controller.restart().resume()
        runUntil(10_000) { subscriptions.window.decorView.takeIf { it.hasText("subscriptions_manage_button") } }
            ?: throw AssertionError("the partner's page does not read the service active:\n" + dump(subscriptions.window.decorView))
        // The phone is turned on the page before going back.
        val turned = controller.recreate().get()
        idle(2_000)
        turned.onBackPressed()
        runUntil(10_000) { row(turned, 5).takeIf { it.hasText("subscriptions_active") } }
            ?: throw AssertionError("the list does not show the partner's service active:\n" + dump(turned.window.decorView))
    }
}
