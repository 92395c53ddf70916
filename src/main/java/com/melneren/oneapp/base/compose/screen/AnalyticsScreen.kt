package com.melneren.oneapp.base.compose.screen

import analytics.AnalyticsScreenData
import app.analytics2.AnalyticsLogger

/**
 * A Compose screen contract that reports its analytics: the screen it stands for and the logger
 * its events go to. [ScreenAnalytics] calls [logResume] each time the screen resumes.
 */
interface AnalyticsScreen {
    val analyticsFlow: oneapp.analytics.flows.AnalyticsScreen

    val tracker: AnalyticsLogger

    /**
     * Logs the screen view; screens override it to log differently.
     */
    fun logResume() {
        tracker.logScreen(AnalyticsScreenData(analyticsScreen = analyticsFlow))
    }
}
