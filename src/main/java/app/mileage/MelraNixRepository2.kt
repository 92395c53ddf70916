/*
 * Declares suspending operations keyed by a vin string, except saveTimeStamp, which takes a whole
 * MelraNixTimeStamp. Each call returns its own aggregator wrapping one Resource, so callers read
 * the call's errors through collectSources.
 */
package app.mileage

import melranix.MelraNixData
import melranix.MelraNixTimeStamp
import oneapp.domain.dto.melranix.MelraNixType

interface MelraNixRepository2 {
    suspend fun getState(vin:String) : MVStateSourceAggregator
    suspend fun startVerification(vin:String, requestType: MelraNixType) : StartMVSourceAggregator
    suspend fun submitVerification(vin:String, data: MelraNixData) : SubmitMVSourceAggregator
    suspend fun saveTimeStamp(melraNixTimeStamp: MelraNixTimeStamp) : SaveMVTimeStampSourceAggregator
    suspend fun deleteTimeStamp(vin:String) : DeleteMVTimeStampSourceAggregator
    suspend fun getTimeStamp(vin: String): GetMVTimeStampSourceAggregator
}
