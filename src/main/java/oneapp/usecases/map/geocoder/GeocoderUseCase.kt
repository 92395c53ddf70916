/*
 * Map use case that holds a GeocoderService but defines no members of its own.
 */
package oneapp.usecases.map.geocoder

import app.geocoder.GeocoderService
import app.map4.MapUseCase

class GeocoderUseCase constructor(
    private val geocoderRepository: GeocoderService
) : MapUseCase
