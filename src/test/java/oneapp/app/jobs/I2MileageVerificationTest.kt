/*
 * Drives the second car's mileage verification from My Garage through its subscriptions, the
 * remote-services trial and the accepted disclaimer, checking each step against the backend.
 * check() and trials() each read the backend with the token the sign-in SDK holds at that moment,
 * so the asserts see what the screens really sent. The order matters: no verification exists until
 * the instructions' start is tapped, and the reading screen appears only after that.
 */
package oneapp.app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.design.widgets.button.OALargeListButton
import org.forgerock.android.auth.FRUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * I2: the account is not the second car's remote user, so activating its trial asks for proof of access: step one,
 * the instructions, starts a mileage verification at the backend; step two takes the odometer reading (a wrong one
 * is refused, with the tries left); step three, the verification, succeeds with the car's reading and activates the
 * trial.
 */
class I2MileageVerificationTest : AppTest() {

    /**
     * The list's row at [position], after scrolling to it; it returns the row's first
     * OALargeListButton in depth-first order, or the row itself if it has none.
     */
    private fun row(screen: Activity, position: Int): View {
        val list = Garage.first(screen.window.decorView, RecyclerView::class.java)!!
        list.scrollToPosition(position)
        idle(300)
        // Unlike a single lookup, this polls, because the scrolled-to holder may bind only after
        // the layout pass.
        val item = runUntil(10_000) { list.findViewHolderForAdapterPosition(position)?.itemView } ?: throw AssertionError("no row $position")
        fun walk(v: View): View? =
            if (v is OALargeListButton) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(item) ?: item
    }

    /**
     * The car's verification, or null while the backend answers 404. Each value is the JSON
     * element's toString, so strings keep their quotes: a subState of WAITING_FOR_USER_MILEAGE
     * reads "\"WAITING_FOR_USER_MILEAGE\"", while the number 1 reads "1".
     */
    private fun check(): Map<String, Any?>? =
        backendGet("mileage-verification/v2/vin/JTESTVIN000000002", FRUser.getCurrentUser().accessToken.accessToken)
            .let { json -> if (json["httpCode"].asInt == 404) null else json.entrySet().associate { it.key to it.value.toString() } }

    private fun View.hasText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun verifyTheMileageToActivate() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        Garage.swipe(details.viewPager)
        // The footer ending in "2" is taken as the sign that the pager shows the second car.
        runUntil(15_000) { details.footerText.text?.toString()?.takeIf { it.endsWith("2") } } ?: throw AssertionError("the second car is not shown")
        idle(2_000)
        forgetStartedScreens()
        Garage.tap(details.largeSecondaryButton)
        // Robolectric only records the started intent, so the test builds the subscriptions screen
        // itself from that intent.
        val request = runUntil(15_000) { shadowOf(garage).nextStartedActivityForResult }!!
        val subscriptions: Activity = Robolectric.buildActivity(SubscriptionV2Activity::class.java, request.intent).setup().get()
        // Six rows: the header, the trials' title, two trials, the partner services' title and the
        // partner's service.
        runUntil(10_000) { Garage.first(subscriptions.window.decorView, RecyclerView::class.java)?.adapter?.itemCount?.takeIf { it == 6 } }
            ?: throw AssertionError("the subscriptions are not listed:\n" + dump(subscriptions.window.decorView))
        assertEquals("INACTIVE", trials()["PROD_REMOTESERVICE"])
        // Row 2 is the first trial, opened to its details.
        Garage.touch(row(subscriptions, 2))
        idle(2_000)
        runUntil(15_000) { runCatching { subscriptions.window.decorView.findViewWithText("subscriptions_activate_button") }.getOrNull() }
        subscriptions.window.decorView.tapText("subscriptions_activate_button")
        // Accepting the disclaimer goes to the verification instead of activating the trial,
        // because the account is not this car's remote user.
        Garage.touch((runUntil(15_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("no disclaimer"))
            .getButton(DialogInterface.BUTTON_POSITIVE))
        idle(2_000)
        // Step one: the instructions; their start begins a verification at the backend.
        runUntil(15_000) { subscriptions.window.decorView.takeIf { it.hasText("verifyPhysicalAccessToVehicle_instructionScreen_description1") } }
            ?: throw AssertionError("no instructions:\n" + dump(subscriptions.window.decorView))
        // Nothing exists at the backend yet, which shows that only the start button creates the
        // verification.
        assertEquals(null, check())
        subscriptions.window.decorView.tapText("verifyPhysicalAccessToVehicle_instructionScreen_start_button")
        // The poll waits for the backend's state; the assert after it fails with the actual value
        // if the wait timed out.
        runUntil(15_000) { check()?.get("subState")?.takeIf { it == "\"WAITING_FOR_USER_MILEAGE\"" } }
        assertEquals("\"WAITING_FOR_USER_MILEAGE\"", check()?.get("subState"))

        // Step two: the odometer reading. A wrong one is refused with the tries left.
        val reading = runUntil(15_000) { subscriptions.takeIf { "verifyPhysicalAccessToVehicle_mileageScreen_submit_button" in it.composeTexts() } }
            ?: throw AssertionError("no mileage screen:\n" + dump(subscriptions.window.decorView))
        reading.typeInto("", "1000")
        idle(300)
        reading.tapText("verifyPhysicalAccessToVehicle_mileageScreen_submit_button")
        idle(2_000)
        val refused = runUntil(15_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.hasText("verifyPhysicalAccessToVehicle_incorrectMileage_error") } }
            ?: throw AssertionError("the wrong reading was not refused")
        // The refused reading counts as one attempt at the backend.
        assertEquals("1", check()?.get("attempts"))
        Garage.touch(refused.getButton(DialogInterface.BUTTON_POSITIVE))
        idle(2_000)

        // The car's reading: step three, the verification, succeeds and the trial is activated.
        reading.typeInto("1000", "40210")
        idle(300)
        reading.tapText("verifyPhysicalAccessToVehicle_mileageScreen_submit_button")
        // The success is read from the backend's trial status rather than from the screen.
        runUntil(10_000) { trials()["PROD_REMOTESERVICE"]?.takeIf { it == "ACTIVE" } }
            ?: throw AssertionError("the trial was not activated: ${trials()}\n" + dump(subscriptions.window.decorView))
        assertEquals("\"SUCCESS\"", check()?.get("subState"))
        // Only the remote-services trial is activated; the other trial stays inactive.
        assertEquals("INACTIVE", trials()["PROD_SMARTSERVICES"])
    }

    /** The second car's trials at the backend, product code to status. */
    private fun trials(): Map<String, String> {
        val connection = java.net.URL(System.getProperty("oneapp.baseUrl") + "v1/vehicle-subscriptions").openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + FRUser.getCurrentUser().accessToken.accessToken)
        // The vin header picks the second car, whose trials this test changes.
        connection.setRequestProperty("vin", "JTESTVIN000000002")
        return com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["payload"].asJsonObject["trialSubscriptions"]
            .asJsonArray.associate { it.asJsonObject["productCode"].asString to it.asJsonObject["status"].asString }
    }
}
