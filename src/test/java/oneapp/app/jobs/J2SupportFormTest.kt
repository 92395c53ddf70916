package oneapp.app.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import oneapp.app.ui.support.supportform.SupportFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J2: the support tab's form shows the signed-in user; its send button stays off until a topic, a vehicle and a
 * message are given; two requests, each about another car and topic, reach the backend with the chosen car's VIN,
 * and each ends in the success dialog.
 */
class J2SupportFormTest : AppTest() {

    @Test
    fun supportRequestsReachTheBackend() {
        val dashboard = signIn()
        dashboard.tapTab(BottomNavTab.SupportTab)
        idle(1_500)
        forgetStartedScreens()
        dashboard.window.decorView.tapText("supportform_title")
        val form = next(dashboard, SupportFormActivity::class.java)
        runUntil(15_000) { form.composeTexts().takeIf { "alex.driver@example.com" in it } }
            ?: throw AssertionError("the form shows no user: ${form.composeTexts()}")

        val requests = listOf(
            Triple("supportform_input_topics_account", "Subaru Plug-in Hybrid SUV", "JTESTVIN000000001"),
            Triple("supportform_input_topics_remote_services", "Subaru City Hatch", "JTESTVIN000000002"),
        )
        var topic = "supportform_input_topic_placeholder"
        var vehicle = "supportform_input_vehicle_placeholder"
        for ((index, request) in requests.withIndex()) {
            val (newTopic, car, vin) = request
            // The form checks itself: a message alone (or with a topic and no car) is not sent.
            form.typeInto(if (index == 0) "" else "Request 1", "Request ${index + 1}")
            idle(300)
            if (index == 0) assertFalse("an incomplete form can be sent", form.isEnabledText("supportform_input_send"))
            topic = choose(form, topic, newTopic)
            vehicle = choose(form, vehicle, car)
            assertTrue(form.isEnabledText("supportform_input_send"))
            form.tapText("supportform_input_send")
            runUntil(15_000) { form.composeTexts().takeIf { "supportform_success_title" in it } }
                ?: throw AssertionError("no success shown: ${form.composeTexts()}")
            val sent = BackendStandIn.feedbackReceived()
            assertEquals(index + 1, sent.size)
            assertEquals(vin, sent.last()["vin"].asString)
            assertEquals(newTopic, sent.last()["appFeature"].asString)
            assertEquals("Request ${index + 1}", sent.last()["feedbackMessage"].asString)
            form.tapText("supportform_success_continue")
            idle(500)
        }
    }

    /** Opens the dropdown now showing [current] and picks [item]; returns what it shows then. */
    private fun choose(form: android.app.Activity, current: String, item: String): String {
        // The dropdown's field takes focus; the box around it opens the menu.
        val field = form.composeNodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        form.touch(generateSequence(field.parent) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        idle(500)
        form.tapText(item)
        idle(500)
        return item
    }
}
