/*
 * Defines the bindable state of the download-key setup screen and the one-off events its view
 * model sends to the view.
 */
package oneapp.app.ui.evreza.setup.key

import androidx.databinding.ObservableInt
import java.security.Signature
import oneapp.app.ui.evreza.setup.base.EvreZaSetupState
import oneapp.utils.bases.binding.ObservableFieldKt
import app.progress.ProgressBarColorRange

internal interface EvreZaDownloadKeyScreen : EvreZaSetupState {
    val subtitle: ObservableInt
    val title: ObservableInt
    val progress: ObservableInt
    val infoList: ObservableFieldKt<List<ProgressBarColorRange>>

    sealed interface DownloadKeyEvent {
        data object DisplayTransferDialog : DownloadKeyEvent
        // Carries the signature held by the pending key state. It may be null.
        data class Authenticate(val dkSignature: Signature?) : DownloadKeyEvent
    }
}
