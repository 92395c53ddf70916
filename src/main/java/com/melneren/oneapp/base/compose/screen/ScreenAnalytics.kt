/*
 * A composable that attaches a lifecycle observer to the current lifecycle owner and forwards each
 * resume to the screen's logResume. Coming back to the screen therefore logs it again.
 */
package com.melneren.oneapp.base.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [AnalyticsScreen.logResume] of [viewModel] each time the screen's lifecycle resumes.
 */
@Composable
fun ScreenAnalytics(viewModel: AnalyticsScreen) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on owner and screen, so a change of either removes the old observer in onDispose
    // before a new one is added.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.logResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
