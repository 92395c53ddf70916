package oneapp.framework.sources.melranix

import mileage.verification.MelraNixSource
import melranix.MelraNixTimeStamp
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.daos.melranix.MelraNixTimeStampDAO
import oneapp.framework.transformations.toTimeStampEntity
import oneapp.framework.transformations.toTimeStampModel

class MelraNixRoomSource(private val timeStampDAO: MelraNixTimeStampDAO) :
    MelraNixSource {

    /**
     * Delete time stamp for vin
     */
    override suspend fun clearTimeStamp(vin: String): Resource<Boolean> =
        executeRequest(DataSource2.Local()) {
            // True is returned whether or not any row matched the vin, since the DAO result is
            // ignored.
            timeStampDAO.deleteByVin(vin)
            true
        }

    /**
     * Get time stamp for vin
     */
    override suspend fun loadTimeStamp(vin: String): Resource<MelraNixTimeStamp> =
        executeRequest(DataSource2.Local()) {
            // When no row exists for the vin, the resource is empty rather than a failure.
            timeStampDAO.getByVin(vin)?.toTimeStampModel()
        }

    /**
     * Save time stamp
     */
    override suspend fun saveTimeStamp(melraNixTimeStamp: MelraNixTimeStamp): Resource<Boolean> =
        executeRequest(DataSource2.Local()) {
            // The entity is only written here. The block yields true, not the entity.
            melraNixTimeStamp.toTimeStampEntity().also {
                timeStampDAO.insertOrReplace(it)
            }
            true
        }
}
