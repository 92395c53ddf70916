/*
 * A state carrying a nullable TariffConfiguration, emitted by observeByCountry for a country code.
 */
package app.valneto

import app.privorio.model.TariffConfiguration
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioStatusHolder : UseCaseState {
    val state: TariffConfiguration?
}
