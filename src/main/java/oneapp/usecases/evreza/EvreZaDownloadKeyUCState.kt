package oneapp.usecases.evreza

import java.security.Signature
import oneapp.domain.dto.evreza.EvreZaProgress
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.EvreZaState

/**
 * Download key state model.
 *
 * It holds the key signature.
 */
data class EvreZaDownloadKeyUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    private val step: EvreZaProgress = EvreZaProgress.StartProgress,
    private val needSignature: Boolean = false,
    private val dkSignature: Signature? = null,
    private val showTransferKeyDialog: Boolean = false
) : EvreZaState {
    /** Check if we need signature */
    override fun isPending(): Boolean = needSignature

    /** Check if the transfer key dialog should be shown */
    override fun needsRefresh(): Boolean = showTransferKeyDialog

    /** Get key signature */
    override val signatureData: Signature? = dkSignature

    /** Get progress of key download. */
    override val keyDetails: EvreZaProgress = step
}
