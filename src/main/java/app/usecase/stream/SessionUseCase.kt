/*
 * Use-case state carrying country boundaries, which may be null.
 */
package app.usecase.stream

import geo.country.CountryBoundaries
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SessionUseCase : UseCaseState {

    val session: CountryBoundaries?
}
