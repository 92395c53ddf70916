/*
 * Turns the info aggregator into the guest deactivation flow. If the aggregator has sources, they
 * become the errors of one substate and the timer is not started. Otherwise the auto-clear timer
 * starts, and key info is loaded and combined with the timeout stream. Each combined substate then
 * goes through ClearGuestLambdaTransform.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC.DeactivateSubstate
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.orEmpty
import evreza.aggregator.GetEvreZaInfoAggregator

internal class ClearGuestSetupStreamTransform(
    private val uc: EvreZaAutoClearSetupUC,
    private val vehicleVin: String,
    private val accountGuid: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<DeactivateSubstate?>,
        p: GetEvreZaInfoAggregator,
    ) = if (p.hasSources()) {
        // map p to substate and emit
        DeactivateSubstate(errors = p.collectSources()).asFlow()
    } else {
        // start timer
        uc.startAutoClearTimer()

        // get key info
        val keyInfoUC = uc.deactivateKeyUC
        val keyInfoId = p.sdkSource.data?.keyInfoId
        val keyInfoFlow = keyInfoUC.loadKeyInfo(keyInfoId.orEmpty())

        // get step flow
        val stepFlow = uc.getTimeoutStream()

        // combine key-info-flow & step-flow
        val combiner = ClearGuestStepCombiner()
        val transform = ClearGuestLambdaTransform(uc, vehicleVin, accountGuid)
        // combine emits nothing until both flows have emitted, and after that it emits on every
        // new value. flatMapLatest cancels the previous clear-data stream when a newer substate
        // arrives.
        combine(keyInfoFlow, stepFlow, combiner::invoke).flatMapLatest(transform::invoke)
    }.let { flow -> collector.emitAll(flow) }
}
