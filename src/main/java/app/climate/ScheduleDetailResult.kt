/*
 * Marker state for schedule detail flows; it adds nothing to UseCaseState.
 */
package app.climate

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ScheduleDetailResult:UseCaseState{
}
