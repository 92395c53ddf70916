/*
 * Memberless marker interface extending UseCaseState; it declares nothing of its own.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStateMarker : UseCaseState
