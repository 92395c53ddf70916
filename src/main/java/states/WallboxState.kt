package states

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State of one wallbox remote command (PrivorioCommandUseCase2.sendCommand); only isLoading and
 * errors, as SendPrivorioRemoteCommandsState holds.
 */
interface WallboxState : UseCaseState
