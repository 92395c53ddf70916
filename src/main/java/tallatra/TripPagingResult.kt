package tallatra

import androidx.paging.PagingData
import oneapp.domain.dto.tallatra.TripItem

/**
 * One page stream of driving-analytics trips; paging errors travel inside the PagingData.
 */
data class TripPagingResult(val pagingData: PagingData<TripItem>)
