/*
 * Member-less state emitted by ChargeHistoryUseCase.observeCharges, so only its type carries
 * meaning.
 */
package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioMarkerUseCase : UseCaseState
