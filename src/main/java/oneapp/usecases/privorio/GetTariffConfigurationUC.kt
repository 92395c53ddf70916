/*
 * Loads the energy contract for one country through PrivorioService and wraps it as a
 * GetTariffConfigurationUCState. runSuspend is given a loading start state and createErrorState
 * for throwables.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import app.privorio.model.TariffConfiguration
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService
import app.valneto.PrivorioInfoByCountryUseCase
import app.valneto.PrivorioStatusHolder

class GetTariffConfigurationUC(
    private val privorioRepository: PrivorioService
) : PrivorioInfoByCountryUseCase {

    override fun observeByCountry(countryIso: String): Flow<PrivorioStatusHolder> = runSuspend(
        GetTariffConfigurationUCState(isLoading = true),
        ::createErrorState
    ) {
        val aggregate = privorioRepository.getEnergyContract(countryIso)
        // Only the remote source's data is read. A null value gives a null tariffConfiguration,
        // while a non-null value of any other type makes the cast throw ClassCastException. The
        // aggregate's errors pass through unchanged.
        GetTariffConfigurationUCState(
            tariffConfiguration = aggregate.remoteSource.data as TariffConfiguration?,
            errors = aggregate.errors
        )
    }

    private fun createErrorState(throwable: Throwable) =
        GetTariffConfigurationUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable,
                    DataSource2.UseCase()
                )
            )
        )
}
