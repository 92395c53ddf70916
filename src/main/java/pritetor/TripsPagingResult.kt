package pritetor

import androidx.paging.PagingData
import app.ubi.trips.UbiTrip

/**
 * One page stream of usage-based insurance trips; paging errors travel inside the PagingData.
 */
data class TripsPagingResult(val data: PagingData<UbiTrip>)
