/*
 * Koin wiring that registers MapboxPlacesSource as the single PlaceSource, built from a places
 * search adapter and coroutine dispatchers that must be defined elsewhere in the same container.
 */
package mapbox.di

import app.context.CoroutineDispatchers
import map.places.PlaceSource
import oneapp.mapboxcore.IMapboxPlacesSearchAdapter
import oneapp.mapboxplaces.MapboxPlacesSource
import app.di.koin.Module
import org.koin.dsl.module

object MapboxPlacesModule {

    val modules: Array<Module> = arrayOf(
        module {
            definePlacesModule(this)
        }
    )

    private fun definePlacesModule(module: Module) {
        module.single<PlaceSource> { _ ->
            MapboxPlacesSource(
                placesAdapter = get<IMapboxPlacesSearchAdapter>(),
                contextProvider = get<CoroutineDispatchers>(),
            )
        }
    }
}
