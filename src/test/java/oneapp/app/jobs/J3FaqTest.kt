package oneapp.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.ui.faq.FAQActivity
import navigation.tabs.BottomNavTab
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J3: the support tab's FAQ row opens the FAQ, whose topics, questions and answers are the translations feed's texts
 * (the backend stand-in's feed). Each topic is a tab with its own questions; a question opens its answer. A topic with
 * no questions, and the digital key's topic while its feature is off, are not shown. Back from an answer returns to
 * the questions.
 */
class J3FaqTest : AppTest() {

    @Test
    fun faqShowsTheFeedsTopicsAndAnswers() {
        System.setProperty("oneapp.translationsProjectId", "oneapp-eu")
        val dashboard = signIn()
        runTranslationsJob()

        dashboard.tapTab(BottomNavTab.SupportTab)
        runUntil(10_000) { runCatching { dashboard.window.decorView.findViewWithText("faq_title_faq") }.getOrNull() }
            ?: throw AssertionError("no FAQ row on the support tab")
        forgetStartedScreens()
        dashboard.window.decorView.tapText("faq_title_faq")
        val faq = next(dashboard, FAQActivity::class.java)

        fun <V : View> views(root: View, type: Class<V>): List<V> = when {
            type.isInstance(root) -> listOf(type.cast(root)!!)
            root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
            else -> emptyList()
        }
        val tabs = runUntil(15_000) { views(faq.window.decorView, TabLayout::class.java).firstOrNull()?.takeIf { it.tabCount > 0 } }
            ?: throw AssertionError("no FAQ topics:\n${dump(faq.window.decorView)}")
        assertEquals(listOf("Getting started", "Remote services"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        fun shownQuestions() = views(faq.window.decorView, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
        val first = listOf("How do I add my car?", "Why do I need an account?")
        runUntil(15_000) { shownQuestions().takeIf { it.containsAll(first) } } ?: throw AssertionError("topic 1 shows ${shownQuestions()}")

        Garage.touch(tabs.getTabAt(1)!!.view)
        val second = listOf("How do I lock my car?", "How long does a command take?")
        val shown = runUntil(15_000) { shownQuestions().takeIf { it.containsAll(second) } } ?: throw AssertionError("topic 2 shows ${shownQuestions()}")
        assertTrue(shown.toString(), shown.none { it in first })

        faq.window.decorView.tapText("How do I lock my car?")
        runUntil(15_000) { shownQuestions().takeIf { "Tap the lock on the vehicle tab." in it } }
            ?: throw AssertionError("no answer:\n${dump(faq.window.decorView)}")
        // Back returns from the answer to the questions.
        faq.onBackPressedDispatcher.onBackPressed()
        runUntil(15_000) { shownQuestions().takeIf { it.containsAll(second) && "Tap the lock on the vehicle tab." !in it } }
            ?: throw AssertionError("back shows ${shownQuestions()}")
        assertFalse(faq.isFinishing)
    }
}
