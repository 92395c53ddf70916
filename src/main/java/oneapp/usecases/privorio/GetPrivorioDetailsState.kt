/*
 * State with a loading flag, optional details and errors, which the holder interface reads as
 * charger.
 */
package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioChargerHolder

data class GetPrivorioDetailsState(
    override val isLoading: Boolean = false,
    val privorioDetails: Privorio.Details? = null,
    override val errors: List<Resource.Error<*>> = listOf()
) : PrivorioChargerHolder {
    /**
     * This getter reads privorioDetails, so both are null by default.
     */
    override val charger: Privorio.Details? get() = privorioDetails
}
