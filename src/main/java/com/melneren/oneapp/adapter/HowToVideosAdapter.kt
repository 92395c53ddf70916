/*
 * Lists how-to videos, each row with a title, a description and an inline YouTube player, and
 * moves playback into a full-screen activity. Each holder subscribes to FullScreenBack events on
 * the EventBus when it is bound and keeps the latest event it receives. When the host is an
 * AppCompatActivity, each holder also watches the host's lifecycle. The player starts when bind
 * calls initialize; onReady then stores it and cues the video muted. When playback reaches
 * PLAYING, the full-screen activity opens. On resume, a row whose position matches the stored
 * event seeks to the second that event carries.
 */
package com.melneren.oneapp.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.melneren.oneapp.domainoneapp.garage.HowToVideo
import com.melneren.oneapp.domainoneapp.howtovideos.FullScreenBack
import com.melneren.oneapp.ui.garage.HowToVideoFullScreenActivity
import app.events.EventBus
import io.reactivex.disposables.Disposable
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import app.resources.LayoutIds
import app.resources.ViewIds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

@StabilityInferred(parameters = 0)
class HowToVideosAdapter(
    private val context: Context,
    videosList: List<HowToVideo>,
) : RecyclerView.Adapter<HowToVideosAdapter.ViewHolder>() {

    private var videos = videosList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_how_to_video, parent, false)
        val viewHolder = ViewHolder(view)
        // Lifecycle callbacks reach the holder only when the context is an AppCompatActivity.
        // Under any other context, onPageResume and onPageDestroy never run.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(viewHolder)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = videos.size

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // The bus subscription ends when the row is recycled. bind subscribes again the next time
        // the holder is used.
        holder.disposable?.dispose()
    }

    /**
     * The video id, start second and row position travel as extras under fixed string keys.
     */
    private fun startFullScreen(videoId: String?, currentSec: Float, position: Int) {
        Intent(context, HowToVideoFullScreenActivity::class.java).apply {
            putExtra("VideoId", videoId)
            putExtra("CurrentSec", currentSec)
            putExtra("Position", position)
            context.startActivity(this)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleObserver, YouTubePlayerListener {

        private val titleView: TextView = itemView.findViewById(ViewIds.tv_htv_title)
        private val descriptionView: TextView = itemView.findViewById(ViewIds.tv_htv_desc)
        private val playerView: YouTubePlayerView = itemView.findViewById(ViewIds.youtube_view)
        private var youTubePlayer: YouTubePlayer? = null
        private var fullScreenBack: FullScreenBack? = null
        private var currentSecond = 0f
        /**
         * Holds the holder's current EventBus subscription. disposable exposes it read-only so
         * onViewRecycled can end it.
         */
        private var _disposable: Disposable? = null
        val disposable
            get() = _disposable

        fun bind(position: Int) {
            // Subscribes before any views are filled, so each bind leaves exactly one live
            // subscription.
            subscribeToFullScreenBack()
            videos[position].let { video ->
                if (!video.title.isNullOrBlank()) {
                    titleView.visibility = View.VISIBLE
                    titleView.text = video.title
                } else {
                    titleView.visibility = View.GONE
                    titleView.text = ""
                }
                if (!video.description.isNullOrBlank()) {
                    descriptionView.visibility = View.VISIBLE
                    descriptionView.text = video.description
                } else {
                    descriptionView.visibility = View.GONE
                    descriptionView.text = ""
                }
                if (context is AppCompatActivity) {
                    context.lifecycle.addObserver(playerView)
                }
                // A ready player is reused and only cued with the new id. Without one, initialize
                // is called, and onReady later cues the video.
                val player = youTubePlayer
                if (player != null) {
                    video.videoId?.let {
                        player.mute()
                        player.cueVideo(it, 0f)
                    }
                } else try {
                    // If initialize throws, the message is logged and youTubePlayer stays null, so
                    // the next bind tries to initialize again.
                    playerView.initialize(this, true)
                } catch (e: Exception) {
                    logMessage(ViewHolder::class.java, e.localizedMessage.orEmpty())
                }
            }
        }

        private fun subscribeToFullScreenBack() {
            // Any earlier subscription is ended first, and each new event replaces the stored one,
            // so only the most recent FullScreenBack is kept.
            _disposable?.dispose()
            _disposable = EventBus.getInstance().eventsOf(FullScreenBack::class.java).subscribe {
                fullScreenBack = it
            }
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            this.youTubePlayer = youTubePlayer
            try {
                // This reads position, while the other callbacks use layoutPosition. If the id is
                // null, nothing is cued, but the controls below are still set up.
                videos[position].videoId?.let {
                    youTubePlayer.mute()
                    youTubePlayer.cueVideo(it, 0f)
                }
            } catch (e: Exception) {
                logMessage(ViewHolder::class.java, e.localizedMessage.orEmpty())
            }
            // Choose which controls the player UI shows
            DefaultPlayerUiController(playerView, youTubePlayer)
                .showUi(true)
                .showPlayPauseButton(true)
                .showSeekBar(true)
                .showCurrentTime(true)
                .showYouTubeButton(false)
                .showMenuButton(false)
                .showVideoTitle(false)
                .showFullscreenButton(true)
        }

        /**
         * Each holder registered with the activity ends its own subscription when the activity is
         * destroyed.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onPageDestroy() {
            _disposable?.dispose()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onPageResume() {
            // The stored event is never cleared, so every later resume repeats the seek. Example:
            // an event with position 2 and currentSec 42.5 makes only the row at layoutPosition 2
            // seek to 42.5. A null second becomes 0.
            fullScreenBack?.takeIf { it.position == layoutPosition }?.let {
                currentSecond = it.currentSec.orZero()
                youTubePlayer?.seekTo(it.currentSec.orZero())
            }
        }

        override fun onApiChange(youTubePlayer: YouTubePlayer) {
        }

        /**
         * Keeps the last reported second, which becomes the CurrentSec extra when full screen
         * starts.
         */
        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            currentSecond = second
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        }

        override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
        }

        override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
        }

        /**
         * Every change to PLAYING opens full screen, including a replay. Example: pressing play on
         * row 1 at 0s sends CurrentSec 0 and Position 1.
         */
        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            if (state == PlayerConstants.PlayerState.PLAYING) {
                videos[layoutPosition].let { video ->
                    startFullScreen(video.videoId, currentSecond, layoutPosition)
                }
            }
        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        }
    }
}
