/*
 * Vehicle search result: vin, stock picture reference, nested model names and head unit, all
 * nullable.
 */
package oneapp.domain.dto.vehicle

data class SearchVehicle(
    val vin: String?,
    val stockPicReference: String?,
    val model: Model?,
    val headUnit: VehicleHeadUnit?
) {

    data class Model(
        val displayName: String?,
        val modelCode: String?
    )
}
