package oneapp.mapdata.location

/**
 * Enumerates the render modes of the user's location marker.
 */
enum class MapUserLocationRenderMode {

    /**
     * Normal mode of the user location marker.
     */
    NORMAL,

    /**
     * User location is rendered in compass mode.
     */
    COMPASS
}
