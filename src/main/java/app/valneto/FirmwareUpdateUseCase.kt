/*
 * Contract that requests a firmware update for a serial number and target version, where
 * campaignId may be null.
 */
package app.valneto

interface FirmwareUpdateUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    fun requestUpdate(serialNumber: String, targetVersionId: String, campaignId: String?): kotlinx.coroutines.flow.Flow<FirmwareUpdateState>


}
