/*
 * Use-case contract for a countdown that emits CountdownState values as a Flow and can be reset.
 */
package app.countdown

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface Countdown : UseCase {
    fun ticker(duration: Long, period: Long, unit: TimeUnit): Flow<CountdownState>

    fun reset()
}
