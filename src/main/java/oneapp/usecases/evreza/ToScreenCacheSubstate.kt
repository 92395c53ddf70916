/*
 * Keeps only the errors of any UseCaseState in a StepSubstate.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.usecase.UseCaseState

internal fun UseCaseState.toScreenCacheSubstate() = EvreZaAutoClearSetupUC.StepSubstate(errors = errors)
