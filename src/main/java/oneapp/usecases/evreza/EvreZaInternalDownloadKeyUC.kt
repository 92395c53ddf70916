/*
 * Downloads a key for a token by running the repository's revoke action and then switching into
 * the base class's result and progress streams when it succeeds. One substate is emitted per
 * attempt from the revoke result. flatMapLatest then chooses what follows: on success, the
 * combined result and progress stream; on CodeFortyNine, a recursive retry; on any other error, a
 * single error state. When the attempt count reaches DOWNLOAD_KEY_ATTEMPTS, CodeFortyNine becomes
 * an attempts-limit error instead of another retry.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStateAlias
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaStatusCode
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.evreza.DKActionException
import oneapp.domain.internal.exceptions.evreza.DKInternalException

class EvreZaInternalDownloadKeyUC(
    private val evreZaRepository: EvreZaService
) : AEvreZaFetchKeyBaseUC(evreZaRepository), KeyStateAlias {

    companion object {
        private const val DOWNLOAD_KEY_ATTEMPTS = 5
    }

    /**
     * Holds one attempt's revoke payload together with its collected errors; isLoading keeps its
     * default of false here.
     */
    private data class DownloadKeySubstate(
        val data: EvreZaActionResult<EvreZaActionResult.EvreZaPayload.EmptyPayload>?,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    /**
     * Returns true only when count equals the limit and the first DKActionException has code
     * CodeFortyNine. For example, count 5 with that code gives true, while count 4 gives false and
     * lets the retry path run.
     */
    private fun shouldRetry(
        errors: List<Resource.Error<*>>,
        count: Int
    ): Boolean {
        val dkException = errors.map { it.throwable }.filterIsInstance<DKActionException>().firstOrNull()
        return count == DOWNLOAD_KEY_ATTEMPTS && dkException?.resultCode == EvreZaStatusCode.CodeFortyNine
    }

    override fun getKeyStream(
        token: String,
        retryCount: Int
    ): Flow<FetchKeySubstate> {

        return flow<DownloadKeySubstate> {

            // The return value is ignored; this call runs before the revoke on every attempt,
            // including each recursive retry.
            evreZaRepository.loadKeyState()

            val localRequestState =
                evreZaRepository.revokeKey(keyInfoId = token)

            // If the retryable result code is returned on the last allowed attempt, give up with an internal error
            val featureState = if (shouldRetry(localRequestState.collectSources(), retryCount)) {
                DownloadKeySubstate(
                    data = null,
                    errors = listOf(
                        Resource.Error<Nothing>(
                            DKInternalException(EvreZaError.DownloadKeyAttemptsLimitReached),
                            DataSource2.UseCase()
                        )
                    )
                )
            } else {
                DownloadKeySubstate(
                    data = localRequestState.sdkSource.data,
                    errors = localRequestState.collectSources()
                )
            }

            emit(featureState)

        }.flatMapLatest {
            if (!it.hasError()) {

                // combine emits nothing until both streams have produced a value, then emits again
                // whenever either one changes.
                combine(
                    getResultStream(),
                    sdkProgressFlow()
                ) { activationSubstate, progress -> activationSubstate to progress }
                    .map { (activationSubstate, progress) ->
                        FetchKeySubstate(
                            keyInfoId = activationSubstate.keyInfoId,
                            sdkProgress = progress,
                            errors = activationSubstate.errors,
                            isLoading = activationSubstate.isLoading
                        )
                    }


            } else {
                // Only the first DKActionException is inspected; other throwable types lead to the
                // plain error state.
                val dkException = it.errors.map {
                    it.throwable
                }.filterIsInstance<DKActionException>().firstOrNull()

                if (dkException == null) {
                    flowOf(FetchKeySubstate(errors = it.errors))
                } else if (dkException.resultCode == EvreZaStatusCode.CodeFortyNine) {
                    // Each retry restarts the whole flow with count plus one. If the count starts
                    // at 1, attempts 1 to 4 retry on CodeFortyNine and attempt 5 reports the
                    // limit.
                    getKeyStream(
                        token = token,
                        retryCount = retryCount + 1
                    )
                } else {
                    flowOf(FetchKeySubstate(errors = it.errors))
                }
            }
        }
    }
}
