/*
 * Declares suspend operations that load, save and clear a MelraNixTimeStamp keyed by vin, each
 * returning its result inside a Resource.
 */
package mileage.verification

import melranix.MelraNixTimeStamp
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface MelraNixSource : Source {
    suspend fun loadTimeStamp(vin: String): Resource<MelraNixTimeStamp>
    suspend fun saveTimeStamp(melraNixTimeStamp: MelraNixTimeStamp): Resource<Boolean>
    suspend fun clearTimeStamp(vin: String): Resource<Boolean>
}
