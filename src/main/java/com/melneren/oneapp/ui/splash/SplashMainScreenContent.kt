/*
 * Renders the splash screen from the ViewModel's UI state and starts a one-time entry animation
 * that fades in the footer and moves the logo.
 */
package com.melneren.oneapp.ui.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Main content renderer for SplashActivity
 */
internal class SplashMainScreenContent(
    private val activity: SplashActivity
) {

    @Composable
    fun renderSplashContent() {
        val uiState = activity.viewModel.uiState.collectAsStateWithLifecycle().value
        activity.HandleEvents()

        // Remembered so the values survive recomposition: the footer starts fully transparent and
        // the offset starts at 15.
        val footerAlpha = remember { Animatable(0f) }
        val startOffsetDp = remember { Animatable(15f) }

        // Keyed on Unit, the animation starts once on entering composition and is cancelled on
        // leaving.
        LaunchedEffect(Unit) {
            MainScreenAnimationEffect(footerAlpha, startOffsetDp, activity).start(this)
        }
        if (uiState.hasImageOrText) {
            activity.SplashFooter(Modifier.alpha(footerAlpha.value), uiState.image, uiState.descriptionText)
        }
        activity.SplashLogo(footerAlpha, startOffsetDp)
    }
}
