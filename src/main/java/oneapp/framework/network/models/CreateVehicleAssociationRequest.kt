/*
 * Request body that nests a VehicleAssociationRequest under the JSON key vehicle.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class CreateVehicleAssociationRequest(@SerializedName("vehicle") val vehicle: VehicleAssociationRequest?)
