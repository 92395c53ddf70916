/*
 * Declares a type that adds no members, taking all of them from ScheduleRefreshUseCase.
 */
package app.usecases

interface ChargingMapOverlay : ScheduleRefreshUseCase
