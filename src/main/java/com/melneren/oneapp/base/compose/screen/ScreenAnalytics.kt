package com.melneren.oneapp.base.compose.screen

import analytics.AnalyticsScreenData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Logs the screen view of [viewModel] once per view model instance.
 */
@Composable
fun ScreenAnalytics(viewModel: AnalyticsScreen) {
    LaunchedEffect(viewModel) {
        viewModel.tracker.logScreen(AnalyticsScreenData(analyticsScreen = viewModel.analyticsFlow))
    }
}
