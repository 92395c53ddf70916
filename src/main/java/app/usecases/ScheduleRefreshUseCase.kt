/*
 * invoke supplies a PrivorioStateResult flow, while refresh and resetSchedules take no arguments
 * and return Unit.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ScheduleRefreshUseCase : UseCase {

    operator fun invoke(): Flow<PrivorioStateResult>

    fun refresh()

    fun resetSchedules()
}
