/*
 * Builds one countdown state for a vehicle. It waits for the first app-feature result for the
 * vehicle-access key, reads the status and the timestamp from the repository, and pairs the
 * feature's timeout with that timestamp in a MelraNixCountDown. Errors from all three reads are
 * merged into one list, and a thrown exception becomes a state with a single use-case error.
 */
package oneapp.usecases.melranix

import app.appfeatures.AppFeatureStreamUseCase
import app.mileage.MelraNixRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import mileage.MileageCountdownInfo
import mileage.MileageInfoUseCase
import melranix.MelraNixCountDown
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty

class GetMelraNixStatusUC(
    private val melraNixRepository: MelraNixRepository2,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : MileageInfoUseCase {

    override fun streamMileageInfo(vin: String):  Flow<MileageCountdownInfo> = runSuspend(
        GetMelraNixStatusState(isLoading = true),
        ::toErrorState,
    ) {
        // The app features provide the timeout of the countdown
        val appFeatures = observeAppFeaturesUC.observeFeatures(FeatureKey.VERIFY_ACCESS_TO_VEHICLE).loadingFlow().first()

        // The status and timestamp reads run one after the other.
        val aggregate = melraNixRepository.getState(vin.orEmpty())
        val timestampAggregate = melraNixRepository.getTimeStamp(vin.orEmpty())
        // The concrete feature classes are subclasses of VerifyAccessToVehicle
        val verifyAccessAppFeature =
            appFeatures?.appFeatures?.firstOrNull { it::class.java.superclass == AppFeature.VerifyAccessToVehicle::class.java }
                    as? AppFeature.VerifyAccessToVehicle
        // The search above compares only the direct superclass, so a VerifyAccessToVehicle
        // instance itself or a deeper subclass is not found; then, as with a null feature result,
        // the timeout is 0.
        val serviceType = verifyAccessAppFeature?.timeout ?: 0
        // Null when the timestamp read returned no data; the countdown receives it unchanged.
        val timeStamp = timestampAggregate.sourceData.data?.timeStamp
        val countDown = MelraNixCountDown(
            timeout = serviceType,
            timeStamp = timeStamp,
        )

        // Errors are listed in the order status, timestamp, features; a null feature result adds
        // none.
        GetMelraNixStatusState(
            errors = aggregate.collectSources() + timestampAggregate.collectSources() + (appFeatures?.errors
                ?: emptyList()),
            melraNixStatus = aggregate.sourceData.data,
            melraNixCountDown = countDown,
        )
    }

    private fun toErrorState(throwable: Throwable) = GetMelraNixStatusState(
        errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())),
    )
}
