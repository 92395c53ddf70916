/*
 * State exposing one nullable geocoder result, which AddressFormatProvider overrides and builds
 * on.
 */
package app.map4

import geocoder.GeocoderResult
import oneapp.domain.internal.bases.usecase.UseCaseState

interface AddressProvider : UseCaseState {
    val address: GeocoderResult?
}
