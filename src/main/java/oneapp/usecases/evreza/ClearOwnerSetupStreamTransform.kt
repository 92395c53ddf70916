/*
 * Builds the owner deactivation flow from a substate. A ready substate passes through unchanged. A
 * blank asset persona id yields one substate holding a MissingAssetPersonaId use-case error.
 * Otherwise the persona's keys are observed and combined with the timeout stream, and each result
 * is handed to ClearOwnerSetupFlatMapLatest.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.DeactivateSubstate

internal class ClearOwnerSetupStreamTransform(
    private val uc: EvreZaAutoClearSetupUC,
    private val vehicleVin: String,
    private val accountGuid: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<DeactivateSubstate?>,
        s: DeactivateSubstate,
    ) = if (s.isReady) {
        flowOf(s)
    } else if (s.assetPersonaId.isBlank()) {
        flowOf(
            DeactivateSubstate(
                errors = listOf(
                    Resource.Error<Nothing>(
                        throwable = DKInternalException(EvreZaError.MissingAssetPersonaId),
                        type = DataSource2.UseCase(),
                    ),
                ),
            ),
        )
    } else {
        val revokePersonaUC = uc.revokePersonaUC
        val signatureFlow = revokePersonaUC.observePersonaKeys(s.assetPersonaId)

        // get step flow
        val stepFlow = uc.getTimeoutStream()

        // combine signature-flow & step-flow
        val combiner = ClearOwnerStepCombiner(s)
        val transform = ClearOwnerSetupFlatMapLatest(uc, vehicleVin, accountGuid)
        // transformLatest cancels the running transform when a newer combined substate arrives, so
        // only the latest signature state is acted on.
        combine(signatureFlow, stepFlow, combiner::invoke).transformLatest(transform::invoke)
    }.let { flow -> collector.emitAll(flow) }
}
