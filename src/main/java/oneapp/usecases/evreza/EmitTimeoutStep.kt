package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Restarts the timer, then continues with the stream of the next attempt.
internal suspend fun FlowCollector<EvreZaAutoClearSetupUC.StepSubstate>.emitTimeoutStep(uc: EvreZaAutoClearSetupUC, attempt: Int) {
    uc.startAutoClearTimer()
    // Each restart passes attempt + 1, so the next stream sees the attempt count grow by one.
    emitAll(uc.getTimeoutStream(attempt + 1))
}
