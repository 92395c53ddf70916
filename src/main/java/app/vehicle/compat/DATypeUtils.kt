/*
 * Maps a null DAType to DAType.DA and returns any other value unchanged.
 */
package app.vehicle.compat

import oneapp.domain.internal.vehicle.DAType

fun DAType?.orDefault(): DAType {
    return this ?: DAType.DA
}
