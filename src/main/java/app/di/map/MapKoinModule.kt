package app.di.map

import app.map2.StaticMapUrlBuilder
import app.staticmap.MarkerIconPaths
import app.staticmap.StaticMapRenderer
import app.staticmap.StaticMapStateApplier
import oneapp.mapboxmap.BrandIconUrls
import oneapp.mapboxmap.StaticMapBoxView
import oneapp.mapboxmap.ToyotaMapBoxView
import oneapp.mapdata.viewinterfaces.IOAMapView
import app.di.koin.Module
import org.koin.dsl.module

/**
 * Map-specific DI: the [IOAMapView] is built from the Context passed as a definition parameter.
 */
private val mapModule: Module =
    module {
        // The caller must pass a Context through parametersOf; resolving without it makes Koin
        // throw.
        factory<IOAMapView> { parameters -> ToyotaMapBoxView(parameters.get()) }
        // Each factory builds a fresh instance on every resolution.
        factory<MarkerIconPaths> { BrandIconUrls(get()) }
        factory<StaticMapRenderer> {
            StaticMapUrlBuilder(get(), get())
        }
        factory<StaticMapStateApplier> { StaticMapBoxView(get()) }
    }

val mapModules: Array<Module> =
    arrayOf(mapModule)
