/*
 * Emits one progress state that sets only the owner key downloading flag; the other constructor
 * arguments are not passed.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadProgressState

class EmitDownloadingState {
    suspend operator fun invoke(collector: FlowCollector<DownloadProgressState>) {
        collector.emit(DownloadProgressState(isOwnerKeyDownloading = true))
    }
}
