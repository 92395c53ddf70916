/*
 * State that exposes only whether a firmware update is available.
 */
package app.valneto

interface FirmwareUpdateAvailability : oneapp.domain.internal.bases.usecase.UseCaseState {

    val isUpdateAvailable: Boolean


}
