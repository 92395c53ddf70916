/*
 * Provides two ready-made composable lambdas, so callers can pass the UI around as values instead
 * of calling composables directly. Each lambda only forwards to a render function in a private
 * object, which keeps the layout details inside this object. The loading lambda draws a themed
 * circular spinner centred in the space it is given. The intro consent lambda stacks a tinted car
 * drawable above an image loaded through GlideImage with its own placeholder drawable.
 */
package app.glideimage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.theme.AppTheme
import ui.units.toDp

/**
 * Holds the composable lambdas for the loading indicator and the intro consent content
 */
object IntroContent {

    /**
     * Reusable loading indicator lambda
     */
    val loadingIndicatorLambda: @Composable () -> Unit = {
        LoadingIndicatorContent.renderIndicator()
    }

    /**
     * Intro consent lambda
     */
    val introConsentLambda: @Composable () -> Unit = {
        IntroConsentContent.renderIntro()
    }

    private object LoadingIndicatorContent{
        @Composable
        fun renderIndicator() {
            // The Box fills all available space. Its TopStart alignment is overridden for the
            // spinner by align(Center), so the indicator sits in the middle.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Size and stroke go through toDp before becoming dp.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(30.toDp().dp)
                        .align(Alignment.Center),
                    color = AppTheme.colors.primary,
                    strokeWidth = 5.toDp().dp
                )
            }
        }
    }

    private object IntroConsentContent{
        @Composable
        fun renderIntro() {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Column places this tinted car icon first, above the consent image, with both
                // children aligned to the start edge.
                ResourceImage(
                    placeholder = DrawableIds.oa_ic_car,
                    color = AppTheme.colors.secondary,
                )
                GlideImage(
                    "",
                    placeholder = DrawableIds.oa_ic_intro_consent,
                )
            }
        }
    }
}
