/*
 * Member-less state emitted by UpdateEnergyContractUseCase, so only its type carries meaning.
 */
package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioNoopUseCase : UseCaseState
