/*
 * Adapter giving every YouTubePlayerListener callback an empty body, so a subclass overrides only
 * the events it needs and ignores the rest. All ten interface methods are covered here; a method
 * added to the interface needs a matching no-op, or every subclass must implement it.
 */
package player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

abstract class AbstractPlayerListener : YouTubePlayerListener {

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {  }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {  }

    /**
     * Errors are dropped silently unless a subclass overrides onError.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {  }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {  }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {  }

    /**
     * onReady is empty too, so a subclass that must act once the player is ready has to override
     * it.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {  }

    override fun onStateChange( youTubePlayer: YouTubePlayer,  state: PlayerState) {  }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {  }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {  }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {  }

}
