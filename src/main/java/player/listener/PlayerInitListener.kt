/*
 * Single-method callback taking the player; as a fun interface it accepts a lambda.
 */
package player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

fun interface PlayerInitListener{
    fun onInitialized(youTubePlayer: YouTubePlayer)
}
