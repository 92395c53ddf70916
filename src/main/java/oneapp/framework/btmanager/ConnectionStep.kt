/*
 * Steps of a connection attempt, each carrying its own StepStatus; Scanning also records whether
 * any device was found, defaulting to false.
 */
package oneapp.framework.btmanager

sealed class ConnectionStep(open val stepStatus: StepStatus) {
  data class Scanning(override val stepStatus: StepStatus, val hasFoundAtLeastOne: Boolean = false) : ConnectionStep(stepStatus)
  data class PinCodeCheck(override val stepStatus: StepStatus) : ConnectionStep(stepStatus)
  data class DeleteSchedules(override val stepStatus: StepStatus) : ConnectionStep(stepStatus)
  data class Connecting(override val stepStatus: StepStatus) : ConnectionStep(stepStatus)
}
