/*
 * State type with no members, emitted by FirmwareUpdateUseCase.requestUpdate.
 */
package app.valneto

interface FirmwareUpdateState : oneapp.domain.internal.bases.usecase.UseCaseState
