/*
 * Marker state emitted by KeyInfoFlowUseCase2.requestKeyInfo; it adds no members to UseCaseState.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeySharingState : UseCaseState
