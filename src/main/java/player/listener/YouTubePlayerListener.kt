/*
 * Callback contract for player events, each handed the YouTubePlayer that raised it, so one
 * listener can serve several players. Implementations must supply all ten methods;
 * AbstractPlayerListener supplies empty defaults.
 */
package player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

interface YouTubePlayerListener {

    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * State, quality, rate and error values use the library's PlayerConstants types rather than
     * local ones.
     */
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)

    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)

    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    fun onApiChange(youTubePlayer: YouTubePlayer)

    /**
     * Position, duration and loaded fraction all arrive as Float values.
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

}
