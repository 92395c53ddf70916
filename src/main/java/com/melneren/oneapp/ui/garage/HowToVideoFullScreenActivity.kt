/*
 * Plays a video in the YouTube player view, with this activity as the player listener, using the
 * presenter's video id, start second and list position. onCreate locks landscape, attaches the
 * view to the lifecycle and starts the player. onReady loads the video and onCurrentSecond keeps
 * the playback second. Leaving through back, which the player's full-screen button also triggers,
 * posts a FullScreenBack event first.
 */
package com.melneren.oneapp.ui.garage

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.melneren.oneapp.domainoneapp.howtovideos.FullScreenBack
import com.melneren.oneapp.ui.MVPBaseActivity
import oneapp.utilsnative.extensions.orEmpty
import org.koin.android.ext.android.inject
import app.resources.LayoutIds
import app.resources.ViewIds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import app.events.EventBus

// Landscape player; on back it posts the list position and the last reported second.
class HowToVideoFullScreenActivity :
    MVPBaseActivity<HowToVideoFullScreenPresenter>(), YouTubePlayerListener {
    /**
     * Renames the JVM getter of this property so it does not clash with the getPresenter override
     * below.
     */
    @get:JvmName("presenterInjected")
    private val presenter: HowToVideoFullScreenPresenter by inject<HowToVideoFullScreenPresenter>()


    /**
     * Stays 0 until onCurrentSecond reports a second. Backing out before that posts 0, not the presenter's start
     * second.
     */
    private var currentSecond  = 0f
    /**
     * Returns the Koin-injected instance instead of building a new one.
     */
    override fun createPresenter(): HowToVideoFullScreenPresenter {
        return getPresenter()
    }

    override fun getPresenter(): HowToVideoFullScreenPresenter {
        return presenter
    }

    private fun findPlayerView(): YouTubePlayerView {
        return findViewById(ViewIds.youtube_player_view)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        setContentView(LayoutIds.activity_how_to_video_full_screen)
        // Registers the player view as an observer of this activity's lifecycle, so it receives
        // the activity's lifecycle events.
        lifecycle.addObserver(findPlayerView())
        // Registers this activity for all player callbacks; the second argument lets the library
        // handle network events.
        findPlayerView().initialize(this, true)

        findPlayerView().enterFullScreen()

    }

    // Hands the stored video id and second to the player and wires the close action to back.
    override fun onReady(youTubePlayer: YouTubePlayer) {

        // Without a video id nothing is loaded. Otherwise playback starts at the presenter's
        // second, so opening with 42.5 resumes there.
        if (getPresenter().getVideoId() != null) {
            youTubePlayer.loadVideo(getPresenter().getVideoId().orEmpty(), getPresenter().getCurrentSec())
        }

        // The controller's full-screen button closes the screen through onBackPressed, so it posts
        // the same event as the back key.
        DefaultPlayerUiController(findPlayerView(), youTubePlayer).setFullScreenButtonClickListener(
            { view ->
                onCloseClicked(
                    this, view
                )
            })
    }

    private fun onCloseClicked(activity: HowToVideoFullScreenActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * This and the other empty callbacks below are required by YouTubePlayerListener and do
     * nothing here.
     */
    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerState
    ) {
    }

    // Remembers the latest playback second reported by the player.
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond= second

    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlaybackRate
    ) {
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality
    ) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }
    override fun onBackPressed() {
        // Posted before super.onBackPressed finishes the screen. Opened at position 3 and stopped
        // at 42.5 seconds, it posts FullScreenBack(3, 42.5).
        EventBus.getInstance().post(FullScreenBack(getPresenter().getPosition(), currentSecond))
        super.onBackPressed()
    }
}
