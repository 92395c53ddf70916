package oneapp.mapdata.location

/**
 * MapUserTrackingMode indicates the tracking behavior for the user's location updates.
 */
enum class MapUserTrackingMode {

    /**
     * The map camera stays centered on the user's location.
     */
    TRACKING,

    /**
     * The map camera does not track the user's location.
     */
    NONE
}
