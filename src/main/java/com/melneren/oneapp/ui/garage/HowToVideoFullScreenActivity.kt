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
import u7.b_2
import player.listener.d_2

// Landscape player; on back it posts the list position and the last reported second.
class HowToVideoFullScreenActivity :
    MVPBaseActivity<HowToVideoFullScreenPresenter>(), d_2 {
    private val presenter: HowToVideoFullScreenPresenter by inject<HowToVideoFullScreenPresenter>()


    /**
     * Stays 0 until O reports a second. Backing out before that posts 0, not the presenter's start
     * second.
     */
    private var currentSecond  = 0f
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
        // The player view receives this activity's lifecycle events.
        getLifecycle().addObserver(findPlayerView())
        findPlayerView().c(this, true)

        findPlayerView().b()

    }

    // Hands the stored video id and second to the player and wires the close action to back.
    override fun e(youTubePlayer: b_2) {

        // A null id skips loading. orEmpty only satisfies the non-null parameter after this check.
        if (getPresenter().getVideoId() != null) {
            youTubePlayer.g(getPresenter().getVideoId().orEmpty(), getPresenter().getCurrentSec())
        }

        x7.g(findPlayerView(), youTubePlayer).I(
            { view ->
                onCloseClicked(
                    this, view
                )
            })
    }

    private fun onCloseClicked(activity: HowToVideoFullScreenActivity, view: View) {
        // Close goes through onBackPressed, so it also posts FullScreenBack before the activity
        // finishes.
        activity.onBackPressed()
    }

    override fun K(
        youTubePlayer: b_2,
        state: PlayerState
    ) {
    }

    // Remembers the latest playback second reported by the player.
    override fun O(youTubePlayer: b_2, second: Float) {
        currentSecond= second

    }

    override fun i(youTubePlayer: b_2, error: PlayerError) {
    }

    override fun Q(
        youTubePlayer: b_2,
        playbackRate: PlaybackRate
    ) {
    }

    override fun m0(
        youTubePlayer: b_2,
        playbackQuality: PlaybackQuality
    ) {
    }

    override fun s0(youTubePlayer: b_2) {
    }

    override fun w(youTubePlayer: b_2, loadedFraction: Float) {
    }

    override fun p(youTubePlayer: b_2, videoId: String) {
    }

    override fun y(youTubePlayer: b_2, duration: Float) {
    }
    override fun onBackPressed() {
        // The position and second are posted before super finishes the activity. Example: position
        // 2, stopped at 41.5 s, gives FullScreenBack(2, 41.5).
        i10.a_2.a().b(FullScreenBack(getPresenter().getPosition(), currentSecond))
        super.onBackPressed()
    }
}
