/*
 * Member-free UseCaseState subtype that types the Flow returned by getSchedule.
 */
package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ScheduleResult : UseCaseState
