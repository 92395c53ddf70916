/*
 * Loading flag, optional tariff configuration and errors; the holder interface reads the
 * configuration as state.
 */
package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioStatusHolder
import app.privorio.model.TariffConfiguration

data class GetTariffConfigurationUCState(
    override val isLoading: Boolean = false,
    val tariffConfiguration: TariffConfiguration? = null,
    override val errors: List<Resource.Error<*>> = listOf()
) : PrivorioStatusHolder {
    /**
     * Null by default, mirroring tariffConfiguration.
     */
    override val state: TariffConfiguration? get() = tariffConfiguration
}
