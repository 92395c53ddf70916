/*
 * Builds a stream of dashboard states that says whether any wallbox is installed and, for DK
 * guests, whether DK enrollment is done. The wallbox list flow is combined with the guest check
 * from the base class, and each pair is mapped to a DashboardEmptyState. Only the ENABLED case
 * calls signChallenge on the EvreZa service. runFlow is given a loading state to start with and
 * toErrorState for thrown errors.
 */
package oneapp.usecases.privorio

import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.usecases.evreza.AEvreZaGuestEnabledBaseUC
import app.valneto.PrivorioListUseCase
import app.valneto.PrivorioStatusUseCase
import app.valneto.PrivorioStreamUseCase

class DashboardEmptyUC(
    private val getWallboxesUC: PrivorioListUseCase,
    private val evreZaRepository: EvreZaService,
    observeAppFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck
) : AEvreZaGuestEnabledBaseUC(observeAppFeaturesUC, dkSupportCheck), PrivorioStreamUseCase {

    /**
     * Wraps a throwable as a single Resource.Error tagged DataSource2.UseCase, so the error state
     * has the same shape as the sources list of a normal state.
     */
    private fun toErrorState(throwable: Throwable) =
        DashboardEmptyState(
            errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase()))
        )

    override operator fun invoke(): Flow<PrivorioStatusUseCase> =
        runFlow(
            startWith = DashboardEmptyState(isLoading = true),
            onError = ::toErrorState
        ) {
            // combine emits a new pair whenever either source emits, once both have emitted at
            // least once, so signChallenge can run again for each new pair in the guest case.
            getWallboxesUC().loadingFlow().combine(
                checkGuestDKEnabled(),
                ::Pair
            ).map { (privorioList, isGuest) ->
                if (isGuest == AEvreZaGuestEnabledBaseUC.DKGuestEnabledStatus.ENABLED) {
                    // The challenge result's sources become the state's errors, and a null sdk
                    // data value counts as not enrolled.
                    val challengeResult = evreZaRepository.signChallenge()
                    DashboardEmptyState(
                        isPrivorioInstalled = privorioList.wallboxes.isNotEmpty(),
                        errors = challengeResult.collectSources(),
                        isDKEnrolled = challengeResult.sdkSource.data ?: false
                    )
                } else {
                    DashboardEmptyState(
                        isPrivorioInstalled = privorioList.wallboxes.isNotEmpty()
                    )
                }
            }
        }
}
