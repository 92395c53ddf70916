/*
 * Owner state with an id and a name, plus ownership, validity, expiry and progress flags.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyOwnerState : UseCaseState {
    val ownerId: String
    val ownerName: String
    val isOwner: Boolean
    val isValid: Boolean
    val isExpired: Boolean
    val isInProgress: Boolean
}
