/*
 * State exposing saved geocoder results. Callers must handle both null and an empty list.
 */
package app.map4

import geocoder.GeocoderResult
import oneapp.domain.internal.bases.usecase.UseCaseState

interface AddressListProvider : UseCaseState {
    val savedAddresses: List<GeocoderResult>?
}
