/*
 * Holds two required flags, qrCodeScan and remoteUser, for a vehicle association.
 */
package oneapp.domain.dto.vehicle

data class AdditionalVehicleAssociationInfo(
    val qrCodeScan: Boolean,
    val remoteUser: Boolean
)
