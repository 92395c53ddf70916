/*
 * Use case returning, for a given country ISO key, a flow of SessionUseCase states.
 */
package app.usecase.stream

import geo.country.CountryIsoKey
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface IsoFlowUseCase:
        UseCase  {

    fun flowFor(iso: CountryIsoKey): Flow<SessionUseCase>
}
