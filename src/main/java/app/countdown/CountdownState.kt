/*
 * Use-case state holding a time value, its unit and an end flag.
 */
package app.countdown

import java.util.concurrent.TimeUnit
import oneapp.domain.internal.bases.usecase.UseCaseState

interface CountdownState : UseCaseState {
    val time: Long
    val timeUnit: TimeUnit
    val end: Boolean
}
