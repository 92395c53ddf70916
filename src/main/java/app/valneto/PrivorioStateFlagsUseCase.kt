/*
 * Member-less state emitted by UserConnectUseCase.connectUser, so only its type carries meaning.
 */
package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioStateFlagsUseCase : UseCaseState
