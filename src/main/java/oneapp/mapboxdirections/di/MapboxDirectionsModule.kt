/*
 * Registers in Koin one shared DirectionsSource backed by MapboxDirectionsSource, which gets its
 * codec and URL provider from the container and is handed MapBoxDirectionBuilder directly.
 */
package oneapp.mapboxdirections.di

import app.source.directions.DirectionsSource
import oneapp.mapboxdirections.MapBoxDirectionBuilder
import oneapp.mapboxdirections.MapboxDirectionsSource
import app.di.koin.Module
import org.koin.dsl.module

private val directionsModule: Module = module {
        single<DirectionsSource> {
                MapboxDirectionsSource(
                        stringCodec = get(),
                        urlProvider = get(),
                        mapBoxDirectionBuilder = MapBoxDirectionBuilder
                )
        }
}

/**
 * Wrapped in an array so callers can load it together with other module arrays.
 */
val mapboxDirectionsModules: Array<Module> = arrayOf(directionsModule)
