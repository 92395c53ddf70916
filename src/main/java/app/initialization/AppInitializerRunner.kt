/*
 * Calls init on each initializer once, in list order, skipping duplicates that are equal.
 */
package app.initialization

import oneapp.data.maps.places.PlacesInitializer

class AppInitializerRunner(
    private val initializers: List<PlacesInitializer>
) {
    fun initializeAll() {
        initializers.distinct().forEach { it.init() }
    }
}
