/*
 * Builds the Privorio settings view state for one charger by joining three streams: charger
 * details by serial number, pending remote commands, and the HOME_CHARGING app features. A
 * replaying Unit signal drives the pipeline. observeCards emits it once to start, and refresh
 * emits it again. Each signal rebuilds the combined stream, which resubscribes all three sources.
 */
package oneapp.usecases.privorio

import app.appfeatures.AppFeatureStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import app.valneto.RfidCardListUseCase
import app.valneto.SerialPrivorioChargerUseCase
import app.valneto.PrivorioStateUseCase
import app.valneto.PrivorioRefreshUseCase

class PrivorioSettingsViewUC(
    getPrivorioDetailsUC: SerialPrivorioChargerUseCase,
    observePendingPrivorioRemoteCommandsUC: PrivorioRefreshUseCase,
    observeAppFeaturesUC: AppFeatureStreamUseCase,
) : RfidCardListUseCase {
    private val privorioDetailsUC = getPrivorioDetailsUC
    private val pendingRemoteCommandsUC = observePendingPrivorioRemoteCommandsUC
    private val appFeaturesUC = observeAppFeaturesUC
    /**
     * Because replay is 1, a signal emitted with no collector is kept and delivered to the next
     * collector. That lets the emit inside observeCards complete before flatMapLatest starts
     * collecting.
     */
    private val refreshSignal = MutableSharedFlow<Unit>(replay = 1)

    override fun refresh() {
        // Called before observeCards is collected, the stored signal is replayed later. A refresh
        // then only repeats the initial load.
        refreshSignal.tryEmit(Unit)
    }

    override fun observeCards(serialNumber: String): Flow<PrivorioStateUseCase> {
        return runFlow(
            PrivorioSettingsViewState(isLoading = true),
            { throwable ->
                PrivorioSettingsViewState(
                    errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Default()))
                )
            }
        ) {
            // Trigger the initial load before observing refresh requests
            refreshSignal.emit(Unit)
            // Each signal cancels the previous combined subscription and starts a new one, so a
            // refresh re-reads all three sources from the start.
            refreshSignal.flatMapLatest {
                // Emits nothing until each of the three sources has emitted at least once. After
                // that, it emits again whenever any one of them changes.
                combine(
                    privorioDetailsUC.observeChargerBySerial(serialNumber),
                    pendingRemoteCommandsUC.invoke(),
                    appFeaturesUC.observeFeatures(FeatureKey.HOME_CHARGING)
                ) { details, commands, appFeatures ->
                    val calmeLio =
                        appFeatures.appFeatures.firstOrNull { it.key == FeatureKey.HOME_CHARGING } as? AppFeature.CalmeLio.Enabled
                    // Loading while any source loads, and errors from all three are concatenated.
                    // A missing feature, or one that is not CalmeLio.Enabled, gives null flags,
                    // passed to isTrue().
                    PrivorioSettingsViewState(
                        details.isLoading || commands.isLoading || appFeatures.isLoading,
                        details.charger,
                        commands.connectors,
                        (calmeLio?.isChargingPowerSliderShown).isTrue(),
                        (calmeLio?.isTormeVikEnabled).isTrue(),
                        (calmeLio?.showFirmwareUpdate).isTrue(),
                        details.errors + commands.errors + appFeatures.errors
                    )
                }
            }
        }
    }
}
