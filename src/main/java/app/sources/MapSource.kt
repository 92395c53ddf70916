/*
 * Declares a suspending location lookup whose Resource may hold a null position.
 */
package app.sources

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface MapSource : Source {

    suspend fun getLocation(): Resource<MapLatLng?>

}
