/*
 * Holds one boundaries result with its errors and loading flag.
 */
package oneapp.usecases.country

import app.usecase.stream.SessionUseCase
import geo.country.CountryBoundaries
import oneapp.domain.internal.bases.source.Resource

data class GetCountryBoundariesState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val countryBoundaries: CountryBoundaries? = null,
) : SessionUseCase {
    /**
     * Exposes the private boundaries, which stay null by default.
     */
    override val session: CountryBoundaries?
        get() = countryBoundaries
}
