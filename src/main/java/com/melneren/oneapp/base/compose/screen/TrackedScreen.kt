package com.melneren.oneapp.base.compose.screen

/**
 * The name some screen contracts use for [AnalyticsScreen].
 */
typealias TrackedScreen = AnalyticsScreen
