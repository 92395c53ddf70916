/*
 * Collects the Koin modules from the three Mapbox feature packages and two other groups into one
 * array, in a fixed order. The private properties must be declared before allModules, because
 * object properties are initialized top to bottom.
 */
package oneapp.framework.di

import app.di.koin.Module

/**
 * Combines the Mapbox Koin modules and further Koin modules into one array.
 */
object AppModules {
    private val mapboxCoreModules = oneapp.mapboxcore.di.mapboxCoreModules
    private val mapboxGeocoderModules = oneapp.mapboxgeocoder.di.mapboxGeocoderModules
    private val mapboxDirectionsModules = oneapp.mapboxdirections.di.mapboxDirectionsModules

    private val extraModules: Array<Module> = extra.extraModules
    private val moreModules: Array<Module> = more.moreModules

    /**
     * The order is Mapbox core, geocoder, directions, then extra and more. If a property above
     * were declared after this line, its spread would still be null when the array is built.
     */
    val allModules: Array<Module> = arrayOf(
        *mapboxCoreModules,
        *mapboxGeocoderModules,
        *mapboxDirectionsModules,
        *extraModules,
        *moreModules
    )
}
