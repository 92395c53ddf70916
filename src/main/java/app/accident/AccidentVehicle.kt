/*
 * Vehicle identified by vin, model and year, all non-null.
 */
package app.accident

data class AccidentVehicle(
    val vin: String,
    val model: String,
    val year: Int
)
