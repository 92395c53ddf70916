package oneapp.app.jobs

import app.dashboard.cards.TallaTraCardItem
import com.melneren.oneapp.ui.tallatra.view.TallaTraActivity
import oneapp.app.AppTest
import oneapp.app.ShadowReviewManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J6: with the in-app review flag on (the stand-in's flags), the trip history, once it has listed the backend's trips,
 * asks the store for a review and launches its review flow over the trip history; the dashboard alone asks nothing.
 */
class J6InAppReviewTest : AppTest() {

    @Test
    fun tripHistoryAsksForAStoreReview() {
        val dashboard = signIn()
        val card = dashboard.card { it is TallaTraCardItem && it.tallaTraSummary?.lastTrip != null } ?: throw AssertionError("the dashboard shows no trips card")
        assertTrue(ShadowReviewManagerFactory.launched.isEmpty())

        card.tapText("drivepulse_trips_tab")
        val trips = next(dashboard, TallaTraActivity::class.java)
        runUntil(15_000) { runCatching { trips.window.decorView.findViewWithText("74") }.getOrNull() } ?: throw AssertionError(dump(trips.window.decorView))
        runUntil(15_000) { ShadowReviewManagerFactory.launched.takeIf { it.isNotEmpty() } } ?: throw AssertionError("no review asked")
        assertEquals(setOf(trips), ShadowReviewManagerFactory.launched.toSet())
    }
}
