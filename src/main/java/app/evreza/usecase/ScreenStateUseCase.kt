/*
 * Loads the screen with the given number for a non-null vehicle VIN and streams KeyStateMarker
 * values.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ScreenStateUseCase : UseCase {

    fun loadScreen(vehicleVin: String, screenNumber: Int): Flow<KeyStateMarker>
}
