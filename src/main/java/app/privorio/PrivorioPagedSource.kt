/*
 * Declares a Source that streams WelviViaEntry items as PagingData for one serial number and an
 * optional month.
 */
package app.privorio

import androidx.paging.PagingData
import oneapp.chargehistory.WelviViaEntry
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Source

public interface PrivorioPagedSource : Source {

    public fun getWelviVia(
        serialNumber: String,
        month: Int?,
    ): Flow<PagingData<WelviViaEntry>>

}
