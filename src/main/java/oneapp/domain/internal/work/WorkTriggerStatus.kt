/*
 * Two-valued outcome saying whether a piece of work was triggered or not.
 */
package oneapp.domain.internal.work

enum class WorkTriggerStatus {
    TRIGGERED,
    NOT_TRIGGERED
}
