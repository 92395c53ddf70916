/*
 * Builds the wallboxes tab state from three streams: the wallbox list, the pending remote commands
 * and the home charging feature. A replaying shared flow serves as the refresh trigger. Each value
 * on the trigger restarts the combined subscription through flatMapLatest, and refresh pushes a
 * new value. The tab counts as loaded only once both the list and the commands report that they
 * are not loading.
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
import app.valneto.PrivorioDetailsState
import app.valneto.PrivorioDetailsUseCase
import app.valneto.PrivorioListUseCase
import app.valneto.PrivorioRefreshUseCase

class GetWallboxesTabUC(
    private val getWallboxesUC: PrivorioListUseCase,
    private val observePendingPrivorioRemoteCommandsUC: PrivorioRefreshUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : PrivorioDetailsUseCase {

    /**
     * A replay of one keeps the last trigger value, so a collector that subscribes after an emit
     * still starts the combine.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    private fun errorState(throwable: Throwable) =
        GetWallboxesTabState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = throwable,
                    type = DataSource2.UseCase(),
                ),
            ),
        )

    /**
     * Combines the privorio list, the pending remote commands and the
     * home charging feature; every refresh re-subscribes to these streams.
     */
    override operator fun invoke(): Flow<PrivorioDetailsState> = runFlow(
        startWith = GetWallboxesTabState(
            isLoading = true,
        ),
        onError = { throwable ->
            errorState(throwable)
        },
    ) {
        // Seeds the trigger before it is collected; without this, nothing would be combined until
        // refresh is called.
        refreshTrigger.emit(Unit)
        refreshTrigger
            .flatMapLatest {
                // combine emits nothing until each of the three streams has emitted once. After
                // that, it emits again on every new value from any of them.
                combine(
                    getWallboxesUC(),
                    observePendingPrivorioRemoteCommandsUC(),
                    observeAppFeaturesUC.observeFeatures(
                        FeatureKey.HOME_CHARGING,
                    ),
                ) { privorioList, connectors, featureState ->
                    val calmeLio = featureState.appFeatures
                        .firstOrNull { it.key == FeatureKey.HOME_CHARGING }
                        as? AppFeature.CalmeLio.Enabled
                    // Feature state does not gate readiness. If the list is loaded but the
                    // commands are still loading, the else branch runs and shows only the pending
                    // commands and the flags.
                    if (!privorioList.isLoading && !connectors.isLoading) {
                        GetWallboxesTabState(
                            isLoading = false,
                            wallboxes = privorioList.wallboxes,
                            updatedAt = privorioList.timestamp,
                            pendingCommands = connectors.connectors,
                            featureFlags = PrivorioDetailsUseCase.FeatureFlags(
                                isWelviViaFeatureEnabled = calmeLio?.showWelviVia.isTrue(),
                                isUkRegulationsFeatureEnabled = calmeLio?.ukRegulations.isTrue(),
                            ),
                            errors = privorioList.errors + connectors.errors,
                        )
                    } else {
                        // While loading, the wallboxes, timestamp and errors are left at their
                        // defaults, so errors from either stream appear only once both are loaded.
                        GetWallboxesTabState(
                            isLoading = true,
                            pendingCommands = connectors.connectors,
                            featureFlags = PrivorioDetailsUseCase.FeatureFlags(
                                isWelviViaFeatureEnabled = calmeLio?.showWelviVia.isTrue(),
                                isUkRegulationsFeatureEnabled = calmeLio?.ukRegulations.isTrue(),
                            ),
                        )
                    }
                }
            }
    }

    /**
     * tryEmit does not suspend, so refresh can be called from non-coroutine code; its Boolean
     * result is ignored.
     */
    override fun refresh() {
        refreshTrigger.tryEmit(Unit)
    }
}
