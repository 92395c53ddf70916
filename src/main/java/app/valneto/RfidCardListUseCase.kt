/*
 * refresh returns nothing, while observeCards emits card state per serial number.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface RfidCardListUseCase : UseCase {
    fun refresh()

    fun observeCards(serialNumber: String): Flow<PrivorioStateUseCase>
}
