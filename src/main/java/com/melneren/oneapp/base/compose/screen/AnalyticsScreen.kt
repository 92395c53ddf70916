package com.melneren.oneapp.base.compose.screen

import app.analytics2.AnalyticsLogger

/**
 * A Compose screen contract that reports its analytics: the screen it stands for and the logger
 * its events go to. [ScreenAnalytics] logs the screen view.
 */
interface AnalyticsScreen {
    val analyticsFlow: oneapp.analytics.flows.AnalyticsScreen

    val tracker: AnalyticsLogger
}
