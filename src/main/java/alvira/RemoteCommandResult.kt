/*
 * Memberless state type that RemoteCommandSender.sendCommand returns as a Flow.
 */
package alvira

import oneapp.domain.internal.bases.usecase.UseCaseState

interface RemoteCommandResult : UseCaseState
