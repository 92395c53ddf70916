/*
 * State wrapping Paging library PagingData of WelviViaEntry, emitted by
 * PrivorioFilterUseCase.observeHistory.
 */
package app.valneto

import androidx.paging.PagingData
import oneapp.chargehistory.WelviViaEntry
import oneapp.domain.internal.bases.usecase.UseCaseState

interface WelviViaState : UseCaseState {
    val data: PagingData<WelviViaEntry>
}
