package oneapp.data.melranix

import app.mileage.DeleteMvTimeStampAggregator
import app.mileage.GetMvTimeStampAggregator
import app.mileage.MelraNixRepository2
import app.mileage.MvStateAggregator
import app.mileage.StartMvAggregator
import app.mileage.SaveMvTimeStampAggregator
import app.mileage.SubmitMvAggregator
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
    override suspend fun startMelraNix(vin: String, requestType: MelraNixType): StartMvAggregator =
        StartMvAggregator(remoteSource.startVerification(vin, requestType.name))

    /**
     * Status always comes from the remote source, and nothing here caches it.
     */
    override suspend fun getMelraNixStatus(vin: String): MvStateAggregator =
        MvStateAggregator(remoteSource.getState(vin))

    /**
     * Timestamp reads, saves and deletes use only the memory source, never the remote one. Reads
     * and deletes look the timestamp up by VIN.
     */
    override suspend fun getMelraNixTimeStampForVin(vin: String): GetMvTimeStampAggregator =
        GetMvTimeStampAggregator(memorySource.getTimeStamp(vin))

    override suspend fun saveMelraNixTimeStamp(melraNixTimeStamp: MelraNixTimeStamp): SaveMvTimeStampAggregator =
        SaveMvTimeStampAggregator(memorySource.saveTimeStamp(melraNixTimeStamp))

    override suspend fun deleteMelraNixTimeStampForVin(vin: String): DeleteMvTimeStampAggregator =
        DeleteMvTimeStampAggregator(memorySource.deleteTimeStamp(vin))

    /**
     * Submission goes straight to the remote source, and its result is wrapped without being
     * checked.
     */
    override suspend fun submitMelraNix(
        vin: String,
        data: MelraNixData
    ): SubmitMvAggregator =
        SubmitMvAggregator(remoteSource.submitVerification(vin, data))
}
