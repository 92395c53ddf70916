/*
 * State emitted by EvreZaCallbacks.observeKeyFlow, combining pending and refresh checks, an
 * optional java.security.Signature and the key's EvreZaProgress.
 */
package app.evreza.usecase

import java.security.Signature
import oneapp.domain.dto.evreza.EvreZaProgress
import oneapp.domain.internal.bases.usecase.UseCaseState

interface EvreZaState : UseCaseState {

    fun isPending(): Boolean

    fun needsRefresh(): Boolean

    val signatureData: Signature?

    val keyDetails: EvreZaProgress
}
