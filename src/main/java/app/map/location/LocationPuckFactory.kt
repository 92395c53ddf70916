package app.map.location

import android.content.Context
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import oneapp.utils.extensions.getDrawableCompat
import app.res.DrawableIds

/**
 * Factory for creating LocationPuck instances for map display.
 */
object LocationPuckFactory {

    /**
     * Creates a LocationPuck2D with the map location circle drawable.
     *
     * @param context Context for accessing resources
     * @return Configured LocationPuck2D instance
     */
    fun createLocationPuck(context: Context): LocationPuck {
        // Builds a new puck on each call; only the top image is set, so other layers keep
        // LocationPuck2D defaults.
        return LocationPuck2D(
            topImage = context.getDrawableCompat(DrawableIds.oa_ic_map_location_circle)
        )
    }
}
