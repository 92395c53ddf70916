package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaProgress

/**
 * Emits a loading state with a [EvreZaProgress.FixedProgress] indicator
 * before the assets stream emits its first value.
 */
internal suspend fun FlowCollector<EvreZaDownloadKeyUCState>.emitFixedProgressState() {
    // FixedProgress takes no value, unlike DownloadOrRotate. It covers the wait until the
    // assets stream emits.
    emit(
        EvreZaDownloadKeyUCState(
            isLoading = true,
            step = EvreZaProgress.FixedProgress,
        ),
    )
}
