/*
 * Reports whether a key is shared and whether it is locked, together with an optional vehicle VIN.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStatusQuery : UseCaseState {

    val isKeyShared: Boolean

    val isLocked: Boolean

    val vehicleVin: String?
}
