/*
 * Registers the location dependencies in Koin. Each LocationUpdateSource request gets a new
 * FusedLocationSource, and one shared RealUserLocationProvider is used; both are built from the
 * Android context.
 */
package di.location

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import elbenex.commonlib.location.FusedLocationSource
import elbenex.commonlib.location.LocationUpdateSource
import elbenex.commonlib.location.RealUserLocationProvider
import elbenex.commonlib.location.UserLocationProvider

private val locationModule = module {
    factory<LocationUpdateSource> { FusedLocationSource(androidContext()) }
    single<UserLocationProvider> { RealUserLocationProvider(androidContext()) }
}

val modules = arrayOf(locationModule)
