/*
 * Marker state with no members, emitted by CreateAccidentUseCase's reporting flow.
 */
package accident

import oneapp.domain.internal.bases.usecase.UseCaseState

interface AccidentUseCase : UseCaseState
