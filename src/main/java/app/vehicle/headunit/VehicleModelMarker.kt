package app.vehicle.headunit

/**
 * One personalised-settings link of a vehicle: the website's name and link, with the image, text
 * and call to action shown for it.
 */
@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
interface VehicleModelMarker {
    val name: String?
    val link: String?
    val imageUrl: String?
    val body: String?
    val buttonText: String?
}
