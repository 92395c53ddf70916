package oneapp.data.melranix

import app.mileage.DeleteMVTimeStampSourceAggregator
import app.mileage.GetMVTimeStampSourceAggregator
import app.mileage.MelraNixRepository2
import app.mileage.MVStateSourceAggregator
import app.mileage.StartMVSourceAggregator
import app.mileage.SaveMVTimeStampSourceAggregator
import app.mileage.SubmitMVSourceAggregator
import mileage.verification.MelraNixSource
import mileage.verification.MelraNixWriter
import melranix.MelraNixData
import melranix.MelraNixTimeStamp
import oneapp.domain.dto.melranix.MelraNixType

/**
 * Mileage verification repository to provide mileage verification status from local
 * or remote source
 * @param remoteSource for API calls
 * @param memorySource for timestamp handling
 */
class MelraNixRepository(
    private val remoteSource: MelraNixWriter,
    private val memorySource: MelraNixSource
) : MelraNixRepository2 {

    /**
     * Sends the enum constant's name as a string, so renaming a MelraNixType constant
     * changes the request value passed to the remote source.
     */
    override suspend fun startVerification(vin: String, requestType: MelraNixType): StartMVSourceAggregator =
        StartMVSourceAggregator(remoteSource.sendRequest(vin, requestType.name))

    /**
     * Status always comes from the remote source, and nothing here caches it.
     */
    override suspend fun getState(vin: String): MVStateSourceAggregator =
        MVStateSourceAggregator(remoteSource.getStatus(vin))

    /**
     * Timestamp reads, saves and deletes use only the memory source, never the remote one. Reads
     * and deletes look the timestamp up by VIN.
     */
    override suspend fun getTimeStamp(vin: String): GetMVTimeStampSourceAggregator =
        GetMVTimeStampSourceAggregator(memorySource.loadTimeStamp(vin))

    override suspend fun saveTimeStamp(melraNixTimeStamp: MelraNixTimeStamp): SaveMVTimeStampSourceAggregator =
        SaveMVTimeStampSourceAggregator(memorySource.saveTimeStamp(melraNixTimeStamp))

    override suspend fun deleteTimeStamp(vin: String): DeleteMVTimeStampSourceAggregator =
        DeleteMVTimeStampSourceAggregator(memorySource.clearTimeStamp(vin))

    /**
     * Submission goes straight to the remote source, and its result is wrapped without being
     * checked.
     */
    override suspend fun submitVerification(
        vin: String,
        data: MelraNixData
    ): SubmitMVSourceAggregator =
        SubmitMVSourceAggregator(remoteSource.submitData(vin, data))
}
