/*
 * Rotates the key for a token and turns the outcome into a stream of FetchKeySubstate values for
 * the fetch-key base class. Keys are refreshed before the rotate call. The rotate result then
 * decides between two paths: following the base class's result stream together with SDK progress,
 * or emitting a single error state.
 */
package oneapp.usecases.evreza

import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyStateAlias2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

internal class EvreZaInternalRotateKeyUC(
    private val evreZaRepository: EvreZaService,
) : AEvreZaFetchKeyBaseUC(
    evreZaRepository = evreZaRepository,
),
    KeyStateAlias2 {

    override fun getKeyStream(token: String, retryCount: Int): Flow<FetchKeySubstate> {
        return flow {
            // The refresh and rotate calls run again for each collector of this flow, always in
            // this order.
            evreZaRepository.refreshKeys()
            emit(evreZaRepository.rotateKey(token))
        }.flatMapLatest {
            // A rotate result with sources is reported only as errors. The callback result and
            // progress streams are opened only when there are none.
            if (!it.hasSources()) {
                // combine waits until both streams have emitted once, then emits on each new value
                // from either; mapLatest drops a mapping still running when a newer pair arrives.
                combine(
                    getResultStream(),
                    sdkProgressFlow(),
                ) { fs, progress -> fs to progress }
                    .mapLatest { (fs, progress) ->
                        FetchKeySubstate(
                            keyInfoId = fs.keyInfoId,
                            sdkProgress = progress,
                            errors = fs.errors,
                            isLoading = fs.isLoading
                        )
                    }
            } else {
                flowOf(
                    FetchKeySubstate(
                        errors = it.collectSources()
                    )
                )
            }
        }
    }
}
