package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyInfoProvider

/**
 * evreZaScreen defaults to null, so readers must handle a missing screen.
 */
data class GetEvreZaScreenUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val evreZaScreen: EvreZaScreen? = null
) : KeyInfoProvider {
    override val keyInfo: EvreZaScreen? get() = evreZaScreen
}
