/*
 * Declares suspend calls that submit MelraNixData for a vin, fetch that vin's MelraNixStatus and
 * send a request named by a string type, each wrapping its result in a Resource.
 */
package mileage.verification

import melranix.MelraNixData
import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.SubmitMelraNixStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface MelraNixWriter : Source {
    suspend fun submitData(vin: String, data: MelraNixData): Resource<SubmitMelraNixStatus>
    suspend fun getStatus(vin: String): Resource<MelraNixStatus>
    suspend fun sendRequest(vin:String, requestType:String): Resource<Boolean>
}
