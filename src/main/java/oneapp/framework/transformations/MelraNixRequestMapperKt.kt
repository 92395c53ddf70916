/*
 * Builds the network request from MelraNixData, sending its distanceUnit as the request's unit
 * alongside mileage.
 */
package oneapp.framework.transformations

import melranix.MelraNixData
import oneapp.framework.network.models.MelraNixRequest

fun MelraNixData.toRequest(): MelraNixRequest {
    return MelraNixRequest(
        mileage = this.mileage,
        unit = this.distanceUnit
    )
}
