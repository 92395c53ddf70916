/*
 * Declares two suspending calls keyed by VIN, each returning a PrivacyMode in a Resource: one
 * turns privacy on or off, the other fetches it.
 */
package app.vehicle.source

import oneapp.domain.dto.vehicle.PrivacyMode
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface TalriTia : Source {

    suspend fun setPrivacyEnabled(vin: String, isPrivacyEnabled: Boolean): Resource<PrivacyMode>

    suspend fun getVehicle(vin: String): Resource<PrivacyMode>

}
