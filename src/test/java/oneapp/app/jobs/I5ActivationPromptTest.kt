package oneapp.app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import oneapp.app.AppTest
import oneapp.design.widgets.checkable.OACheckbox
import org.forgerock.android.auth.FRUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * I5: on sign-in the dashboard checks the selected car's services: the car has none taken up and its two free
 * trials are inactive, so it opens the activation prompt (the migrated customer's subscriptions) with them. Continue
 * stays off until a trial is chosen; one trial chosen and the legal disclaimer declined activates nothing; both chosen
 * (select all) and the disclaimer accepted activates both at the backend and shows the success.
 */
class I5ActivationPromptTest : AppTest() {

    private fun walk(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { walk(g.getChildAt(it)) } } ?: emptySequence())

    /** The checkbox of the list's row at [position] (the header's is select-all). */
    private fun checkbox(screen: Activity, position: Int): OACheckbox {
        val list = Garage.first(screen.window.decorView, RecyclerView::class.java)!!
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
        return walk(row).filterIsInstance<OACheckbox>().firstOrNull { it.id == ViewIds.OA_Button_Checkbox && it.isShown }
            ?: throw AssertionError("row $position shows no checkbox")
    }

    /** The backend's trials of the first car, product code to status. */
    private fun trials(): Map<String, String> =
        backendGet("v1/vehicle-subscriptions", FRUser.getCurrentUser().accessToken.accessToken)["payload"].asJsonObject["trialSubscriptions"].asJsonArray
            .associate { it.asJsonObject["productCode"].asString to it.asJsonObject["status"].asString }

    private fun disclaimer(): AlertDialog =
        runUntil(5_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.hasText("subscriptions_legalDisclaimer") } }
            ?: throw AssertionError("no legal disclaimer shown")

    private fun View.hasText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun activatesTheCarsTrials() {
        signIn()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val request = runUntil(20_000) { started.nextStartedActivity?.takeIf { it.component?.className == SubscriptionV2Activity::class.java.name } }
            ?: throw AssertionError("the dashboard opened no activation prompt")
        assertEquals("JTESTVIN000000001", request.getStringExtra("EXTRA_VIN"))
        val prompt: Activity = Robolectric.buildActivity(SubscriptionV2Activity::class.java, request).setup().get()
        // The header (with select-all) and the car's two trials.
        runUntil(10_000) { Garage.first(prompt.window.decorView, RecyclerView::class.java)?.adapter?.itemCount?.takeIf { it == 3 } }
            ?: throw AssertionError("the trials are not listed:\n" + dump(prompt.window.decorView))
        idle(1_000)
        val root = prompt.window.decorView
        val proceed = generateSequence(root.findViewWithText("general_continue")) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertFalse("continue is on with no trial chosen", proceed.isEnabled)
        assertEquals(mapOf("PROD_REMOTESERVICE" to "INACTIVE", "PROD_SMARTSERVICES" to "INACTIVE"), trials())

        // One trial chosen; the disclaimer declined activates nothing.
        Garage.touch(checkbox(prompt, 2))
        idle(1_000)
        assertTrue("continue is off with a trial chosen", proceed.isEnabled)
        Garage.touch(proceed)
        Garage.touch(disclaimer().getButton(DialogInterface.BUTTON_NEGATIVE))
        idle(2_000)
        assertEquals(mapOf("PROD_REMOTESERVICE" to "INACTIVE", "PROD_SMARTSERVICES" to "INACTIVE"), trials())

        // Both chosen through select-all; the disclaimer accepted activates both.
        Garage.touch(checkbox(prompt, 0))
        idle(1_000)
        assertTrue(checkbox(prompt, 1).isCheckedState && checkbox(prompt, 2).isCheckedState)
        Garage.touch(proceed)
        Garage.touch(disclaimer().getButton(DialogInterface.BUTTON_POSITIVE))
        runUntil(10_000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.hasText("subscriptions_activationFlow_success_screen_title") } }
            ?: throw AssertionError("no success shown:\n" + ShadowDialog.getShownDialogs().filter { it.isShowing }.joinToString { dump(it.window!!.decorView) } + dump(root))
        assertEquals(mapOf("PROD_REMOTESERVICE" to "ACTIVE", "PROD_SMARTSERVICES" to "ACTIVE"), trials())
    }
}
