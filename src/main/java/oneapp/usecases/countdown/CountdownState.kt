/*
 * Holds one countdown value: remaining time in unit, errors, loading flag and end marker, with
 * timeUnit returning unit.
 */
package oneapp.usecases.countdown

import java.util.concurrent.TimeUnit
import oneapp.domain.internal.bases.source.Resource

data class CountdownState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean,
    override val time: Long,
    val unit: TimeUnit,
    override val end: Boolean,
) : app.countdown.CountdownState {
    override val timeUnit: TimeUnit get() = unit
}
