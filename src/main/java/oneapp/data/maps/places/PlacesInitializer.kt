package oneapp.data.maps.places

/**
 * Interface for places initializer
 */
interface PlacesInitializer {
    /**
     * Performs setup purely by side effect; takes and returns nothing.
     */
    fun init()
}
