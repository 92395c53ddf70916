/*
 * Fades a player's control view in and out in response to YouTube player state changes. It hides
 * the view again after a delay while playback runs. Player events set the ready and playing flags.
 * animateAlpha does nothing until ready is true, and it keeps the visible flag and a delayed hide
 * Runnable on the view's handler in step with each fade. FadeListener switches the view between
 * VISIBLE and GONE at the edges of each animation.
 */
package ui.playercontrols

import android.animation.Animator
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import player.listener.YouTubePlayerListener

/**
 * Utility class that helps with hiding controls after a delay, etc.
 */
class ControlsFader(val targetView: View) : YouTubePlayerListener {
    private var visible = true
    private var ready = false
    private var playing = false
    private var suspended = false

    /**
     * The same Runnable instance is posted and removed, so removeCallbacks can cancel a pending
     * hide.
     */
    private var hideTask = Runnable {
        hideControlsTask(this)
    }
    private var fadeDuration = 300L
    private var hideDelay = 3000L

    /**
     * States other than PAUSED, PLAYING and ENDED leave playing unchanged.
     */
    private fun updatePlayingState(state: PlayerState) {
        when(state) {
            PlayerState.PAUSED -> playing = false
            PlayerState.PLAYING -> playing = true
            PlayerState.ENDED -> playing = false
            else ->  { /*do nothing*/
            }
        }
    }

    companion object {

        private fun hideControlsTask(controlsFader: ControlsFader) {
            controlsFader.animateAlpha(0f)
        }
    }

    /**
     * visible changes when a fade starts, not when it finishes, so a second toggle during a fade
     * reverses it.
     */
    fun toggleVisibility() {
        animateAlpha(if (visible) 0f else 1f)
    }

    private fun animateAlpha(finalAlpha: Float) {
        if (!ready || suspended) {
            return
        }
        visible = finalAlpha != 0f
        // Only set the runnable immediately if we are already playing.
        // Events for playing will set it.
        if (finalAlpha == 1f && playing) {
            // If the view has no handler, the safe call skips scheduling, and the controls then
            // stay shown until toggled.
            targetView.handler?.postDelayed(hideTask, hideDelay)
        } else {
            targetView.handler?.removeCallbacks(hideTask)
        }
        // Fade-ins make the view VISIBLE at animation start, and fade-outs make it GONE at
        // animation end.
        targetView.animate()
            .alpha(finalAlpha)
            .setDuration(fadeDuration)
            .setListener(FadeListener(finalAlpha, this))
            .start()
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // The playing flag is updated first, so a later animateAlpha(1f) in this method sees the
        // new state. For example, on ENDED the controls are shown without scheduling a hide.
        updatePlayingState(state)
        when (state) {
            PlayerState.PAUSED, PlayerState.PLAYING, PlayerState.VIDEO_CUED -> {
                // Only these states enable fading, so taps before the video is cued, paused or
                // playing do nothing.
                ready = true
                // Manually set or remove the runnable without touching the playing flag
                if (state == PlayerState.PLAYING) {
                    targetView.handler?.postDelayed(hideTask, hideDelay)
                } else {
                    targetView.handler?.removeCallbacks(hideTask)
                }
            }
            PlayerState.ENDED -> {
                animateAlpha(1f)
            }
            PlayerState.UNSTARTED, PlayerState.BUFFERING -> {
                // The fade-in runs before ready is cleared, so controls appear during buffering.
                // Later fades are ignored until a ready state returns.
                animateAlpha(1f)
                ready = false
            }
            PlayerState.UNKNOWN -> {
                animateAlpha(1f)
            }
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality
    ) {
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlaybackRate
    ) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

    /**
     * Holds the target alpha of one fade so it can set the view's visibility when that animation
     * starts or ends.
     */
    class FadeListener(private val alpha: Float, private val fader: ControlsFader) :
        Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            if (alpha == 0f) {
                fader.targetView.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {
            if (alpha == 1f) {
                fader.targetView.visibility = View.VISIBLE
            }
        }

        override fun onAnimationRepeat(animator: Animator) {}
    }
}
