package oneapp.usecases.welsavel

import banner.WelsaVelRepository2
import app.banner.BannerState
import app.banner.WelsaVelUseCase
import kotlinx.coroutines.flow.Flow
import banner.BannerRequest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Marks a banner request as seen through the repository and reports progress as a flow of
 * SetWelsaVelShownState. The call runs inside runSuspend, starting from the loading state, with
 * toFailureState handling thrown errors.
 */
internal class SetWelsaVelShownUC(
    private val repository: WelsaVelRepository2
) : WelsaVelUseCase {

    override fun observeWelsaVel(welsaVelInfoData: BannerRequest): Flow<BannerState> =
        runSuspend(
            startWith = SetWelsaVelShownState.loading(),
            onError = ::toFailureState
        ) {
            val shownState = repository.markWelsaVelSeen(welsaVelInfoData)

            // An empty list of collected errors yields a state with no errors and isLoading false.
            SetWelsaVelShownState.ofErrors(shownState.collectSources())

        }

    /**
     * Wraps a thrown exception as one generic-source error.
     */
    private fun toFailureState(t: Throwable) = SetWelsaVelShownState.withErrors(
        listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))
    )
}
