/*
 * Vehicle association record with every field nullable, carried inside CreateVehicleAssociation.
 */
package oneapp.domain.dto.vehicle

data class VehicleAssociation(
    val status: String?,
    val region: String?,
    val selriVexCode: String?,
    val generation: String?,
    val vin: String?,
    val role: String?,
    val createDate: String?,
    val nickName: String?,
    val createSource: String?,
    val regPlate: String?
)
