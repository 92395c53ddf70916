package location2

/**
 * Implemented by subscribers that react to the OS GPS enable setting.
 */
fun interface GpsStatusListener {

    /**
     * Callback method for telling the subscriber that the GPS enable status
     * has just changed in the OS.
     */
    fun onGpsEnabledChanged(isEnabled: Boolean)
}
