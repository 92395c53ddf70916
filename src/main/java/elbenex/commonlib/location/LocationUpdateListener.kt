/*
 * Single-method callback that receives each location as a MapLatLng.
 */
package elbenex.commonlib.location

import oneapp.domain.dto.map.MapLatLng

fun interface LocationUpdateListener {

    fun onLocation(location: MapLatLng)

}
