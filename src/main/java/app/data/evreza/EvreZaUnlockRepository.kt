/*
 * Declares three suspend lookups keyed by VIN: an HSM status that also needs a tscId, plus a
 * brand-specific unlock token and an unlock-support check.
 */
package app.data.evreza

import oneapp.domain.dto.evreza.EvreZaUnlockHSMStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface EvreZaUnlockRepository : Source {
    suspend fun getHsmStatus(vin: String, tscId: String): Resource<EvreZaUnlockHSMStatus>
    suspend fun getBrandUnlockToken(vin: String, brand: String): Resource<String>
    suspend fun checkUnlockSupport(vin: String, brand: String): Resource<Boolean>
}
