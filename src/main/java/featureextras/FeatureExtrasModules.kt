package featureextras

import app.di.koin.Module

/**
 * Koin modules of the map: map markers, places, the Mapbox core, geocoder and directions, the
 * destination search and the bottom sheets shown over the map.
 */
fun getModules(): Array<Module> = arrayOf(
    *app.di.map.mapModules,
    *mapbox.di.MapboxPlacesModule.modules,
    *oneapp.mapboxcore.di.mapboxCoreModules,
    *oneapp.mapboxgeocoder.di.mapboxGeocoderModules,
    *oneapp.mapboxdirections.di.mapboxDirectionsModules,
    *com.melneren.oneapp.di.SearchDestinationModule.getModules(),
    *bottomsheet.di.modules,
)
