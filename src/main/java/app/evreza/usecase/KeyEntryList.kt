/*
 * State emitted by KeyRequestUseCase.requestKeys, giving the key entries as a list of
 * EvreZaPersona.
 */
package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyEntryList : UseCaseState {

    fun getKeyEntries(): List<EvreZaPersona>
}
