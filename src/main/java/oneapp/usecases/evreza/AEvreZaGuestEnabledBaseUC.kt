/*
 * Reports as a stream whether guest DK is available, as one of three statuses. Device support is
 * checked first. Only when it is ENABLED does the result follow the RALTATO feature stream,
 * mapping each feature set to ENABLED or DISABLED_OPTIMIZELY_FLAG. Any other support status gives
 * a single DISABLED_DEVICE_ISSUE.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.extensions.internal.bases.usecase.skipLoading
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.isTrue

/*
    The dk can be disabled by optimizely and/or if the user's device doesn't support it.
 */
abstract class AEvreZaGuestEnabledBaseUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val dkSupportCheck: IDKSupportCheck
) {
    enum class DKGuestEnabledStatus {
        ENABLED,
        DISABLED_OPTIMIZELY_FLAG,
        DISABLED_DEVICE_ISSUE,
    }

    protected fun checkGuestDKEnabled(): Flow<DKGuestEnabledStatus> {
        // Runs once, when the method is called, and is not re-checked during collection; a later
        // change in device support needs a new call.
        val uwbSupportStatus = dkSupportCheck.isSupported()

        return when (uwbSupportStatus) {
            IDKSupportCheck.DKSupportStatus.ENABLED -> {
                observeAppFeaturesUC.observeFeatures(FeatureKey.RALTATO)
                    .skipLoading()
                    .map {
                        // This is evaluated again on every feature emission, so a flag change
                        // moves the status between ENABLED and DISABLED_OPTIMIZELY_FLAG while the
                        // stream is collected.
                        val isGuestKeyFlagEnabled = it.appFeatures.isGuestKeyFlagEnabled()

                        if (isGuestKeyFlagEnabled) DKGuestEnabledStatus.ENABLED else DKGuestEnabledStatus.DISABLED_OPTIMIZELY_FLAG
                    }
            }

            else -> DKGuestEnabledStatus.DISABLED_DEVICE_ISSUE.asFlow()
        }
    }

    /**
     * Only the first EvreZa feature's shareEvreZaGuest decides the guest flag.
     */
    private fun Set<AppFeature>.isGuestKeyFlagEnabled(): Boolean =
        filterIsInstance<AppFeature.EvreZa>().firstOrNull()?.shareEvreZaGuest.isTrue()
}
