package oneapp.usecases.country

import app.locale3.LocaleProvider
import app.usecase.stream.IsoFlowUseCase
import app.usecase.stream.SessionUseCase
import app.usecase.stream.StreamUseCase
import geo.country.CountryIsoKey
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetCountryBoundariesForCurrentUserUC(
    private val getCountryBoundariesUC: IsoFlowUseCase,
    private val appLocalesUtils: LocaleProvider
) : StreamUseCase {

    /**
     * The country code from the locale provider picks which boundaries are streamed. Failures
     * become a state whose only error is tagged DataSource2.UseCase.
     */
    override fun invoke(): Flow<SessionUseCase> =
        this.runFlow(
            startWith = GetCountryBoundariesState(isLoading = true),
            onError = { it.toErrorState() },
            stream = {
                getCountryBoundariesUC.flowFor(CountryIsoKey(appLocalesUtils.currentCountryCode))
            }

        )

    /**
     * isLoading keeps its false default here, so an error state never also reports loading.
     */
    private fun Throwable.toErrorState() = GetCountryBoundariesState(errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase())))
}
