/*
 * Use-case state that exposes a geocoder result, which may be null.
 */
package app.search4

import geocoder.GeocoderResult
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ResultProvider : UseCaseState {
    val result: GeocoderResult?
}
