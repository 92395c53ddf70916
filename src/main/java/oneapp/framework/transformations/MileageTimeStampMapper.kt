/*
 * Maps mileage timestamp rows to the model and back, copying vin and timeStamp. A null vin is
 * stored as String.empty().
 */
package oneapp.framework.transformations

import melranix.MelraNixTimeStamp
import oneapp.framework.db.entities.melranix.MelraNixTimeStampEntity
import oneapp.utilsnative.extensions.empty

fun MelraNixTimeStampEntity.toTimeStampModel(): MelraNixTimeStamp =
    MelraNixTimeStamp(
        this.vin,
        this.timeStamp
    )

fun MelraNixTimeStamp.toTimeStampEntity(): MelraNixTimeStampEntity =
    MelraNixTimeStampEntity(
        this.vin ?: String.empty(),
        this.timeStamp
    )
