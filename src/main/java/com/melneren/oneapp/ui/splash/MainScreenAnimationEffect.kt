package com.melneren.oneapp.ui.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainScreenAnimationEffect(
    private val alphaAnim: Animatable<Float, AnimationVector1D>,
    private val scaleAnim: Animatable<Float, AnimationVector1D>,
    private val activity: SplashActivity
) {
    /**
     * Both animations wait 100 ms and then run in parallel. The fade ends at 300 ms and the scale
     * at 1300 ms. onAnimationEnded follows at 1600 ms unless the scope is cancelled first.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            delay(100)
            alphaAnim.animateTo(
                1f,
                tween(
                    200,
                    easing = SplashActivity.easing
                )
            )
        }
        scope.launch {
            delay(100)
            scaleAnim.animateTo(
                1f,
                tween(
                    1200,
                    easing = SplashActivity.easing
                )
            )
            delay(300)
            activity.viewModel.onAnimationEnded()
        }
    }
}
