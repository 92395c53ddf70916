package location2

/**
 * Implemented by subscribers receiving MapLocation updates, which may carry errors.
 */
fun interface LocationListener {

    /**
     * Method called when new location data becomes available.
     *
     * @param data Contains device location coordinates and possible error messages.
     */
    fun onLocationUpdate(data: MapLocation)
}
