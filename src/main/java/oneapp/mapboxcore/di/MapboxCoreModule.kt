/*
 * Registers Koin singletons for the Mapbox layer. One SearchEngine is shared by the places search
 * and reverse geocoding adapters, and the polyline and GeoJSON decoders back the map2 interfaces.
 * mapboxCoreModules exposes this module as an array for loading.
 */
package oneapp.mapboxcore.di

import app.locale.StringCodec
import com.mapbox.search.ApiType
import com.mapbox.search.SearchEngine
import com.mapbox.search.s_2
import map2.GeoDecoder
import map2.PolylineDecoder
import oneapp.mapboxcore.IMapboxPlacesSearchAdapter
import oneapp.mapboxcore.IMapboxReverseGeocodingAdapter
import oneapp.mapboxcore.MapboxGeoJsonDecoder
import oneapp.mapboxcore.MapboxPolylineDecoder
import oneapp.mapboxcore.reverse.MapboxReverseGeocodingAdapter
import oneapp.mapboxcore.search.MapboxPlacesSearchAdapter
import org.koin.dsl.module

private val coreModule = module {
    // The engine is created on first request. The string is decoded through the registered
    // StringCodec at that moment, so a StringCodec must be present in the graph.
    single<SearchEngine> {
        SearchEngine.a.a(
            ApiType.SBS,
            s_2(
                get<StringCodec>().decode(
                    "cGsuZXlKMUlqb2lkRzk1YjNSaGJXOTBiM0psZFhKdmNHVXRkMlZpSWl3aVlTSTZJbU50TVRCemRUVTBkREJvZEhJeWEzTm1NbUV6ZG5aaE0yNGlmUS5iaHA3M01IZEdUNlR4X1JUbXBsV3Fn",
                )
            ),
        )
    }
    // Both adapters receive the same SearchEngine instance, plus an appLocalesUtils resolved from
    // elsewhere in the graph.
    single<IMapboxPlacesSearchAdapter> {
        MapboxPlacesSearchAdapter(
            searchEngine = get(),
            appLocalesUtils = get(),
        )
    }
    single<IMapboxReverseGeocodingAdapter> {
        MapboxReverseGeocodingAdapter(
            searchEngine = get(),
            appLocalesUtils = get(),
        )
    }
    single<PolylineDecoder> { MapboxPolylineDecoder() }
    single<GeoDecoder> { MapboxGeoJsonDecoder() }
}

val mapboxCoreModules = arrayOf(coreModule)
