/*
 * Immutable state that exposes its persona list, errors and loading flag through KeyEntryList.
 */
package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyEntryList

data class EvreZaObservePersonasUCState(
    val issuedPersonas: List<EvreZaPersona> = emptyList(),
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : KeyEntryList {
    /**
     * Returns issuedPersonas directly, so the key entries always match it and are empty by
     * default.
     */
    override fun getKeyEntries(): List<EvreZaPersona> = issuedPersonas
}
