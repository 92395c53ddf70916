/*
 * Extends ScheduleRefreshUseCase without adding members, so both expose the same operations.
 */
package app.usecases

interface ScheduleRefreshAliasUseCase : ScheduleRefreshUseCase {
}
