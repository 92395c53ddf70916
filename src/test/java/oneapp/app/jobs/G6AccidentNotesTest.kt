package oneapp.app.jobs

import androidx.databinding.DataBindingUtil
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.dashboard.cards.AccidentAssistCardItem
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.melneren.oneapp.databinding.ItemAcnCardBinding
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.app.ui.acn.ACNActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer

/**
 * G6: with standard services paid for the plug-in hybrid (the test's own purchase: the app's account is unpaid), the
 * dashboard's accident card opens the car's crash notifications: both accidents are listed; one opened shows its
 * details (the side of the impact among them) and notes; a title past its 40 characters is cut to them; the edited title and notes are saved at the
 * backend, and the list shows the new title.
 */
class G6AccidentNotesTest : AppTest() {

    @Test
    fun accidentNoteIsSaved() {
        BackendStandIn.payStandardServices("JTESTVIN000000001")
        val dashboard = signIn()
        val card = dashboard.card { it is AccidentAssistCardItem } ?: throw AssertionError("the dashboard shows no accident card")
        // The maps' loading spinners animate without end: frames come only as the looper's clock moves, in bounded steps.
        ShadowChoreographer.setPaused(true)
        Garage.touch(DataBindingUtil.getBinding<ItemAcnCardBinding>(card)!!.ctaButton)

        val acn = next(dashboard, ACNActivity::class.java)
        runUntil(10_000) { acn.composeTexts().takeIf { "Crossing" in it } }
            ?: throw AssertionError("the accidents are not listed: ${acn.composeTexts()}")
        // The older accident is below the newer one's map: the list is scrolled to it, then back.
        runUntil(10_000) { acn.composeTexts().takeIf { "Parking bump" in it } ?: null.also { acn.scrollList(300f) } }
            ?: throw AssertionError("the second accident is not listed: ${acn.composeTexts()}")
        runUntil(10_000) { acn.composeTexts().takeIf { "Crossing" in it } ?: null.also { acn.scrollList(-300f) } }
        acn.tapText("acn_incident_cta")
        runUntil(10_000) { acn.composeTexts().takeIf { "Side impact at low speed" in it } }
            ?: throw AssertionError("the accident's details do not show: ${acn.composeTexts()}")
        assertTrue("the impact's side is not shown: ${acn.composeTexts()}", "acn_details_impact_description_left" in acn.composeTexts())

        // A title past the 40 characters the code allows is cut to them.
        acn.typeInto("Crossing", "Crossing on Invalidenstrasse, rainy morning")
        runUntil(10_000) { acn.composeTexts().takeIf { "Crossing on Invalidenstrasse, rainy morn" in it } }
            ?: throw AssertionError("the title is not cut to 40 characters: ${acn.composeTexts()}")
        acn.typeInto("Side impact at low speed", "Side impact at low speed, other driver insured")
        idle(300)
        acn.tapText("general_save")
        runUntil(10_000) { acn.composeTexts().takeIf { "acn_details_save_success" in it } }
            ?: throw AssertionError("the note is not saved: ${acn.composeTexts()}")

        val stored = JsonParser.parseReader(standIn("acn/v1/accidents/ACC-0002").inputStream.reader()).asJsonObject
        assertEquals("Crossing on Invalidenstrasse, rainy morn", stored["title"].asString)
        assertEquals("Side impact at low speed, other driver insured", stored["description"].asString)

        // Back on the list, which the changed title refreshes, the accident has its new title.
        acn.onBackPressedDispatcher.onBackPressed()
        runUntil(10_000) { acn.composeTexts().takeIf { "Crossing on Invalidenstrasse, rainy morn" in it && "acn_incident_cta" in it } }
            ?: throw AssertionError("the list does not show the new title: ${acn.composeTexts()}")
    }

    /** Scrolls the screen's list by [by] pixels, as a finger does, and lets the scroll run its frames. */
    private fun android.app.Activity.scrollList(by: Float) {
        composeNodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
        idle(500)
    }
}
