/*
 * State type carrying a nullable name, which RemoteCommandUseCase's invoke streams.
 */
package alvira

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleIdentity : UseCaseState {
  val name: String?
}
