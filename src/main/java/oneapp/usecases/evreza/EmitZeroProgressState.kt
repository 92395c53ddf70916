package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaProgress

/**
 * Emits a loading state with a download progress of zero.
 */
internal suspend fun FlowCollector<EvreZaDownloadKeyUCState>.emitZeroProgressState() {
    // Only loading and a 0.0 download progress are set here. Other fields keep their constructor
    // defaults.
    emit(
        EvreZaDownloadKeyUCState(
            isLoading = true,
            step = EvreZaProgress.DownloadOrRotate(sdkProgress = 0.0),
        ),
    )
}
