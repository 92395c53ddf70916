/*
 * Registers in Koin one shared GeocodingSource backed by MapboxGeocoderSource. All four of its
 * collaborators are resolved from the container, and the module is exported in a one-element
 * array.
 */
package oneapp.mapboxgeocoder.di

import mapSource.GeocodingSource
import oneapp.mapboxgeocoder.MapboxGeocoderSource
import app.di.koin.Module
import org.koin.dsl.module

private val geocoderModule: Module = module {
        single<GeocodingSource> {
                MapboxGeocoderSource(
                        reverseGeocoder = get(),
                        searchAdapter = get(),
                        contextProvider = get(),
                        fuzzySearch = get()
                )
        }
}

val mapboxGeocoderModules: Array<Module> = arrayOf(geocoderModule)
