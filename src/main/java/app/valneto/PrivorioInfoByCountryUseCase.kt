/*
 * Streams PrivorioStatusHolder states for one country ISO code, each possibly holding a
 * TariffConfiguration.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioInfoByCountryUseCase : UseCase {

    fun observeByCountry(countryIso: String): Flow<PrivorioStatusHolder>

}
