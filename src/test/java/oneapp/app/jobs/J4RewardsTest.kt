package oneapp.app.jobs

import android.app.Activity
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.resources.ViewIds
import java.net.HttpURLConnection
import java.net.URL
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.design.widgets.button.OAMiniButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J4: the profile's rewards button shows the account's points; it opens the rewards screen with the points, the
 * activity still available and the completed ones (as the backend counts them from what the account did); once the
 * account has activated a subscription, every activity is completed: the screen congratulates and offers the rewards.
 */
class J4RewardsTest : AppTest() {

    @Test
    fun rewardsShowPointsAndActivities() {
        val dashboard = signIn()

        fun rewards(points: String): Activity {
            dashboard.tapTab(BottomNavTab.VehicleTab)
            idle(500)
            dashboard.tapTab(BottomNavTab.ProfileTab)
            val button = runUntil(10_000) {
                dashboard.findViewById<OAMiniButton>(ViewIds.loyalty_and_rewards_button)
                    ?.takeIf { it.isShown && !it.isLoadingState() && it.findViewWithText(points) is TextView }
            } ?: throw AssertionError("the profile shows no rewards button with $points points, loaded")
            forgetStartedScreens()
            Garage.touch(button)
            @Suppress("UNCHECKED_CAST")
            val screen = next(dashboard, Class.forName("oneapp.app.ui.rewards.LoyaltyAndRewardsActivity") as Class<Activity>)
            runUntil(15_000) { screen.composeTexts().takeIf { points in it } } ?: throw AssertionError("no points: ${screen.composeTexts()}")
            return screen
        }

        // Signed up and a car added: 300 points; the subscription activity is still available.
        val first = rewards("300")
        val texts = first.composeTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "myrewards_points_collected_title", "myrewards_activities_available_title", "myrewards_activity_3_title", "+300",
            "myrewards_completed_activities_title", "myrewards_activity_1_title", "+100", "myrewards_activity_2_title", "+200",
        )))
        assertFalse(texts.contains("myrewards_congratulations_description"))
        // The toolbar's back arrow (the leftmost clickable without text) closes the screen.
        first.touch(first.composeNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
            .minBy { it.boundsInWindow.left })
        assertEquals(true, runUntil(5_000) { first.isFinishing.takeIf { it } })

        // The account activates a car's free trial: the backend completes its last activity.
        val vin = backendGet("v2/vehicle/guid")["payload"].asJsonArray.first().asJsonObject["vin"].asString
        val activation = (URL(System.getProperty("oneapp.baseUrl") + "v1/subscription/subscriptions").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer ${appToken()}"); setRequestProperty("vin", vin)
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"subscriptions":[{"productCode":"PROD_REMOTESERVICE"}]}""".toByteArray())
        }
        assertEquals(200, activation.responseCode)

        val second = rewards("600").composeTexts()
        assertTrue(second.toString(), second.containsAll(listOf(
            "myrewards_congratulations_description", "myrewards_information_button_cta", "myrewards_activity_3_title", "+300",
        )))
        assertFalse(second.contains("myrewards_activities_available_title"))
    }
}
