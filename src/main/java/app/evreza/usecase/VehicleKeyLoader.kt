/*
 * Loads keys for a non-null vehicle VIN and streams them as KeyInfoProvider values.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleKeyLoader : UseCase {

    fun loadKeys(vehicleVin: String): Flow<KeyInfoProvider>
}
