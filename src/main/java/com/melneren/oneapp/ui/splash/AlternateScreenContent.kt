/*
 * Shows a static splash screen. When it enters composition, it tells the view model that the
 * animation has ended. It then lets the activity handle its events and centers a circular
 * secondary logo.
 */
package com.melneren.oneapp.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Holds the activity only to reach its view model and its HandleEvents composable, and keeps no
 * state of its own.
 */
class AlternateScreenContent(
    private val activity: SplashActivity
) {

    /**
     * Static variant with no animation. The Unit key never changes, so onAnimationEnded is
     * requested once when this enters composition, not on every recomposition.
     */
    @Composable
    fun Content() {

        /* Init */

        LaunchedEffect(Unit) { activity.viewModel.onAnimationEnded() }

        /* Render */

        activity.HandleEvents()

        Box(
            modifier =
                Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.None draws the logo at its own size, so the 192 dp circle clip crops
            // any part outside it rather than scaling it down.
            Image(
                painter = painterResource(id = AppTheme.splashScreenData.getSecondaryLogoDrawableRes()),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = 24.dp)
                        .size(192.dp)
                        .clip(CircleShape),
                contentScale = ContentScale.None
            )
        }
    }
}
